// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.io;

import com.rapidminer.operator.Operator;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Delivers the lines of entry //Repo/path/name, read from repositories/Repo/path/name.txt under rapidminer.home. */
public class RepositorySource extends Operator
{
    public RepositorySource()
    {
        super("Retrieve", List.of(), List.of("output"));
    }

    @Override
    protected void doWork() throws Exception
    {
        String entry = getParameter("repository_entry").substring(2) + ".txt";
        deliver("output", Files.readAllLines(Paths.get(System.getProperty("rapidminer.home"), "repositories", entry)));
    }
}
