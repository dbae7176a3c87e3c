// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.tools;

import com.rapidminer.operator.Operator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class OperatorService
{
    private static final Map<String, Supplier<Operator>> OPERATORS = new HashMap<>();

    public static void registerOperator(String key, Supplier<Operator> factory)
    {
        OPERATORS.put(key, factory);
    }

    /** A new operator of the given key; an unknown key throws. */
    public static Operator createOperator(String key)
    {
        Supplier<Operator> factory = OPERATORS.get(key);
        if (factory == null)
        {
            throw new IllegalArgumentException("Unknown operator: " + key);
        }
        return factory.get();
    }

    public static <T extends Operator> T createOperator(Class<T> type) throws ReflectiveOperationException
    {
        return type.getDeclaredConstructor().newInstance();
    }
}
