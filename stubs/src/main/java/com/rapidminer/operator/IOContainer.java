// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator;

import java.util.List;
import java.util.NoSuchElementException;

public class IOContainer
{
    /**
     * The results of a process.
     */
    private final List<Object> results;

    /**
     * @param results
     * The results of a process.
     */
    public IOContainer(Object... results)
    {
        this.results = List.of(results);
    }

    /**
     * @param type
     * The class of the result wanted.
     * @return
     * The first result of that class.
     * @throws NoSuchElementException
     * If there is none.
     */
    public <T> T get(Class<T> type)
    {
        return results.stream().filter(type::isInstance).map(type::cast).findFirst()
                .orElseThrow(() -> new NoSuchElementException("No result of " + type.getName()));
    }
}
