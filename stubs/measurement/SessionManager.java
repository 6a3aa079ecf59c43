// Stand-in for Play services' measurement session manager and its session timer, which begins a
// session: its id (the start time in seconds) and the last activity, now.
package measurement;

public class SessionManager {
    private final AnalyticsHub hub;
    public final Timer timer = new Timer();

    public SessionManager(AnalyticsHub hub) {
        this.hub = hub;
    }

    public class Timer {
        public void beginSession() {
            long now = System.currentTimeMillis();
            hub.persistedState.sessionId.set(now / 1000);
            hub.persistedState.lastActivity = now;
        }
    }
}
