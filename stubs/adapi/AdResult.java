// Stand-in for an ads SDK result (invented name): detail is what is reported.
package adapi;

public class AdResult {
    public Object detail;
}
