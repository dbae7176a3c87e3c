// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import com.rapidminer.operator.ports.InputPort;
import com.rapidminer.operator.ports.OutputPort;
import com.rapidminer.operator.ports.Ports;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Operator
{
    private final String name;
    private final Map<String, String> parameters = new HashMap<>();
    private final Ports<InputPort> inputPorts;
    private final Ports<OutputPort> outputPorts;

    protected Operator(String name, List<String> inputs, List<String> outputs)
    {
        this.name = name;
        this.inputPorts = new Ports<>(inputs, InputPort::new);
        this.outputPorts = new Ports<>(outputs, OutputPort::new);
    }

    public void setParameter(String key, String value)
    {
        parameters.put(key, value);
    }

    /**
     * An unset key gives null in this stub, unlike RapidMiner, whose getParameter throws
     * UndefinedParameterError when a parameter has no value and no default.
     */
    public String getParameter(String key)
    {
        return parameters.get(key);
    }

    public Ports<InputPort> getInputPorts()
    {
        return inputPorts;
    }

    public Ports<OutputPort> getOutputPorts()
    {
        return outputPorts;
    }

    /** No GUI here: nothing to expand. */
    public void setExpanded(boolean expanded)
    {
    }

    /** The operator's name after indent spaces. */
    public String createProcessTree(int indent)
    {
        return " ".repeat(indent) + name;
    }

    /** Reads the input ports and delivers to the output ports. */
    protected abstract void doWork() throws Exception;

    protected Object getInput(String port)
    {
        return inputPorts.getPortByName(port).getData();
    }

    protected void deliver(String port, Object data)
    {
        outputPorts.getPortByName(port).deliver(data);
    }
}
