// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer;

import com.rapidminer.operator.ModelApplier;
import com.rapidminer.operator.text.CreateDocument;
import com.rapidminer.operator.text.DocumentOperator;
import com.rapidminer.operator.text.ProcessDocuments;
import com.rapidminer.tools.OperatorService;

import java.util.List;

public class RapidMiner
{
    public enum ExecutionMode
    {
        COMMAND_LINE
    }

    /** No GUI here: the command line is the only mode. */
    public static void setExecutionMode(ExecutionMode mode)
    {
    }

    /** Makes the operators known to the OperatorService. */
    public static void init()
    {
        OperatorService.registerOperator("text:create_document", CreateDocument::new);
        OperatorService.registerOperator("text:process_documents", ProcessDocuments::new);
        for (String key : List.of("text:transform_cases", "text:tokenize", "text:filter_stopwords_english",
                "text:stem_porter", "text:filter_by_length"))
        {
            OperatorService.registerOperator(key, () -> new DocumentOperator(key));
        }
        OperatorService.registerOperator("apply_model", ModelApplier::new);
    }
}
