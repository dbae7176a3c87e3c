// Stand-in for RapidMiner 5: only what the daemon calls.
package com.rapidminer.operator.io;

import com.rapidminer.operator.Operator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Retrieves the entry "//Repo/path/name" from the file
 * repositories/Repo/path/name.txt under rapidminer.home, as its lines.
 */
public class RepositorySource extends Operator
{
    public RepositorySource()
    {
        super("Retrieve", List.of(), List.of("output"));
    }

    /**
     * @throws IOException
     * If the entry is missing.
     */
    @Override
    protected void doWork() throws IOException
    {
        String entry = getParameter("repository_entry").substring(2);
        deliver("output", Files.readAllLines(
                Paths.get(System.getProperty("rapidminer.home"), "repositories", entry + ".txt")));
    }
}
