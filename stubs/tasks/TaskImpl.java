// Stand-in for Play services' internal Task implementation: completes once (result, exception or
// cancel) and runs each listener on its executor as an app.task.runnable.TaskRunnable (kinds 16-18).
package tasks;

import app.task.runnable.TaskRunnable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskImpl extends Task {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Object[]> listeners = new ArrayList<>();

    public void setResult(Object value) {
        complete(value, null, false);
    }

    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void cancel() {
        complete(null, null, true);
    }

    private void complete(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            // A second completion throws a plain IllegalStateException in this stub, while the
            // library's TaskCompletionSource.setResult and setException throw
            // DuplicateTaskCompletionException, a subclass of IllegalStateException.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        for (Object[] l : listeners) notify(l);
        listeners.clear();
    }

    private void notify(Object[] l) {
        int kind = (Integer) l[0];
        if (kind == 16 || kind == 17 && exception != null || kind == 18 && exception == null && !canceled)
            ((Executor) l[1]).execute(new TaskRunnable(this, kind, new TaskSource(this, l[2])));
    }

    private synchronized Task add(int kind, Executor executor, Object listener) {
        Object[] l = {kind, executor, listener};
        if (complete) notify(l);
        else listeners.add(l);
        return this;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new CancellationException("Task is already canceled.");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(16, executor, listener);
    }

    @Override
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return add(18, executor, listener);
    }

    @Override
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(17, executor, listener);
    }
}
