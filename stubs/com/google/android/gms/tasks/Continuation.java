// Stand-in for Play services' Continuation (continueWith / continueWithTask, TaskRunnable kinds 14, 15).
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
