// Stand-in for Play services' measurement session tracker.
package session;

import measurement.AnalyticsHub;
import measurement.BaseComponent;

public class SessionTracker extends BaseComponent {
    public SessionTracker(AnalyticsHub hub) {
        super(hub);
    }
}
