// Stand-in for Play services' Task: a result that completes later, with listeners.
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addCompleteListener(Executor executor, CompleteListener listener);

    public abstract Task addSuccessListener(Executor executor, SuccessListener listener);

    public abstract Task addFailureListener(Executor executor, FailureListener listener);
}
