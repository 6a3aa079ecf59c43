// Stand-in for Play services' measurement scheduler: one daemon worker thread.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Scheduler {
    private Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        // Unlike the real scheduler, there is no separate network thread here.
        worker = new Thread(r, "Measurement Worker");
        worker.setDaemon(true);
        return worker;
    });

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }
}
