// Stand-in for a Play services measurement network component (NetworkHelper).
package measurement;

public class NetworkHelper {
    public NetworkHelper(Uploader uploader) {
    }
}
