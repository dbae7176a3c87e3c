// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import java.util.List;

public class OperatorChain extends Operator
{
    private final ExecutionUnit[] subprocesses;

    public OperatorChain(String name, List<String> inputs, List<String> outputs, ExecutionUnit... subprocesses)
    {
        super(name, inputs, outputs);
        this.subprocesses = subprocesses;
    }

    public ExecutionUnit getSubprocess(int index)
    {
        return subprocesses[index];
    }

    /** The chain's name, then its operators one level deeper. */
    @Override
    public String createProcessTree(int indent)
    {
        StringBuilder tree = new StringBuilder(super.createProcessTree(indent));
        for (ExecutionUnit unit : subprocesses)
        {
            for (Operator operator : unit.getOperators())
            {
                tree.append('\n').append(operator.createProcessTree(indent + 1));
            }
        }
        return tree.toString();
    }

    @Override
    protected void doWork() throws Exception
    {
        for (ExecutionUnit unit : subprocesses)
        {
            unit.run();
        }
    }
}
