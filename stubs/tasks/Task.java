// Stand-in for Play services' Task: a result that completes later, with listeners. t6.h_2 is its
// obfuscated name (j() = getResult()).
package tasks;

import java.util.concurrent.Executor;

public abstract class Task extends t6.h_2<Object> {
    public abstract Object getResult();

    @Override
    public Object j() {
        return getResult();
    }

    public abstract Exception getException();

    public abstract Task addCompleteListener(Executor executor, CompleteListener listener);

    public abstract Task addSuccessListener(Executor executor, SuccessListener listener);

    public abstract Task addFailureListener(Executor executor, FailureListener listener);
}
