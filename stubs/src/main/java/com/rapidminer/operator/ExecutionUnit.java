// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import com.rapidminer.operator.ports.InputPort;
import com.rapidminer.operator.ports.OutputPort;
import com.rapidminer.operator.ports.Ports;

import java.util.ArrayList;
import java.util.List;

/** A subprocess; its inner sources bring data in from the chain, its inner sinks take it out. */
public class ExecutionUnit
{
    private final List<Operator> operators = new ArrayList<>();
    private final Ports<OutputPort> innerSources;
    private final Ports<InputPort> innerSinks;

    public ExecutionUnit(List<String> sources, List<String> sinks)
    {
        innerSources = new Ports<>(sources, OutputPort::new);
        innerSinks = new Ports<>(sinks, InputPort::new);
    }

    public void addOperator(Operator operator)
    {
        operators.add(operator);
    }

    public List<Operator> getOperators()
    {
        return operators;
    }

    public Ports<OutputPort> getInnerSources()
    {
        return innerSources;
    }

    public Ports<InputPort> getInnerSinks()
    {
        return innerSinks;
    }

    /** No GUI here: nothing to expand. */
    public void setExpanded(boolean expanded)
    {
    }

    /** Runs the operators in the order they were added. */
    public void run() throws Exception
    {
        for (Operator operator : operators)
        {
            operator.doWork();
        }
    }
}
