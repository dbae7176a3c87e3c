// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.example;

import java.util.LinkedHashMap;
import java.util.Map;

public class Example
{
    /**
     * The attribute values by name.
     */
    private final Map<String, Double> values;

    /**
     * The confidence of each class, once a model is applied.
     */
    private Map<String, Double> confidences = new LinkedHashMap<>();

    /**
     * The predicted class, once a model is applied.
     */
    private String prediction;

    /**
     * @param values
     * The attribute values by name.
     */
    public Example(Map<String, Double> values)
    {
        this.values = values;
    }

    /**
     * @param name
     * The attribute's name.
     * @return
     * Its value, 0 if the example lacks it.
     */
    public double getValue(String name)
    {
        return values.getOrDefault(name, 0.0);
    }

    /**
     * @param confidences
     * The confidence of each class.
     * @param prediction
     * The predicted class.
     */
    public void setPrediction(Map<String, Double> confidences, String prediction)
    {
        this.confidences = confidences;
        this.prediction = prediction;
    }

    /**
     * @param label
     * The class.
     * @return
     * Its confidence, NaN if the model has no such class.
     */
    public double getConfidence(String label)
    {
        return confidences.getOrDefault(label, Double.NaN);
    }

    /**
     * @return
     * The values, the confidences and last the prediction, e.g.
     * [..., confidence(pos)=0.8, confidence(neg)=0.2, prediction(label)=pos]
     */
    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder("[");
        values.forEach((name, value) -> text.append(name).append('=').append(value).append(", "));
        confidences.forEach((label, value) -> text.append("confidence(").append(label).append(")=").append(value).append(", "));
        return text.append("prediction(label)=").append(prediction).append(']').toString();
    }
}
