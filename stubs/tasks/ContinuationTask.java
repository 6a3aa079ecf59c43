// Stand-in for Play services' continueWith / continueWithTask holders (TaskRunnable kinds 14, 15).
package tasks;

import com.google.android.gms.tasks.Continuation;

public class ContinuationTask extends TaskSource {
    public final Continuation continuation;

    public ContinuationTask(Continuation continuation) {
        super(null, null);
        this.continuation = continuation;
    }
}
