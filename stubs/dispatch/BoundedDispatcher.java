// Stand-in for kotlinx.coroutines' LimitedDispatcher: a task queue that workers (TaskRunnable's
// default kind) drain on an underlying dispatcher.
package dispatch;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BoundedDispatcher {
    public final Dispatcher dispatcher;
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return queue.poll();
    }

    public interface Dispatcher {
        boolean isDispatchNeeded();

        void dispatch(Object context, Runnable block);
    }
}
