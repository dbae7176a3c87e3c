// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.ports;

public class InputPort
{
    private Object data;

    /** What the connected output port delivered, or null. */
    public Object getData()
    {
        return data;
    }

    void receive(Object data)
    {
        this.data = data;
    }
}
