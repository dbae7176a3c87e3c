// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.tools;

import com.rapidminer.operator.Operator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class OperatorService
{
    /**
     * The known operators by key.
     */
    private static final Map<String, Supplier<Operator>> OPERATORS = new HashMap<>();

    /**
     * Make an operator known under a key.
     *
     * @param key
     * The operator's key.
     * @param factory
     * Creates a new operator.
     */
    public static void registerOperator(String key, Supplier<Operator> factory)
    {
        OPERATORS.put(key, factory);
    }

    /**
     * @param key
     * The operator's key.
     * @return
     * A new operator.
     * @throws IllegalArgumentException
     * If the key is unknown.
     */
    public static Operator createOperator(String key)
    {
        Supplier<Operator> factory = OPERATORS.get(key);
        if (factory == null)
        {
            throw new IllegalArgumentException("Unknown operator: " + key);
        }
        return factory.get();
    }

    /**
     * @param type
     * The operator's class.
     * @return
     * A new operator of that class.
     * @throws ReflectiveOperationException
     * If the class can't be made.
     */
    public static <T extends Operator> T createOperator(Class<T> type) throws ReflectiveOperationException
    {
        return type.getDeclaredConstructor().newInstance();
    }
}
