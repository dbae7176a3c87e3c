// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.example;

import java.util.ArrayList;

public class ExampleSet extends ArrayList<Example>
{
    public Example getExample(int index)
    {
        return get(index);
    }
}
