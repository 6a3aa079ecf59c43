// Stand-in for Play services' SuccessContinuation.
package tasks;

public interface TaskContinuation {
    TaskCompletionSource then(Object result) throws Exception;
}
