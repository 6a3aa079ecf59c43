// Stand-in for Play services Tasks' Continuation (obfuscated name): y() maps a finished task; it
// serves as tasks.ContinuationTask.Continuation too.
package t6;

import tasks.ContinuationTask;
import tasks.Task;

public interface a_2 extends ContinuationTask.Continuation {
    Object y(h_2<?> task) throws Exception;

    @Override
    default Object then(Task task) throws Exception {
        return y(task);
    }
}
