// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import java.util.List;

public class IOContainer
{
    private final List<Object> results;

    public IOContainer(Object... results)
    {
        this.results = List.of(results);
    }

    /** The first result of the given class; none throws. */
    public <T> T get(Class<T> type)
    {
        return results.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }
}
