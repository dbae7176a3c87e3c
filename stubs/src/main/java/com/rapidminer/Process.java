// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer;

import com.rapidminer.operator.ExecutionUnit;
import com.rapidminer.operator.IOContainer;
import com.rapidminer.operator.OperatorChain;

import java.util.List;

public class Process
{
    /**
     * The root operator: one subprocess whose inner sink is "result 1".
     */
    private final OperatorChain root = new OperatorChain("Process", List.of(), List.of(),
            new ExecutionUnit(List.of(), List.of("result 1")));

    /**
     * @return
     * The root operator.
     */
    public OperatorChain getRootOperator()
    {
        return root;
    }

    /**
     * Run the root's subprocess.
     *
     * @return
     * What reached the root's inner sink.
     * @throws Exception
     * If an operator fails.
     */
    public IOContainer run() throws Exception
    {
        ExecutionUnit unit = root.getSubprocess(0);
        unit.run();
        return new IOContainer(unit.getInnerSinks().getPortByName("result 1").getData());
    }
}
