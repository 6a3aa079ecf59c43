// Stand-in for Play services' listener and onSuccessTask holders: target is the lock of a listener
// call (TaskRunnable kinds 16-18) or the continuation of onSuccessTask (kind 19), whose outcome
// goes to result.
package tasks;

public class TaskSource implements CompleteListener, SuccessListener, FailureListener {
    public final Object target;
    public Object listener;
    public final TaskCompletionSource result = new TaskCompletionSource();

    public TaskSource(Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (((TaskCompletionSource) task).canceled) onCanceled();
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
