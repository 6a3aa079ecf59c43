// Stand-in for Play services' measurement local event store; keeps nothing here.
package measurement;

public class LocalStore {
    public LocalStore(AnalyticsHub hub) {
    }

    public void initialize() {
    }

    public void clear() {
    }
}
