// Stand-in for the internal direct executor of Play services' TaskExecutors (not public there).
package tasks;

import support.ListenerExecutor;

public final class TaskExecutors {
    public static final ListenerExecutor LISTENER_EXECUTOR = new ListenerExecutor();
}
