// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import com.rapidminer.operator.ports.InputPort;
import com.rapidminer.operator.ports.OutputPort;
import com.rapidminer.operator.ports.Ports;

import java.util.ArrayList;
import java.util.List;

public class ExecutionUnit
{
    /**
     * The operators, in the order they were added.
     */
    private final List<Operator> operators = new ArrayList<>();

    /**
     * The ports that bring data from the chain into the subprocess.
     */
    private final Ports<OutputPort> innerSources;

    /**
     * The ports that take data from the subprocess to the chain.
     */
    private final Ports<InputPort> innerSinks;

    /**
     * @param sources
     * The names of the inner sources.
     * @param sinks
     * The names of the inner sinks.
     */
    public ExecutionUnit(List<String> sources, List<String> sinks)
    {
        innerSources = new Ports<>(sources, OutputPort::new);
        innerSinks = new Ports<>(sinks, InputPort::new);
    }

    /**
     * @param operator
     * The operator to run after those added before.
     */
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

    /**
     * Show the subprocess expanded in a GUI; there is none here.
     *
     * @param expanded
     * Whether to expand it.
     */
    public void setExpanded(boolean expanded)
    {
    }

    /**
     * Run the operators in the order they were added.
     *
     * @throws Exception
     * If an operator fails.
     */
    public void run() throws Exception
    {
        for (Operator operator : operators)
        {
            operator.doWork();
        }
    }
}
