// Stand-in for RapidMiner 5 Text Processing: only what the daemon calls.
package com.rapidminer.operator.text;

import com.rapidminer.operator.Operator;

import org.apache.lucene.analysis.en.EnglishAnalyzer;
import org.tartarus.snowball.ext.PorterStemmer;

import java.util.ArrayList;
import java.util.List;

/** The operators that change the tokens of the document on port "document", by key. */
public class DocumentOperator extends Operator
{
    private final String key;

    public DocumentOperator(String key)
    {
        super(key, List.of("document"), List.of("document"));
        this.key = key;
    }

    @Override
    protected void doWork()
    {
        PorterStemmer stemmer = new PorterStemmer();
        List<String> tokens = new ArrayList<>();
        for (Object token : (List<?>) getInput("document"))
        {
            String text = token.toString();
            // One class handles every text key, and tokens pass between operators as plain strings
            // in a list, whereas the Text Processing extension passes Document objects between
            // separate operator classes.
            switch (key)
            {
                case "text:transform_cases":
                    tokens.add(text.toLowerCase());
                    break;
                case "text:tokenize":
                    for (String part : text.split("\\P{L}+"))
                    {
                        if (!part.isEmpty())
                        {
                            tokens.add(part);
                        }
                    }
                    break;
                case "text:filter_stopwords_english":
                    if (!EnglishAnalyzer.ENGLISH_STOP_WORDS_SET.contains(text))
                    {
                        tokens.add(text);
                    }
                    break;
                case "text:stem_porter":
                    stemmer.setCurrent(text);
                    stemmer.stem();
                    tokens.add(stemmer.getCurrent());
                    break;
                default:
                    if (text.length() >= Integer.parseInt(getParameter("min_chars"))
                            && text.length() <= Integer.parseInt(getParameter("max_chars")))
                    {
                        tokens.add(text);
                    }
            }
        }
        deliver("document", tokens);
    }
}
