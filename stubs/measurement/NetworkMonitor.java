// Stand-in for a Play services measurement network component (NetworkMonitor).
package measurement;

public class NetworkMonitor {
    public NetworkMonitor(Uploader uploader) {
    }
}
