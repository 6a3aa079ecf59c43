// Stand-in for Play services' public TaskCompletionSource: sets the result of its task.
package tasks;

public class TaskSetter {
    public final TaskCompletionSource task = new TaskCompletionSource();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
