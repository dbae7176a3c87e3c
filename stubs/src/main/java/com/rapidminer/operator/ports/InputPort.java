// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.ports;

public class InputPort
{
    /**
     * What reached this port.
     */
    private Object data;

    /**
     * @return
     * What reached this port, or null.
     */
    public Object getData()
    {
        return data;
    }

    /**
     * @param data
     * What reached this port.
     */
    void receive(Object data)
    {
        this.data = data;
    }
}
