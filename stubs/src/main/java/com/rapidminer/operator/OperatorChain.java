// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import java.util.List;

public class OperatorChain extends Operator
{
    /**
     * The subprocesses.
     */
    private final ExecutionUnit[] subprocesses;

    /**
     * @param name
     * The name shown in the process tree.
     * @param inputs
     * The names of the input ports.
     * @param outputs
     * The names of the output ports.
     * @param subprocesses
     * The subprocesses.
     */
    public OperatorChain(String name, List<String> inputs, List<String> outputs, ExecutionUnit... subprocesses)
    {
        super(name, inputs, outputs);
        this.subprocesses = subprocesses;
    }

    /**
     * @param index
     * The subprocess's index.
     * @return
     * The subprocess.
     */
    public ExecutionUnit getSubprocess(int index)
    {
        return subprocesses[index];
    }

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

    /**
     * Run the subprocesses in turn.
     */
    @Override
    protected void doWork() throws Exception
    {
        for (ExecutionUnit unit : subprocesses)
        {
            unit.run();
        }
    }
}
