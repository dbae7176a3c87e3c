package renlenix;

public class Certainty {
    
    /**
     * Store the certainty value for a classification.
     */
    private double value;
    
    /**
     * Keep the class name.
     */
    private String className;
    
    public Certainty(double val, String cn)
    {
        this.value = val;
        this.className = cn;
    }
    
    public double getValue()
    {
        return this.value;
    }
    
    public String getClassName()
    {
        return this.className;
    }
}
