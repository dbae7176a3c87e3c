// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import com.rapidminer.example.Example;
import com.rapidminer.example.ExampleSet;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * apply_model, for a model of lines "class bias stem:weight ...": each class scores bias + sum of
 * weight x value, the confidences are the softmax of the scores, the prediction the most confident class.
 */
public class ModelApplier extends Operator
{
    public ModelApplier()
    {
        super("apply_model", List.of("model", "unlabelled data"), List.of("labelled data"));
    }

    @Override
    protected void doWork()
    {
        List<?> model = (List<?>) getInput("model");
        ExampleSet examples = (ExampleSet) getInput("unlabelled data");
        for (Example example : examples)
        {
            Map<String, Double> confidences = new LinkedHashMap<>();
            double sum = 0;
            String prediction = null;
            for (Object line : model)
            {
                String[] fields = line.toString().trim().split("\\s+");
                double score = Double.parseDouble(fields[1]);
                for (int i = 2; i < fields.length; i++)
                {
                    String[] weight = fields[i].split(":");
                    score += Double.parseDouble(weight[1]) * example.getValue(weight[0]);
                }
                double confidence = Math.exp(score);
                if (prediction == null || confidence > confidences.get(prediction))
                {
                    prediction = fields[0];
                }
                confidences.put(fields[0], confidence);
                sum += confidence;
            }
            double total = sum;
            confidences.replaceAll((label, value) -> value / total);
            example.setPrediction(confidences, prediction);
        }
        deliver("labelled data", examples);
    }
}
