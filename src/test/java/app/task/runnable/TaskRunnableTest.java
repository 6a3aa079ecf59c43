/*
 * Robolectric tests of TaskRunnable, where each test pairs the two objects it gives the runnable
 * with a different integer code. The codes cover fetching an app set ID, running a Callable into a
 * task, passing a finished task's outcome to a continuation or a success continuation, draining a
 * dispatcher queue, and calling measurement code on an AnalyticsHub. Tests call run directly, or
 * on the hub's worker thread through onWorker, and then read the resulting task, the preferences
 * or the hub state.
 */
package app.task.runnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.measurement.q5;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import dispatch.BoundedDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import measurement.AnalyticsHub;
import measurement.ConsentSettings;
import measurement.DmaConsent;
import measurement.ServiceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.ContinuationTask;
import tasks.TaskImpl;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private static final long DAY = 86400000L;
    private static final IOException FAILURE = new IOException("failed");

    /**
     * Code 0 runs synchronously, so the setter's task is already complete when its result is read
     * here.
     */
    private static String appSetId(Context context) {
        TaskCompletionSource setter = new TaskCompletionSource();
        new TaskRunnable(new AppSetIdFetcher(context), 0, setter).run();
        return ((AppSetIdInfo) setter.getTask().getResult()).getId();
    }

    @Test
    public void appSetIdIsReusedWithin390DaysOfLastUseAndRenewedAfter() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppSetIdFetcher.getPrefs(context);
        String id = appSetId(context);
        assertEquals(id, prefs.getString("app_set_id", null));
        // 389 days since last use is inside the 390-day window, so the same ID comes back and its
        // last-used time moves up to now.
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 389 * DAY).commit();
        assertEquals(id, appSetId(context));
        assertTrue(prefs.getLong("app_set_id_last_used_time", 0) > System.currentTimeMillis() - DAY);
        // 391 days is past the window, so a new ID is made, stored, and given a fresh creation
        // time.
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * DAY).commit();
        String renewed = appSetId(context);
        assertNotEquals(id, renewed);
        assertEquals(renewed, prefs.getString("app_set_id", null));
        assertTrue(prefs.getLong("app_set_id_creation_time", 0) > System.currentTimeMillis() - DAY);
    }

    @Test
    public void callableSetsItsResultOrItsException() {
        TaskImpl done = new TaskImpl();
        // Code 20 runs the Callable into the task, and a returned value becomes the task's result.
        new TaskRunnable(done, 20, (Callable<Object>) () -> "value").run();
        assertEquals("value", done.getResult());
        TaskImpl failed = new TaskImpl();
        new TaskRunnable(failed, 20, (Callable<Object>) () -> { throw FAILURE; }).run();
        assertSame(FAILURE, failed.getException());
        // A thrown exception is stored as it is, while an Error such as AssertionError is wrapped
        // in a RuntimeException whose cause is the original.
        TaskImpl broken = new TaskImpl();
        AssertionError error = new AssertionError("broken");
        new TaskRunnable(broken, 20, (Callable<Object>) () -> { throw error; }).run();
        assertTrue(broken.getException() instanceof RuntimeException);
        assertSame(error, broken.getException().getCause());
    }

    /** Completes a task as outcome 0 (success), 1 (failure) or 2 (cancellation). */
    private static TaskImpl complete(TaskImpl task, int outcome) {
        if (outcome == 0) task.setResult("value");
        else if (outcome == 1) task.setException(FAILURE);
        else task.cancel();
        return task;
    }

    /**
     * On success there is no exception and the result is the value. On failure the exception is
     * the FAILURE instance itself. Only cancellation sets canceled.
     */
    private static void assertOutcome(int outcome, TaskImpl result) {
        assertEquals(outcome == 2, result.canceled);
        assertSame(outcome == 1 ? FAILURE : null, result.getException());
        if (outcome == 0) assertEquals("value", result.getResult());
    }

    @Test
    public void continueWithPassesOnSuccessFailureAndCancellation() {
        for (int outcome = 0; outcome < 3; outcome++) {
            // Code 14 feeds the completed task to a continuation that returns that task's result,
            // so success, failure and cancellation all pass straight through to the continuation's
            // own task.
            ContinuationTask continuation = new ContinuationTask(task -> task.getResult());
            new TaskRunnable(complete(new TaskImpl(), outcome), 14, continuation).run();
            assertOutcome(outcome, continuation.result);
        }
    }

    @Test
    public void continueWithTaskPassesOnTheReturnedTasksOutcome() {
        for (int outcome = 0; outcome < 3; outcome++) {
            TaskImpl next = new TaskImpl();
            ContinuationTask continuation = new ContinuationTask(task -> next);
            // Code 15 takes the task the continuation returns. The outer task always succeeds
            // here, and next is completed only after run returns, so the outcome is taken when
            // next finishes.
            new TaskRunnable(complete(new TaskImpl(), 0), 15, continuation).run();
            complete(next, outcome);
            assertOutcome(outcome, continuation.result);
        }
        // A RuntimeExecutionException thrown by the continuation ends as a failure carrying its
        // cause, FAILURE, not the wrapper.
        ContinuationTask failing = new ContinuationTask(task -> { throw new RuntimeExecutionException(FAILURE); });
        new TaskRunnable(complete(new TaskImpl(), 0), 15, failing).run();
        assertOutcome(1, failing.result);
    }

    private static TaskSource onSuccessTask(SuccessContinuation continuation) {
        TaskSource source = new TaskSource(continuation, null);
        // Code 19 passes a successful task's value to the success continuation held by the source.
        new TaskRunnable(complete(new TaskImpl(), 0), 19, source).run();
        return source;
    }

    @Test
    public void onSuccessTaskPassesOnSuccessFailureAndCancellation() {
        for (int outcome = 0; outcome < 3; outcome++) {
            TaskImpl next = new TaskImpl();
            TaskSource source = onSuccessTask(value -> next);
            complete(next, outcome);
            assertOutcome(outcome, source.result);
        }
        // A thrown RuntimeExecutionException gives a failure with its cause, and a thrown
        // CancellationException gives cancellation.
        assertOutcome(1, onSuccessTask(value -> { throw new RuntimeExecutionException(FAILURE); }).result);
        assertOutcome(2, onSuccessTask(value -> { throw new CancellationException(); }).result);
    }

    @Test
    public void workerDrainsItsQueueAndHandsBackAfter16Tasks() {
        List<Integer> ran = new ArrayList<>();
        List<Runnable> handedBack = new ArrayList<>();
        // This dispatcher always asks for dispatch and only records the blocks, so a hand-back can
        // be seen and then run by hand.
        BoundedDispatcher queue = new BoundedDispatcher(new BoundedDispatcher.Dispatcher() {
            public boolean isDispatchNeeded() {
                return true;
            }

            public void dispatch(Object context, Runnable block) {
                handedBack.add(block);
            }
        });
        // Queues tasks 1 to 19; task 0 is the throwing runnable given to TaskRunnable itself.
        for (int i = 1; i < 20; i++) {
            int n = i;
            queue.queue.add(() -> ran.add(n));
        }
        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The thrown exception is expected at the current thread's uncaught handler rather than
        // out of run, so the handler is swapped here and restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> reported.add(e));
        try {
            // Code -1 runs task 0 and then 15 queued tasks, 16 in all, and then dispatches itself
            // once. Running that hand-back drains the last 4, which makes 19 with no further
            // hand-back.
            new TaskRunnable((Runnable) () -> { throw new IllegalStateException("task 0"); }, -1, queue).run();
            assertEquals(1, reported.size());
            assertEquals(15, ran.size());
            assertEquals(1, handedBack.size());
            handedBack.get(0).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(19, ran.size());
        assertEquals(1, handedBack.size());
    }

    /** Runs a measurement task on its hub's worker thread, where it must run. */
    private static void onWorker(AnalyticsHub hub, Runnable task) throws Exception {
        // Waiting on the FutureTask makes each call finish before the next one starts. get
        // rethrows a task's exception wrapped in ExecutionException.
        FutureTask<Object> done = new FutureTask<>(task, null);
        hub.scheduler.post(done);
        done.get();
    }

    @Test
    public void interceptorIsSetOnceAndClearedByNull() throws Exception {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.hub = new AnalyticsHub();
        q5 interceptor = new q5();
        // With code 4, setting the same interceptor a second time is accepted, a different one is
        // refused with a message, and passing null clears it.
        onWorker(service.hub, new TaskRunnable(interceptor, 4, service));
        onWorker(service.hub, new TaskRunnable(interceptor, 4, service));
        ExecutionException refused = assertThrows(ExecutionException.class,
                () -> onWorker(service.hub, new TaskRunnable(new q5(), 4, service)));
        assertEquals("EventInterceptor already set.", refused.getCause().getMessage());
        assertSame(interceptor, service.hub.eventRecorder.interceptor);
        onWorker(service.hub, new TaskRunnable(null, 4, service));
        assertNull(service.hub.eventRecorder.interceptor);
    }

    @Test
    public void dmaConsentFromALowerPrecedenceSourceIsIgnored() throws Exception {
        AnalyticsHub hub = new AnalyticsHub();
        hub.context = RuntimeEnvironment.getApplication();
        // Persisted state and a service connector are set up before any consent is stored through
        // code 8.
        hub.persistedState.initialize();
        hub.serviceConnector = new ServiceConnector(hub);
        DmaConsent app = new DmaConsent(true, 30, null, null);
        DmaConsent higher = new DmaConsent(false, 20, true, "1");
        // Code 8 stores DMA consent. A later value with a larger second argument (40 after 30) is
        // ignored, while 20 replaces the stored value.
        onWorker(hub, new TaskRunnable(app, 8, hub.eventRecorder));
        onWorker(hub, new TaskRunnable(new DmaConsent(false, 40, null, null), 8, hub.eventRecorder));
        assertEquals(app.serialized, hub.persistedState.getDmaConsent().serialized);
        onWorker(hub, new TaskRunnable(higher, 8, hub.eventRecorder));
        assertEquals(higher.serialized, hub.persistedState.getDmaConsent().serialized);
    }

    @Test
    public void sessionIdIsTheRunningSessionsUnlessAnalyticsStorageIsDenied() {
        AnalyticsHub hub = new AnalyticsHub();
        // Code 7 hands a bundle to the callback. While a session runs, the key r holds the session
        // ID; once the consent is replaced by settings built with false, the callback gets null.
        hub.sessionManager.timer.beginSession();
        List<Bundle> results = new ArrayList<>();
        new TaskRunnable((w0_2) results::add, 7, hub.eventRecorder).run();
        hub.persistedState.consent = new ConsentSettings(null, false, 0);
        new TaskRunnable((w0_2) results::add, 7, hub.eventRecorder).run();
        assertEquals(hub.persistedState.sessionId.get(), results.get(0).getLong("r"));
        assertNull(results.get(1));
    }
}
