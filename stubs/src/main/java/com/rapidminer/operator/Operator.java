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
    /**
     * The name shown in the process tree.
     */
    private final String name;

    /**
     * The parameters by key.
     */
    private final Map<String, String> parameters = new HashMap<>();

    /**
     * The ports that data comes in by.
     */
    private final Ports<InputPort> inputPorts;

    /**
     * The ports that data goes out by.
     */
    private final Ports<OutputPort> outputPorts;

    /**
     * @param name
     * The name shown in the process tree.
     * @param inputs
     * The names of the input ports.
     * @param outputs
     * The names of the output ports.
     */
    protected Operator(String name, List<String> inputs, List<String> outputs)
    {
        this.name = name;
        this.inputPorts = new Ports<>(inputs, InputPort::new);
        this.outputPorts = new Ports<>(outputs, OutputPort::new);
    }

    /**
     * @param key
     * The parameter's key.
     * @param value
     * Its value.
     */
    public void setParameter(String key, String value)
    {
        parameters.put(key, value);
    }

    /**
     * @param key
     * The parameter's key.
     * @return
     * Its value, or null if it is not set.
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

    /**
     * Show the operator expanded in a GUI; there is none here.
     *
     * @param expanded
     * Whether to expand it.
     */
    public void setExpanded(boolean expanded)
    {
    }

    /**
     * @param indent
     * How many spaces to put before the name.
     * @return
     * The operator's name, indented.
     */
    public String createProcessTree(int indent)
    {
        return " ".repeat(indent) + name;
    }

    /**
     * Read the inputs and deliver the outputs.
     *
     * @throws Exception
     * If the operator fails.
     */
    protected abstract void doWork() throws Exception;

    /**
     * @param port
     * The input port's name.
     * @return
     * What reached that port.
     */
    protected Object getInput(String port)
    {
        return inputPorts.getPortByName(port).getData();
    }

    /**
     * @param port
     * The output port's name.
     * @param data
     * What to send to the connected input port.
     */
    protected void deliver(String port, Object data)
    {
        outputPorts.getPortByName(port).deliver(data);
    }
}
