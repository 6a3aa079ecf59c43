// Stand-in for Play services' TaskCompletionSource: sets the result of its task.
package com.google.android.gms.tasks;

import tasks.TaskImpl;

public class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
