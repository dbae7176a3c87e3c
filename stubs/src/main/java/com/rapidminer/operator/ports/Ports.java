// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.ports;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Ports<T>
{
    /**
     * The ports by name.
     */
    private final Map<String, T> ports = new HashMap<>();

    /**
     * @param names
     * The names of the ports.
     * @param factory
     * Creates a port.
     */
    public Ports(List<String> names, Supplier<T> factory)
    {
        for (String name : names)
        {
            ports.put(name, factory.get());
        }
    }

    /**
     * @param name
     * The port's name.
     * @return
     * The port, or null if there is none of that name.
     */
    public T getPortByName(String name)
    {
        return ports.get(name);
    }
}
