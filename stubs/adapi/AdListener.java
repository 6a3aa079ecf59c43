// Stand-in for an ads SDK result listener base (invented name): onAdResult() receives a result.
package adapi;

public class AdListener {
    public void onAdResult(AdResult result) {
    }
}
