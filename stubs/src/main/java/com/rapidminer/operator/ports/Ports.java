// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.ports;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Ports<T>
{
    private final Map<String, T> ports = new HashMap<>();

    public Ports(List<String> names, Supplier<T> factory)
    {
        for (String name : names)
        {
            ports.put(name, factory.get());
        }
    }

    public T getPortByName(String name)
    {
        return ports.get(name);
    }
}
