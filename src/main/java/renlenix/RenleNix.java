package renlenix;

import com.rapidminer.RapidMiner;
import com.rapidminer.tools.ParameterService;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class RenleNix extends RapidMiner {
    
    /**
     * This is the port on which the daemon waits for requests.
     */
    final static int PORT_NUMBER = 6789;
    
    /**
     * This server socket is used to wait for connections.
     */
    ServerSocket serverSocket = null;
    
    /**
     * The constructor. 
     * It initializes the serverSocket and runs the
     * RapidMiner initialization, as we do not start with GUI.
     * 
     * @throws IOException 
     */
    public RenleNix() throws IOException
    {
        setExecutionMode(RapidMiner.ExecutionMode.COMMAND_LINE);
        ParameterService.ensureRapidMinerHomeSet();
        init();
        serverSocket = new ServerSocket(PORT_NUMBER);
        System.out.println("Listening");
    }
    
    /**
     * Wait for requests.
     * 
     * @throws IOException 
     */
    void startListening() throws IOException
    {
        while (true)
        {
            Socket connectionSocket = serverSocket.accept();
            if (connectionSocket != null)
            {
                // handle the incoming request
                HandleRequest request = new HandleRequest(connectionSocket);
                Thread thread = new Thread(request);
                thread.start();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        RenleNix daemon = new RenleNix();
        daemon.startListening();
    }
}
