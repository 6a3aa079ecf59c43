// Stand-in for Play services' listener and onSuccessTask holders: target is the lock of a listener
// call (TaskRunnable kinds 16-18) or the continuation of onSuccessTask (kind 19), whose outcome
// goes to result.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class TaskSource implements OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final Object target;
    public Object listener;
    public final TaskImpl result = new TaskImpl();

    public TaskSource(Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (((TaskImpl) task).canceled) onCanceled();
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    public void onCanceled() {
        result.cancel();
    }
}
