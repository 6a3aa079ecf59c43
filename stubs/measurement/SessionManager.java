// Stand-in for Play services' measurement session manager and its session timer.
package measurement;

public class SessionManager {
    public final Timer timer = new Timer();

    public static class Timer {
        public void q() {
        }
    }
}
