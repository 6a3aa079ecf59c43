// Stand-in for Play services' measurement trigger worker: processes the recorder's triggers.
package measurement;

public class TriggerWorker implements Runnable {
    private final EventRecorder recorder;

    public TriggerWorker(EventRecorder recorder, int kind) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.processTriggers();
    }
}
