// Stand-in for RapidMiner 5 Text Processing: only what the daemon calls.
package com.rapidminer.operator.text;

import com.rapidminer.operator.Operator;

import java.util.List;

/** A document (a list of tokens) of one token: the parameter "text". */
public class CreateDocument extends Operator
{
    public CreateDocument()
    {
        super("text:create_document", List.of(), List.of("output"));
    }

    @Override
    protected void doWork()
    {
        deliver("output", List.of(getParameter("text")));
    }
}
