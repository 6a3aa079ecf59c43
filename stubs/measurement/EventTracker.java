// Stand-in for Play services' measurement event tracker; records no events here.
package measurement;

public class EventTracker {
    public EventTracker(AnalyticsHub hub) {
    }

    public void start() {
    }
}
