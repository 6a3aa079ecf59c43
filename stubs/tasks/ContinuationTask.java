// Stand-in for Play services' continueWith / continueWithTask holders (TaskRunnable kinds 14, 15).
package tasks;

public class ContinuationTask extends TaskSource {
    public final Continuation continuation;

    public ContinuationTask(Continuation continuation) {
        super(null, null);
        this.continuation = continuation;
    }

    public interface Continuation {
        Object then(Task task) throws Exception;
    }
}
