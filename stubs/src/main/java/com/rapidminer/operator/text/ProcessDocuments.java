// Stand-in for RapidMiner 5 Text Processing: only what the daemon calls.
package com.rapidminer.operator.text;

import com.rapidminer.example.Example;
import com.rapidminer.example.ExampleSet;
import com.rapidminer.operator.ExecutionUnit;
import com.rapidminer.operator.OperatorChain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the subprocess on the document, then makes an example of the TF-IDF values, of unit length,
 * of the word list's stems; the word list's first line is the number of documents, each other "stem df".
 */
public class ProcessDocuments extends OperatorChain
{
    public ProcessDocuments()
    {
        super("text:process_documents", List.of("word list", "documents 1"), List.of("example set"),
                new ExecutionUnit(List.of("document"), List.of("document 1")));
    }

    @Override
    protected void doWork() throws Exception
    {
        ExecutionUnit unit = getSubprocess(0);
        unit.getInnerSources().getPortByName("document").deliver(getInput("documents 1"));
        unit.run();
        List<?> tokens = (List<?>) unit.getInnerSinks().getPortByName("document 1").getData();
        List<?> wordList = (List<?>) getInput("word list");
        double documents = Double.parseDouble(wordList.get(0).toString().trim());
        Map<String, Double> values = new LinkedHashMap<>();
        double squares = 0;
        for (Object line : wordList.subList(1, wordList.size()))
        {
            String[] fields = line.toString().trim().split("\\s+");
            double tf = tokens.isEmpty() ? 0 : Collections.frequency(tokens, fields[0]) / (double) tokens.size();
            double value = tf * Math.log(documents / Double.parseDouble(fields[1]));
            values.put(fields[0], value);
            squares += value * value;
        }
        double length = Math.sqrt(squares);
        if (length > 0)
        {
            values.replaceAll((stem, value) -> value / length);
        }
        ExampleSet examples = new ExampleSet();
        examples.add(new Example(values));
        deliver("example set", examples);
    }
}
