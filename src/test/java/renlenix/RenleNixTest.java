package renlenix;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Talks to one RenleNix daemon over its port, as a client does.
 */
public class RenleNixTest
{
    /**
     * Start the daemon once, listening on a background thread.
     *
     * @throws IOException
     * If the port can't be opened.
     */
    @BeforeClass
    public static void startDaemon() throws IOException
    {
        RenleNix daemon = new RenleNix();
        Thread listener = new Thread(() ->
        {
            try
            {
                daemon.startListening();
            }
            catch (IOException ex)
            {
                throw new IllegalStateException(ex);
            }
        });
        listener.setDaemon(true);
        listener.start();
    }

    /**
     * Send a request and read the answers until the daemon closes the connection.
     *
     * @param request
     * The lines to send.
     * @return
     * The answers.
     * @throws IOException
     * If the connection fails or times out.
     */
    private static List<String> ask(String request) throws IOException
    {
        try (Socket socket = new Socket("localhost", RenleNix.PORT_NUMBER))
        {
            socket.setSoTimeout(20000);
            socket.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            DataInputStream in = new DataInputStream(socket.getInputStream());
            List<String> answers = new ArrayList<>();
            try
            {
                while (true)
                {
                    answers.add(in.readUTF());
                }
            }
            catch (EOFException end)
            {
                return answers;
            }
        }
    }

    @Test
    public void typeWithoutModelOrWithPathAnswersError() throws IOException
    {
        assertEquals(List.of("error"), ask("nosuchtype\nsome text\n\n"));
        assertEquals(List.of("error"), ask("../Text/sentiment\nsome text\n\n"));
    }
}
