// Stand-in for Play services' TaskExecutors.
package tasks;

import support.ListenerExecutor;

public final class TaskExecutors {
    public static final ListenerExecutor LISTENER_EXECUTOR = new ListenerExecutor();
}
