package renlenix;

import com.rapidminer.example.Example;
import com.rapidminer.example.ExampleSet;
import com.rapidminer.operator.IOContainer;
import com.rapidminer.operator.Operator;
import com.rapidminer.operator.OperatorChain;
import com.rapidminer.tools.OperatorService;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

class HandleRequest implements Runnable {
    /**
     * The socket used for communication.
     */
    Socket clientSocket = null;
    
    /**
     * Used to read data from the client.
     */
    private BufferedReader inFromClient;
    
    /**
     * Used to write data to the client.
     */
    private DataOutputStream outToClient;
    
    /**
     * Constructor.
     * 
     * @param socket
     * The socket for communication.
     */
    public HandleRequest (Socket socket)
    {
        this.clientSocket = socket;
    }
    
    /**
     * Prepare and run classification model.
     * 
     * @param classifierType
     * The type of classification to use.
     * @param dataToClassify
     * The data to classify.
     * @return
     * The first labelled example, or null if the process failed.
     */
    Example runModel(String classifierType, String dataToClassify)
    {
        if (!isEntryName(classifierType))
        {
            return null;
        }
        com.rapidminer.Process process = new com.rapidminer.Process();
        Example rc = null;
        try {
            Operator wordlist = OperatorService.createOperator(com.rapidminer.operator.io.RepositorySource.class);
            wordlist.setParameter("repository_entry", "//NewLocalRepository/Text/"+classifierType+"_wordlist");
            Operator model = OperatorService.createOperator(com.rapidminer.operator.io.RepositorySource.class);
            model.setParameter("repository_entry", "//NewLocalRepository/Text/best_"+classifierType+"_model");
            Operator create_document = OperatorService.createOperator("text:create_document");
            create_document.setParameter("text", dataToClassify);
            create_document.setParameter("add label", "false");
            create_document.setParameter("label_type", "nominal");
            OperatorChain process_documents = (OperatorChain)OperatorService.createOperator("text:process_documents");
            process_documents.setParameter("create_word_vector", "true");
            process_documents.setParameter("vector_creation", "TF-IDF");
            process_documents.setParameter("add_meta_information", "true");
            process_documents.setParameter("keep_text", "false");
            process_documents.setParameter("prune_method", "none");
            process_documents.setParameter("datamanagement", "double_sparse_array");
            process_documents.setExpanded(true);

            Operator transformCases = OperatorService.createOperator("text:transform_cases");
            transformCases.setParameter("transform_to", "lower case");

            Operator tokenize = OperatorService.createOperator("text:tokenize");
            tokenize.setParameter("mode", "non letters");
            tokenize.setParameter("characters", ".:");
            tokenize.setParameter("language", "English");
            tokenize.setParameter("max_token_length", "3");
            
            Operator filterStopwords = OperatorService.createOperator("text:filter_stopwords_english");
            Operator stem = OperatorService.createOperator("text:stem_porter");
            Operator filterLength = OperatorService.createOperator("text:filter_by_length");
            filterLength.setParameter("min_chars", "2");
            filterLength.setParameter("max_chars", "99");
            
            Operator applyModel = OperatorService.createOperator("apply_model");
            
            process.getRootOperator().getSubprocess(0).addOperator(wordlist);
            process.getRootOperator().getSubprocess(0).addOperator(model);
            process.getRootOperator().getSubprocess(0).addOperator(create_document);
            process.getRootOperator().getSubprocess(0).addOperator(process_documents);
            process.getRootOperator().getSubprocess(0).addOperator(applyModel);
            
            wordlist.getOutputPorts().getPortByName("output").connectTo(process_documents.getInputPorts().getPortByName("word list"));

            model.getOutputPorts().getPortByName("output").connectTo(applyModel.getInputPorts().getPortByName("model"));

            create_document.getOutputPorts().getPortByName("output").connectTo(process_documents.getInputPorts().getPortByName("documents 1"));

            process_documents.getOutputPorts().getPortByName("example set").connectTo(applyModel.getInputPorts().getPortByName("unlabelled data"));
            
            applyModel.getOutputPorts().getPortByName("labelled data").connectTo(process.getRootOperator().getSubprocess(0).getInnerSinks().getPortByName("result 1"));

            process_documents.getSubprocess(0).setExpanded(true);
            process_documents.getSubprocess(0).addOperator(transformCases);
            process_documents.getSubprocess(0).addOperator(tokenize);
            process_documents.getSubprocess(0).addOperator(filterStopwords);
            process_documents.getSubprocess(0).addOperator(stem);
            process_documents.getSubprocess(0).addOperator(filterLength);

            process_documents.getSubprocess(0).getInnerSources().getPortByName("document").connectTo(transformCases.getInputPorts().getPortByName("document"));
            
            transformCases.getOutputPorts().getPortByName("document").connectTo(tokenize.getInputPorts().getPortByName("document"));
            
            tokenize.getOutputPorts().getPortByName("document").connectTo(filterStopwords.getInputPorts().getPortByName("document"));
            
            filterStopwords.getOutputPorts().getPortByName("document").connectTo(stem.getInputPorts().getPortByName("document"));
            
            stem.getOutputPorts().getPortByName("document").connectTo(filterLength.getInputPorts().getPortByName("document"));
            
            filterLength.getOutputPorts().getPortByName("document").connectTo(process_documents.getSubprocess(0).getInnerSinks().getPortByName("document 1"));
            
            process_documents.createProcessTree(0);
            process.getRootOperator().createProcessTree(0);
            
            System.out.println("Classification starts...");
            IOContainer results = process.run();
            System.out.println("Classification finished.");
            
            ExampleSet es = results.get(ExampleSet.class);
            rc = es.getExample(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rc;
    }
    
    /**
     * Check that the classifier type names an entry directly inside
     * the model folder of the repository.
     * 
     * @param name
     * The classifier type.
     * @return
     * True if the name contains no path separator.
     */
    private static boolean isEntryName(String name)
    {
        return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }
    
    /**
     * Classify the provided data using the specified classifier.
     * 
     * @param classifierType
     * The classifier to use.
     * @param dataToClassify
     * The data to classify.
     * @return
     * The classification value, or -1 if the model could not be run.
     */
    double classify(String classifierType, String dataToClassify)
    {
        Example e = runModel(classifierType, dataToClassify);
        
        if (e == null)
        {
            return -1;
        }

        String exampleString = e.toString();
        
        double rc = 0;
        if (classifierType.equals("readinglevel"))
        {
            String res = exampleString.substring(exampleString.length() - 3, exampleString.length() - 1);
            if (res.equals("ds")) {
                rc = 0;
            } else if (res.equals("ns")) {
                rc = 1;
            } else {
                rc = 2;
            }
        }
        else if (classifierType.equals("interestingness"))
        {
            rc = e.getConfidence("pos");
        }
        else
        {
            String res = exampleString.substring(exampleString.length() - 4, exampleString.length() - 1);
            if (res.equals("pos")) {
                rc = 1;
            } else {
                rc = 0;
            }
        }
        return rc;
    }
    
    /**
     * Return multiple certainty values for a classification model, 
     * e.g. for themes and book styles.
     * 
     * @param classifierType
     * The type of classifier that's used.
     * @param dataToClassify
     * The data to classify.
     * @return 
     * The certainty values for each class.
     */
    ArrayList<Certainty> classifyMulti(String classifierType, String dataToClassify)
    {
        Example e = runModel(classifierType, dataToClassify);
        if (e == null)
        {
            return null;
        }
        
        ArrayList<Certainty> rc = new ArrayList<>();
        
        if (classifierType.equals("theme"))
        {
            rc.add(new Certainty(e.getConfidence("religion"), "religion"));
            rc.add(new Certainty(e.getConfidence("myth"), "myth"));
            rc.add(new Certainty(e.getConfidence("genre"), "genre"));
            rc.add(new Certainty(e.getConfidence("hist"), "hist"));
            rc.add(new Certainty(e.getConfidence("land"), "land"));
            rc.add(new Certainty(e.getConfidence("portrait"), "portrait"));
        }
        else if (classifierType.equals("style"))
        {
            rc.add(new Certainty(e.getConfidence("renaissance"), "renaissance"));
            rc.add(new Certainty(e.getConfidence("baroque"), "baroque"));
            rc.add(new Certainty(e.getConfidence("surrealism"), "surrealism"));
            rc.add(new Certainty(e.getConfidence("expressionism"), "expressionism"));
            rc.add(new Certainty(e.getConfidence("realism"), "realism"));
            rc.add(new Certainty(e.getConfidence("romantism"), "romantism"));
            rc.add(new Certainty(e.getConfidence("impressionism"), "impressionism"));
        }
        else
        {
            rc.add(new Certainty(e.getConfidence("pos"), "pos"));
            rc.add(new Certainty(e.getConfidence("neg"), "neg"));
        }
        
        return rc;
    }
    
    /**
     * Read lines from the client up to an empty line or the end of the stream,
     * joined by line breaks.
     * 
     * @return 
     * The data from the client.
     */
    private String readAll()
    {
        String line = "";
        String dataToClassify = "";
        try {
            while((line = inFromClient.readLine()) != null)
            {
                dataToClassify += dataToClassify.isEmpty() ? line : "\n" + line;
                if (line.length() == 0)
                {
                    break;
                }
            } 
        } catch (IOException ex) {
            Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
        }
        return dataToClassify;
    }
    
    /**
     * Get the classifier type from the client.
     * 
     * @return 
     * The classifier type.
     */
    private String readType()
    {
        String classifyType = "";
        try {
            classifyType = inFromClient.readLine();
        } catch (IOException ex) {
            Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
        }
        return classifyType;
    }
    
    /**
     * Get the data from the client and classify it, then send
     * the result back.
     */
    @Override
    public void run(){
        // read the parameters for handling the request
        try
        {
            inFromClient = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));     
        }
        catch (IOException ex){
            Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
        }
        try
        {
            outToClient = new DataOutputStream(clientSocket.getOutputStream());
        }
        catch (IOException ex){
            Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // parameters for classification
        String classifyType = readType();
        String dataToClassify = readAll();
        
        // the default error message
        String returnString = "error";
        
        if (classifyType == null || classifyType.equals("interestingness"))
        {
            // this client can request multiple classifications;
            // one that ends the stream before a type line gets no answer
            while (!dataToClassify.isEmpty())
            {
                double result = classify(classifyType, dataToClassify);
                
                returnString = Double.toString(result);

                System.out.println("Classification result: " + returnString);

                // write back the response
                try {
                    outToClient.writeUTF(returnString);
                } catch (IOException ex) {
                    Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
                }
                
                // read if the next classification request follows
                // in the same connection
                classifyType = readType();
                dataToClassify = readAll();
            }
        }
        else if (classifyType.equals("readinglevel"))
        {
            // if the readinglevel classifier is used, the result 
            // should be a string
            double result = classify(classifyType, dataToClassify);
        
            if (result == 0)
            {
                returnString = "kids";
            }
            else if (result == 1)
            {
                returnString = "youths";
            }
            else if (result == 2)
            {
                returnString = "adults";
            }
        }
        else if(classifyType.equals("portrait") || classifyType.equals("style") || classifyType.equals("theme"))
        {
            // the models for portrait, style and theme return multiple values
            ArrayList<Certainty> certainties = classifyMulti(classifyType, dataToClassify);
            
            if (certainties != null)
            {
                returnString = "";

                // join the names of all classes
                // that have a certainty bigger than 0.5
                for (Certainty c : certainties)
                {
                    System.out.println(c.getValue());
                    if (c.getValue() > 0.5)
                    {
                        if (returnString.isEmpty())
                            returnString += c.getClassName();
                        else
                            returnString += "/" + c.getClassName();
                    }
                }
            }
        }
        else
        {
            // in all other cases, return "pos" for a positive
            // and "neg" for a negative classification
            double result = classify(classifyType, dataToClassify);
        
            if (result == 1)
            {
                returnString = "pos";
            }
            if (result == 0)
            {
                returnString = "neg";
            }
        }
            
        if (classifyType != null && !classifyType.equals("interestingness"))
        {
            System.out.println("Classification result: " + returnString);
            // write back the response
            try {
                outToClient.writeUTF(returnString);
            } catch (IOException ex) {
                Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        try {
            clientSocket.close();
        } catch (IOException ex) {
            Logger.getLogger(HandleRequest.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
