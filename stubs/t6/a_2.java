// Stand-in for Play services Tasks' Continuation (obfuscated name): y() maps a finished task; it
// serves as com.google.android.gms.tasks.Continuation too.
package t6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface a_2 extends Continuation {
    Object y(h_2<?> task) throws Exception;

    @Override
    default Object then(Task task) throws Exception {
        return y(task);
    }
}
