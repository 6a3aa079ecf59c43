// Stand-in for Play services' task listener executor: runs each listener call at once on the calling thread.
package support;

import java.util.concurrent.Executor;

public class ListenerExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
