// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer;

import com.rapidminer.operator.ExecutionUnit;
import com.rapidminer.operator.IOContainer;
import com.rapidminer.operator.OperatorChain;

import java.util.List;

public class Process
{
    private final OperatorChain root = new OperatorChain("Process", List.of(), List.of(),
            new ExecutionUnit(List.of(), List.of("result 1")));

    public OperatorChain getRootOperator()
    {
        return root;
    }

    /** Runs the root's subprocess and returns what reached its inner sink. */
    public IOContainer run() throws Exception
    {
        ExecutionUnit unit = root.getSubprocess(0);
        unit.run();
        return new IOContainer(unit.getInnerSinks().getPortByName("result 1").getData());
    }
}
