// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.ports;

public class OutputPort
{
    /**
     * The input port that this port delivers to.
     */
    private InputPort destination;

    /**
     * @param destination
     * The input port to deliver to.
     */
    public void connectTo(InputPort destination)
    {
        this.destination = destination;
    }

    /**
     * @param data
     * What to hand to the connected input port; dropped if none is connected.
     */
    public void deliver(Object data)
    {
        if (destination != null)
        {
            destination.receive(data);
        }
    }
}
