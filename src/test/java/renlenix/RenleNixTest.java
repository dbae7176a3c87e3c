/*
 * Tests the RenleNix daemon end to end through its TCP port, as a client would. startDaemon starts
 * one daemon for the whole class on a background thread, and each test then opens fresh
 * connections through ask. Each request is a type line, one or more text lines and an empty line.
 * ask writes all the requests at once, half-closes the socket and collects every answer until the
 * daemon closes it. The assertions pin down the answer for each type, the answers to several
 * requests on one connection, and what comes back for an unknown type, empty text and a request
 * with no closing empty line.
 */
package renlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // startListening runs on its own thread so that startDaemon returns and the tests can run
        // while the daemon accepts connections.
        Thread listener = new Thread(() ->
        {
            try
            {
                daemon.startListening();
            }
            catch (IOException ex)
            {
                // Runnable.run cannot throw checked exceptions, so the IOException is wrapped; it
                // ends only the listener thread and does not fail a test directly.
                throw new IllegalStateException(ex);
            }
        });
        // A daemon thread does not keep the JVM alive, so the test run can exit without stopping
        // the listener.
        listener.setDaemon(true);
        listener.start();
    }

    /**
     * Send a request, then end the stream, and read the answers until the daemon closes the connection.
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
            // A 20 second read timeout makes readUTF throw SocketTimeoutException, an IOException,
            // instead of hanging if the daemon never answers or never closes.
            socket.setSoTimeout(20000);
            socket.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            // Half-closing the output lets the daemon read end of stream after the last request
            // while this side can still read the answers.
            socket.shutdownOutput();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            List<String> answers = new ArrayList<>();
            try
            {
                while (true)
                {
                    // readUTF reads a two-byte length and then modified UTF-8, the format
                    // DataOutputStream.writeUTF writes. An EOFException ends the loop when the
                    // daemon closes the connection, and also if the stream ends partway through an
                    // answer.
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

    @Test
    public void interestingnessAnswersEachTextOnOneConnection() throws IOException
    {
        // Three requests are sent, but the third has empty text and only two answers are expected,
        // so empty text gets no answer.
        List<String> answers = ask("interestingness\nAn amazing, fascinating discovery.\n\n"
                + "interestingness\nA dull and boring afternoon.\n\ninterestingness\n\n");
        assertEquals(2, answers.size());
        assertTrue(Double.parseDouble(answers.get(0)) > 0.5);
        assertTrue(Double.parseDouble(answers.get(1)) < 0.5);
        assertEquals(1, ask("interestingness\nAn amazing, fascinating discovery.\n\n").size());
    }

    @Test
    public void readingLevelAnswersKidsYouthsOrAdults() throws IOException
    {
        assertEquals(List.of("kids"), ask("readinglevel\nThe puppy likes to play with toys.\n\n"));
        assertEquals(List.of("youths"), ask("readinglevel\nAfter school we study for the exam.\n\n"));
        assertEquals(List.of("adults"), ask("readinglevel\nTaxes and the mortgage weigh on my career.\n\n"));
    }

    @Test
    public void styleAnswersTheStylesOverHalf() throws IOException
    {
        assertEquals(List.of("renaissance"), ask("style\nA fresco painted in careful perspective.\n\n"));
        assertEquals(List.of("surrealism"), ask("style\nA melting clock in a dream.\n\n"));
        // Text that matches no style still gets exactly one answer, the empty string.
        assertEquals(List.of(""), ask("style\nNothing at all.\n\n"));
    }

    @Test
    public void themeAnswersTheThemesOverHalf() throws IOException
    {
        assertEquals(List.of("religion"), ask("theme\nSaints kneel in prayer in the church.\n\n"));
        assertEquals(List.of("land"), ask("theme\nA river winds through the mountain valley.\n\n"));
    }

    @Test
    public void portraitAnswersPosOrNeg() throws IOException
    {
        assertEquals(List.of("pos"), ask("portrait\nThe smiling face of a young woman.\n\n"));
        assertEquals(List.of("neg"), ask("portrait\nTrees on a hill by the river.\n\n"));
    }

    @Test
    public void otherTypeAnswersPosOrNegForTextOfSeveralLines() throws IOException
    {
        assertEquals(List.of("pos"), ask("sentiment\nWhat a wonderful day,\n so happy.\n\n"));
        // The text spans two lines and has no closing empty line, so end of stream alone must end
        // the request and still produce an answer.
        assertEquals(List.of("neg"), ask("sentiment\nA terrible,\n sad story."));
    }
}
