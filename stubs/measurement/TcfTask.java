// Stand-in for Play services' measurement TCF data task.
package measurement;

public class TcfTask {
    public TcfTask(EventRecorder recorder, AnalyticsHub hub, int kind) {
    }
}
