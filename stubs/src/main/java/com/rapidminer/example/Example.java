// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.example;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attribute values, then the confidences and prediction that a model sets. */
public class Example
{
    private final Map<String, Double> values;
    private Map<String, Double> confidences = new LinkedHashMap<>();
    private String prediction;

    public Example(Map<String, Double> values)
    {
        this.values = values;
    }

    /** The attribute's value, 0 if the example lacks it. */
    public double getValue(String name)
    {
        return values.getOrDefault(name, 0.0);
    }

    public void setPrediction(Map<String, Double> confidences, String prediction)
    {
        this.confidences = confidences;
        this.prediction = prediction;
    }

    /** The class's confidence, NaN if the model has no such class. */
    public double getConfidence(String label)
    {
        return confidences.getOrDefault(label, Double.NaN);
    }

    /** [values..., confidence(pos)=0.8, confidence(neg)=0.2, prediction(label)=pos] */
    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder("[");
        values.forEach((name, value) -> text.append(name).append('=').append(value).append(", "));
        confidences.forEach((label, value) -> text.append("confidence(" + label + ")=").append(value).append(", "));
        return text.append("prediction(label)=").append(prediction).append(']').toString();
    }
}
