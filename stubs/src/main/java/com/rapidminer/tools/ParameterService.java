// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.tools;

public class ParameterService
{
    /** Sets rapidminer.home to the working directory when it is not set. */
    public static void ensureRapidMinerHomeSet()
    {
        if (System.getProperty("rapidminer.home") == null)
        {
            System.setProperty("rapidminer.home", System.getProperty("user.dir"));
        }
    }
}
