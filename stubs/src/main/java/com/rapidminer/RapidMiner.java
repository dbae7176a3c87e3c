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
    /**
     * The ways RapidMiner can be run; only the command line exists here.
     */
    public enum ExecutionMode
    {
        COMMAND_LINE
    }

    /**
     * Set the execution mode; there is no GUI here, so nothing changes.
     *
     * @param mode
     * The execution mode.
     */
    public static void setExecutionMode(ExecutionMode mode)
    {
    }

    /**
     * Make the operators known to the OperatorService.
     */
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
