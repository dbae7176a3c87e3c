// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.ports;

public class OutputPort
{
    private InputPort destination;

    public void connectTo(InputPort destination)
    {
        this.destination = destination;
    }

    /** Hands the data to the connected input port; dropped if none is connected. */
    public void deliver(Object data)
    {
        if (destination != null)
        {
            destination.receive(data);
        }
    }
}
