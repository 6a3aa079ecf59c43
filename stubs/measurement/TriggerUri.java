// Stand-in for Play services' measurement trigger URI.
package measurement;

public class TriggerUri {
    public String uri;
    public long timestamp;
    public int source;
}
