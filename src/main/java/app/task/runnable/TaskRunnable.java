/*
 * Bundles many small jobs into one Runnable: the int kind picks a branch in run(), and the two
 * Object fields carry that branch's inputs, cast to whatever types the branch expects. Several
 * branches complete Tasks: running a Callable into a TaskImpl, handing a finished Task to a
 * listener held in a TaskSource under a lock, and chaining continuations. Others act on
 * measurement components on a worker thread: full startup of an AnalyticsHub or an Uploader,
 * consent, session, screen and trigger updates, and service reconnects. Any kind without its own
 * case drains a BoundedDispatcher queue, reusing this object for each next task. Whoever creates
 * an instance must pair each kind with matching objects, because a mismatch shows up only as a
 * ClassCastException when run() executes.
 */
package app.task.runnable;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import checks.Checks;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.sn1;
import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.pa_2;
import com.google.android.gms.internal.measurement.q5;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import compat.ReceiverApi26;
import compat.ReceiverApi33;

import dispatch.BoundedDispatcher;

import errors.ErrorHandling;

import format.ToStringBuilder;

import holders.ValueHolder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import measurement.AnalyticsHub;
import measurement.AppInfo;
import measurement.AppMetadata;
import measurement.BaseComponent;
import measurement.Component;
import measurement.ConditionalProperty;
import measurement.ConfigSource;
import measurement.ConnectorTask;
import measurement.ConsentHelper;
import measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.Database;
import measurement.DmaConsent;
import measurement.EventRecorder;
import measurement.EventTracker;
import measurement.FeatureFlags;
import measurement.Flag;
import measurement.InitParams;
import measurement.LocalStore;
import measurement.LogChannel;
import measurement.Logger;
import measurement.MeasurementConfig;
import measurement.MeasurementUtils;
import measurement.NetworkHelper;
import measurement.NetworkMonitor;
import measurement.PersistedState;
import measurement.ScheduledTask;
import measurement.Scheduler;
import measurement.ScreenInfo;
import measurement.ServiceBinder;
import measurement.ServiceConnectionHandler;
import measurement.ServiceConnector;
import measurement.ServiceStub;
import measurement.SessionHelper;
import measurement.SessionManager;
import measurement.TcfTask;
import measurement.TriggerUri;
import measurement.TriggerWorker;
import measurement.UploadHelper;
import measurement.UploadPolicy;
import measurement.UploadState;
import measurement.Uploader;

import model.SyncRequest;

import packages.PackageChecks;

import runnables.MultiRunnable;

import session.SessionTracker;

import support.ListenerExecutor;
import support.TriggerReceiver;

import sync.SyncHandler;

import tasks.ContinuationTask;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskSource;

import threads.ThreadChecks;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch run() takes. Values 0 to 22 have their own cases, and 21 also changes
     * toString(). Every other value falls to the dispatcher-draining default.
     */
    public final int kind;
    /**
     * Input of the chosen branch. It is not final because drainQueue() overwrites it with each
     * next task taken from the queue, so one instance is reused across a whole batch.
     */
    public Object first;
    /**
     * Second input, usually the object the branch acts on or reports to, such as a TaskSource,
     * EventRecorder, ServiceConnector or BoundedDispatcher.
     */
    public final Object second;

    /**
     * Takes first, then kind, then second. The constructor further down takes second, then first,
     * then kind, so the two objects end up swapped if a caller picks the wrong overload.
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 20: completes the TaskImpl in first with the value returned by the Callable in second.
     * An Exception is stored as it is. Any other Throwable, such as an Error, is wrapped in a
     * RuntimeException because setException takes an Exception. Either way the task ends failed
     * instead of the throwable escaping the thread.
     */
    private void runCallable() {
        try {
            ((TaskImpl) first).setResult(((Callable) second).call());
        } catch (Exception e) {
            ((TaskImpl) first).setException(e);
        } catch (Throwable thrown) {
            ((TaskImpl) first).setException(new RuntimeException(thrown));
        }
    }

    /**
     * Kind 21: passes the Future in first to d_2.l. If that throws, the failure goes to onFailure
     * of the q5 object in second, with an ExecutionException unwrapped to its cause. If it returns
     * normally, this clears registeringTrigger on the recorder's worker thread so another trigger
     * may start, then calls processTriggers to continue the queue.
     */
    private void awaitAndRegisterTrigger() {
        q5 callback;
        try {
            com.bumptech.glide.d_2.l((Future) first);
        } catch (ExecutionException e) {
            callback = (q5) second;
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback = (q5) second;
            callback.onFailure(e);
            return;
        }
        // Reached only when d_2.l returned without throwing.
        callback = (q5) second;
        ((EventRecorder) callback.recorder).checkOnWorkerThread();
        // With TRIGGER_TIMESTAMPS on, the trigger's timestamp is saved under its source in the
        // persisted SparseArray. Case 5 later skips triggers from that source whose timestamp is
        // not newer than the saved one. The backoff also drops back to 1 after this success.
        if (((EventRecorder) callback.recorder).config().isEnabled(null, FeatureFlags.TRIGGER_TIMESTAMPS)) {
            SparseArray timestamps = ((EventRecorder) callback.recorder).prefs().getTriggerTimestamps();
            TriggerUri trigger = (TriggerUri) callback.trigger;
            // put replaces any earlier timestamp for the same source, so there is one entry per
            // source. The array is then written back to prefs so the new value persists.
            timestamps.put(trigger.source, trigger.timestamp);
            ((EventRecorder) callback.recorder).prefs().setTriggerTimestamps(timestamps);
            EventRecorder recorder = (EventRecorder) callback.recorder;
            recorder.registeringTrigger = false;
            recorder.triggerBackoff = 1;
            Logger logger = recorder.log();
            logger.debug.logValue(trigger.uri, "Successfully registered trigger URI");
            ((EventRecorder) callback.recorder).processTriggers();
        } else {
            // Without the flag, nothing is recorded and the backoff is left as it is. Only the
            // in-progress flag is cleared and the queue resumed, before the log line.
            EventRecorder recorder = (EventRecorder) callback.recorder;
            recorder.registeringTrigger = false;
            recorder.processTriggers();
            Logger logger = ((EventRecorder) callback.recorder).log();
            String uri = ((TriggerUri) callback.trigger).uri;
            logger.debug.logValue(uri, "registerTriggerAsync ran. uri");
        }
    }

    /**
     * Default kind: runs the task in first, then keeps pulling tasks from the BoundedDispatcher in
     * second until its queue is empty. Once 16 tasks have run and the dispatcher reports that a
     * dispatch is needed, the already-fetched next task stays in first and this runnable is
     * dispatched again instead, freeing the thread. Example: with 20 tasks and a dispatch needed,
     * 16 run here and the other 4 run after the re-dispatch.
     */
    private void drainQueue() {
        int ranTasks = 0;
        BoundedDispatcher queue;
        do {
            try {
                ((Runnable) first).run();
            } catch (Throwable thrown) {
                // A failing task is handed to the coroutine exception handler with an empty
                // context, so one failure does not stop the loop or the tasks behind it.
                ErrorHandling.handleException(EmptyCoroutineContext.INSTANCE, thrown);
            }
            queue = (BoundedDispatcher) second;
            Runnable next = queue.nextTask();
            // An empty queue ends the batch with no re-dispatch.
            if (next == null) {
                return;
            }
            // Stored in first so that, if the loop stops below, the re-dispatched run starts with
            // this task and it is not dropped.
            first = next;
            // After 16 tasks, hand the worker back if the dispatcher wants the thread.
        } while (++ranTasks < 16 || !queue.dispatcher.isDispatchNeeded());
        // Dispatches this same instance, so the next run resumes with first holding the fetched
        // task and ranTasks starting again at 0.
        queue.dispatcher.dispatch(queue, this);
    }

    /**
     * Kind 17: hands the failed Task's exception to the OnFailureListener stored in the
     * TaskSource. The lock on its target is held so the listener field is read and called as one
     * step. A null listener means nothing is called and the exception is never read. checkNotNull
     * requires a non-null exception, so this kind expects a task that failed.
     */
    private void notifyFailure() {
        synchronized (((TaskSource) second).target) {
            Object listener = ((TaskSource) second).listener;
            if (listener != null) {
                Exception exception = ((Task) first).getException();
                Checks.checkNotNull(exception);
                ((OnFailureListener) listener).onFailure(exception);
            }
        }
    }

    /**
     * Kind 18: the success counterpart. It passes the Task's getResult() to the OnSuccessListener
     * under the same lock and does nothing when the listener is null.
     */
    private void notifySuccess() {
        synchronized (((TaskSource) second).target) {
            Object listener = ((TaskSource) second).listener;
            if (listener != null) {
                ((OnSuccessListener) listener).onSuccess(((Task) first).getResult());
            }
        }
    }

    /**
     * Kind 19: treats the target of the TaskSource in second as a SuccessContinuation and feeds it
     * the result of the Task in first. Exceptions thrown by the continuation go to onFailure, and
     * a CancellationException goes to onCanceled. A null return fails with a NullPointerException,
     * since there is no task to attach listeners to.
     */
    private void continueWithTask() {
        Task next;
        try {
            next = ((SuccessContinuation) ((TaskSource) second).target).then(((Task) first).getResult());
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped to its cause when the cause is an
            // Exception; a CancellationException cancels instead of failing.
            if (e.getCause() instanceof Exception) {
                ((TaskSource) second).onFailure((Exception) e.getCause());
                return;
            }
            ((TaskSource) second).onFailure(e);
            // A RuntimeExecutionException whose cause is not an Exception, such as an Error, is
            // reported whole.
            return;
        } catch (CancellationException e) {
            ((TaskSource) second).onCanceled();
            return;
        } catch (Exception e) {
            ((TaskSource) second).onFailure(e);
            return;
        }
        if (next == null) {
            ((TaskSource) second).onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The TaskSource listens for completion, success and failure of the returned task on the
        // listener executor, so that task's outcome is passed on through its listener methods.
        ListenerExecutor executor = TaskExecutors.LISTENER_EXECUTOR;
        next.addOnCompleteListener(executor, (TaskSource) second);
        next.addOnSuccessListener(executor, (TaskSource) second);
        next.addOnFailureListener(executor, (TaskSource) second);
    }

    @Override
    public final void run() {
        // Cases 17 to 21 and the default delegate to the private helpers above; every other case
        // does its work inline.
        switch (kind) {
            default:
                drainQueue();
                return;
            // Kind 0: returns the app set ID for fetcher.context through the TaskCompletionSource
            // in second. The stored ID is reused while it has been used within the expiry window;
            // otherwise a fresh random UUID is made. Only AppSetIdException is caught and turned
            // into a failed task; any other exception thrown here escapes run().
            case 0: {
                AppSetIdFetcher fetcher = (AppSetIdFetcher) first;
                TaskCompletionSource setter = (TaskCompletionSource) second;
                try {
                    Context context = fetcher.context;
                    SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                    String appSetId = prefs.getString("app_set_id", null);

                    // -1 is the fallback when no timestamp is stored. It maps to an expiry of -1,
                    // so the time check below fails and a new ID is made.
                    long lastUsedTime = prefs.getLong("app_set_id_last_used_time", -1L);
                    // The ID expires 390 days after it was last used.
                    long expiryTime = lastUsedTime == -1L ? -1L : 33696000000L + lastUsedTime;
                    // Example: a last use at 1,000,000,000,000 ms gives an expiry of
                    // 1,033,696,000,000 ms, because 390 days × 86,400,000 ms is 33,696,000,000 ms.
                    // A read at or before that keeps the ID; one millisecond later replaces it. A
                    // null ID is replaced even with a valid timestamp.
                    if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                        // Not expired.
                        AppSetIdFetcher.updateLastUsedTime(context);
                    } else {
                        appSetId = UUID.randomUUID().toString();
                        // commit() writes synchronously and reports success, so a failed write
                        // fails the task instead of handing out an ID that was not saved.
                        if (!AppSetIdFetcher.getPrefs(context).edit().putString("app_set_id", appSetId).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // Both paths refresh the last-used time, so an ID in use keeps pushing its
                        // expiry forward. A new ID also records its creation time, and that write
                        // is checked the same way.
                        AppSetIdFetcher.updateLastUsedTime(context);
                        if (!AppSetIdFetcher.getPrefs(context).edit().putLong("app_set_id_creation_time",
                                System.currentTimeMillis()).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " + context.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    }
                    // Reached on both paths, always with SCOPE_APP.
                    setter.setResult(new AppSetIdInfo(appSetId, AppSetIdInfo.SCOPE_APP));
                } catch (AppSetIdException ex) {
                    setter.setException(ex);
                }
                return;
            }
            // Kind 1: prepares the Component in first. On the main thread it posts this same
            // runnable to the component's scheduler, which calls prepare() again when it runs.
            // Elsewhere it reads and clears the ScheduledTask's scheduledTime, and runTask() runs
            // only when that time was non-zero. A task whose time is already 0 is therefore
            // skipped, and two queued copies run it once.
            case 1: {
                ((Component) first).prepare();
                if (ThreadChecks.isMainThread())
                    ((Component) first).scheduler().post(this);
                else {
                    boolean wasScheduled = ((ScheduledTask) this.second).scheduledTime != 0L;
                    ((ScheduledTask) this.second).scheduledTime = 0L;
                    if (wasScheduled) {
                        ((ScheduledTask) second).runTask();
                    }
                }
                return;
            }
            // Kind 2: full startup of the AnalyticsHub in second from the InitParams in first, on
            // the hub's worker thread. The order matters: components are built and initialized,
            // logging is announced, the trigger receiver is registered, consent defaults and DMA
            // consent are applied, TCF listening starts and first open is stored. Only then come
            // upload setup and the trigger worker, which read the consent and app IDs handled
            // earlier.
            case 2: {
                AnalyticsHub appMeasurement = ((AnalyticsHub) second);
                InitParams params = ((InitParams) first);
                Scheduler scheduler = appMeasurement.scheduler;
                AnalyticsHub.ensureSetUp(scheduler);
                scheduler.checkOnWorkerThread();
                EventTracker eventTracker = new EventTracker(appMeasurement);
                eventTracker.start();
                appMeasurement.eventTracker = eventTracker;

                AppMetadata metadata = new AppMetadata(appMeasurement, params.version);
                metadata.initialize();
                appMeasurement.metadata = metadata;

                LocalStore localStore = new LocalStore(appMeasurement);
                localStore.initialize();
                appMeasurement.localStore = localStore;

                ServiceConnector connector = new ServiceConnector(appMeasurement);
                connector.initialize();
                appMeasurement.serviceConnector = connector;

                // utils, persistedState and the new metadata each pass a once-only guard, so a
                // second startup on the same hub throws IllegalStateException at the utils guard.
                // Each successful step adds one to initializedComponents, which is compared with
                // expectedComponents further down.
                MeasurementUtils utils = appMeasurement.utils;
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.prepare();
                ((AnalyticsHub) utils.owner).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PersistedState persisted = appMeasurement.persistedState;
                if (persisted.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                persisted.initialize();
                ((AnalyticsHub) persisted.owner).initializedComponents.incrementAndGet();
                persisted.initialized = true;
                // currentMetadata is the AppMetadata stored a few lines up, so onInitialize runs
                // on that new instance after its initialize().
                AppMetadata currentMetadata = appMeasurement.metadata;
                if (currentMetadata.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                currentMetadata.onInitialize();
                ((AnalyticsHub) currentMetadata.owner).initializedComponents.incrementAndGet();
                currentMetadata.initialized = true;
                Logger logger = appMeasurement.logger;
                AnalyticsHub.ensureSetUp(logger);
                Long version = 92000L;
                LogChannel info = logger.info;
                info.logValue(version, "App measurement initialized, version");
                AnalyticsHub.ensureSetUp(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = metadata.getAppPackageName();
                // The debug-mode hint is printed only when no app ID override is set.
                // isDebugTarget decides whether the hint explains how to turn debug mode off, or
                // how to turn it on for this package.
                if (TextUtils.isEmpty(appMeasurement.appIdOverride)) {
                    String hint;
                    if (utils.isDebugTarget(packageName, appMeasurement.config.debugAppPackage)) {
                        AnalyticsHub.ensureSetUp(logger);
                        hint = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        AnalyticsHub.ensureSetUp(logger);
                        hint = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName;
                    }
                    info.log(hint);
                }
                AnalyticsHub.ensureSetUp(logger);
                logger.debug.log("Debug-level message logging enabled");
                // A mismatch is only logged; startup continues and started is still set to true.
                int expected = appMeasurement.expectedComponents;
                AtomicInteger initialized = appMeasurement.initializedComponents;
                if (expected != initialized.get()) {
                    AnalyticsHub.ensureSetUp(logger);
                    logger.error.logValues(expected, initialized.get(), "Not all components initialized");
                }
                appMeasurement.started = true;
                d1_2 launchParams = ((InitParams) first).launchParams;
                Scheduler workerScheduler = appMeasurement.scheduler;
                AnalyticsHub.ensureSetUp(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                ia_2.a();
                // Receiver registration needs both the TRIGGER_RECEIVER flag and canUseTriggers().
                // The same pair gates the TriggerWorker thread started at the end of this case.
                Flag triggerFlag = FeatureFlags.TRIGGER_RECEIVER;
                MeasurementConfig config = appMeasurement.config;
                boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                if (triggersEnabled) {
                    AnalyticsHub.ensureNotNull(utils);
                    if (utils.canUseTriggers()) {
                        utils.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        // The receiver is registered for this single broadcast action.
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AnalyticsHub receiverOwner = (AnalyticsHub) utils.owner;
                        TriggerReceiver receiver = new TriggerReceiver(receiverOwner, 9, 0);
                        Context receiverContext = utils.context();
                        int sdk = Build.VERSION.SDK_INT;
                        // API 33 and API 26+ use the flag-taking helpers, both given RECEIVER_EXPORTED.
                        // Below API 26, registerReceiver is called without a flags argument.
                        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                            ReceiverApi33.register(receiverContext, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
                        } else if (sdk >= Build.VERSION_CODES.O) {
                            ReceiverApi26.register(receiverContext, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
                        } else {
                            receiverContext.registerReceiver(receiver, intentFilter, null, null);
                        }
                        utils.log().debug.log("Registered app receiver");
                    }
                }
                // Consent defaults: with the CONSENT_STATES flag, the manifest defaults are read
                // as ConsentState values; otherwise they are read as nullable Booleans, and both
                // branches follow the same rules. Source -10 is used for manifest defaults and 30
                // for the launch bundle. isHigherPrecedence decides whether each may replace the
                // stored consent.
                AnalyticsHub.ensureNotNull(persisted);
                ConsentSettings storedConsent = persisted.getConsent();
                h8_2.a();
                Flag consentFlag = FeatureFlags.CONSENT_STATES;
                boolean useConsentStates = config.isEnabled(null, consentFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentState uninitialized = ConsentState.UNINITIALIZED;
                long startTime = appMeasurement.startTime;
                EventRecorder recorder = appMeasurement.eventRecorder;
                // source belongs to the stored consent. With a GMP app ID present, only 0, 10, 30
                // and 40 lead to the reset branch below.
                int source = storedConsent.source;
                ConsentSettings defaults;
                ConsentSettings resetConsent;
                if (useConsentStates) {
                    ConsentState adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage");
                    ConsentState analytics = config.getConsentDefault("google_analytics_default_allow_analytics_storage");
                    // Manifest defaults win when at least one of the two is set and -10 passes
                    // isHigherPrecedence. An UNINITIALIZED value is still put in the map for the
                    // other type.
                    if ((adStorage != uninitialized || analytics != uninitialized) && persisted.isHigherPrecedence(-10)) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analytics);
                        defaults = new ConsentSettings(map, -10);
                    } else if (TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId())
                            || source != 0 && source != 30 && source != 10 && source != 40) {
                        Bundle bundle;
                        // Bundle consent is used only when the GMP app ID is empty, launch params
                        // carry a bundle, source 30 passes isHigherPrecedence and the bundle holds
                        // settings. In every other case defaults becomes null.
                        if (!TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId()) || launchParams == null
                                || (bundle = launchParams.launchBundle) == null || !persisted.isHigherPrecedence(30)
                                || !(defaults = ConsentSettings.fromBundle(30, bundle)).hasSettings()) {
                            defaults = null;
                        }
                    } else {
                        // Reached with a GMP app ID and a stored source of 0, 10, 30 or 40. An
                        // empty -10 consent is applied without the precedence flag and defaults
                        // stays null, so the stored consent becomes the initial one.
                        AnalyticsHub.ensureInitialized(recorder);
                        resetConsent = new ConsentSettings(null, null, -10);
                        recorder.applyConsent(resetConsent, startTime, false);
                        defaults = null;
                    }
                } else {
                    // Same decision as the branch above, where a null Boolean means that default
                    // is not set.
                    Boolean adStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analytics = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    if ((adStorage != null || analytics != null) && persisted.isHigherPrecedence(-10)) {
                        defaults = new ConsentSettings(adStorage, analytics, -10);
                    } else if (TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId())
                            || source != 0 && source != 30 && source != 10 && source != 40) {
                        Bundle bundle;
                        if (!TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId()) || launchParams == null
                                || (bundle = launchParams.launchBundle) == null || !persisted.isHigherPrecedence(30)
                                || !(defaults = ConsentSettings.fromBundle(30, bundle)).hasSettings()) {
                            defaults = null;
                        }
                    } else {
                        AnalyticsHub.ensureInitialized(recorder);
                        resetConsent = new ConsentSettings(null, null, -10);
                        recorder.applyConsent(resetConsent, startTime, false);
                        defaults = null;
                    }
                }
                // Chosen defaults are applied with the CONSENT_PRECEDENCE flag. When none were
                // chosen, the stored consent is used, so setInitialConsent receives either the
                // applied defaults or the stored consent.
                if (defaults != null) {
                    AnalyticsHub.ensureInitialized(recorder);
                    recorder.applyConsent(defaults, startTime, config.isEnabled(null, FeatureFlags.CONSENT_PRECEDENCE));
                } else {
                    defaults = storedConsent;
                }
                AnalyticsHub.ensureInitialized(recorder);
                recorder.setInitialConsent(defaults);
                // DMA consent: a manifest ad_user_data default is applied at source -10 when
                // canOverride allows it over the stored DMA source. The labeled break then skips
                // the bundle and reset steps.
                int dmaSource = persisted.getDmaConsent().source;
                h8_2.a();
                dmaDefaults: {
                    DmaConsent dmaConsent;
                    if (config.isEnabled(null, consentFlag)) {
                        ConsentState adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data");
                        if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                            AnalyticsHub.ensureInitialized(recorder);
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_USER_DATA, adUserData);
                            recorder.applyDmaConsent(new DmaConsent(map, -10, null, null),
                                    config.isEnabled(null, FeatureFlags.CONSENT_PRECEDENCE));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && ConsentSettings.canOverride(-10, dmaSource)) {
                            AnalyticsHub.ensureInitialized(recorder);
                            dmaConsent = new DmaConsent(adUserData, -10, null, null);
                            recorder.applyDmaConsent(dmaConsent, config.isEnabled(null, FeatureFlags.CONSENT_PRECEDENCE));
                            break dmaDefaults;
                        }
                    }
                    // Without an applied manifest default, a GMP app ID together with a stored DMA
                    // source of 0 or 30 leads to an empty -10 DMA consent. Otherwise the launch
                    // bundle may supply DMA consent at source 30 and the allow_personalized_ads
                    // property, but only when the GMP app ID is empty; with an ID and any other
                    // source nothing is applied.
                    if (TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId()) || dmaSource != 0 && dmaSource != 30) {
                        if (TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId()) && launchParams != null) {
                            Bundle bundle = launchParams.launchBundle;
                            if (bundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                                // Bundle DMA consent is applied only if it holds settings.
                                DmaConsent fromBundle = DmaConsent.fromBundle(30, bundle);
                                if (fromBundle.hasSettings()) {
                                    AnalyticsHub.ensureInitialized(recorder);
                                    recorder.applyDmaConsent(fromBundle, config.isEnabled(null, FeatureFlags.CONSENT_PRECEDENCE));
                                }
                            }
                        }
                        // Personalized ads is written from the bundle only when
                        // persisted.allowPersonalizedAds.get() is null, so a value already present
                        // there is kept.
                        if (TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId()) && launchParams != null) {
                            Bundle bundle = launchParams.launchBundle;
                            if (bundle != null && persisted.allowPersonalizedAds.get() == null) {
                                Boolean personalizedAds = DmaConsent.personalizedAds(bundle);
                                if (personalizedAds != null) {
                                    AnalyticsHub.ensureInitialized(recorder);
                                    String value = personalizedAds.toString();
                                    // The user property takes launchParams.origin as its origin
                                    // and the Boolean's text, true or false, as its value.
                                    recorder.setUserProperty(launchParams.origin, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    } else {
                        AnalyticsHub.ensureInitialized(recorder);
                        dmaConsent = new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null);
                        recorder.applyDmaConsent(dmaConsent, config.isEnabled(null, FeatureFlags.CONSENT_PRECEDENCE));
                    }
                }

                bb_2.F.get();
                // TCF handling needs the TCF_DATA flag and a manifest setting that is absent or
                // true; only an explicit false turns it off.
                boolean tcfEnabled = config.isEnabled(null, FeatureFlags.TCF_DATA);
                if (tcfEnabled) {
                    Boolean tcfSetting = config.getBoolean("google_analytics_tcf_data_enabled");
                    if (tcfSetting == null || tcfSetting) {
                        AnalyticsHub.ensureSetUp(logger);
                        logger.debug.log("TCF client enabled.");
                        AnalyticsHub.ensureInitialized(recorder);
                        recorder.checkOnWorkerThread();
                        recorder.log().debug.log("Register tcfPrefChangeListener.");
                        // The listener and task are built once per recorder, so later runs
                        // register the same listener object again instead of a new one.
                        if (recorder.tcfListener == null) {
                            AnalyticsHub recorderOwner = (AnalyticsHub) recorder.owner;
                            recorder.tcfTask = new TcfTask(recorder, recorderOwner, 1);
                            recorder.tcfListener = new g5_2(1, recorder);
                        }
                        // Registers on the default SharedPreferences and then reads the current
                        // TCF data once, so values that were present before registration are
                        // picked up too.
                        recorder.prefs().getDefaultPreferences().registerOnSharedPreferenceChangeListener(recorder.tcfListener);
                        AnalyticsHub.ensureInitialized(recorder);
                        recorder.updateTcfData();
                    }
                }

                sn1 firstOpen = persisted.firstOpenTime;
                // First open is written only when firstOpenTime.get() reads 0, so an existing value
                // is kept.
                if (firstOpen.get() == 0L) {
                    AnalyticsHub.ensureSetUp(logger);
                    logger.verbose.logValue(startTime, "Persisting first open");
                    firstOpen.set(startTime);
                }

                AnalyticsHub.ensureInitialized(recorder);
                UploadPolicy uploadPolicy = recorder.uploadPolicy;
                if (uploadPolicy.isEnabled() && uploadPolicy.needsReset()) {
                    PersistedState ownerState = ((AnalyticsHub) uploadPolicy.owner).persistedState;
                    AnalyticsHub.ensureNotNull(ownerState);
                    ownerState.c0.set(null);
                }

                uploadSetup: {
                    // With measurement disabled, this block only logs. When collection is enabled,
                    // it reports absent permissions and a disabled receiver or job service, then
                    // logs that uploading is not possible. Nothing is changed, and startup
                    // continues after the labeled block.
                    if (!appMeasurement.isEnabled()) {
                        if (appMeasurement.isCollectionEnabled()) {
                            AnalyticsHub.ensureNotNull(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                AnalyticsHub.ensureSetUp(logger);
                                logger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AnalyticsHub.ensureSetUp(logger);
                                logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = appMeasurement.context;
                            // Receiver and service checks are skipped for instant apps and when
                            // config.skipsComponentChecks() is true.
                            if (!PackageChecks.forContext(context).isInstantApp() && !config.skipsComponentChecks()) {
                                if (!MeasurementUtils.isReceiverEnabled(context)) {
                                    AnalyticsHub.ensureSetUp(logger);
                                    logger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                boolean serviceEnabled;
                                // A null PackageManager, an unknown service name or a disabled
                                // service all count as not enabled.
                                try {
                                    PackageManager packageManager = context.getPackageManager();
                                    if (packageManager != null) {
                                        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                        serviceEnabled = serviceInfo != null && serviceInfo.enabled;
                                    } else {
                                        serviceEnabled = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    serviceEnabled = false;
                                }
                                if (!serviceEnabled) {
                                    AnalyticsHub.ensureSetUp(logger);
                                    logger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AnalyticsHub.ensureSetUp(logger);
                            logger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // With measurement enabled, app IDs are compared with the ones saved last
                        // time and consent-gated identifiers are cleared. Collection, session and
                        // service work is then started.
                        boolean noGmpAppId = TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId());
                        androidx.emoji2.text.s_2 instanceId = persisted.cachedInstanceId;
                        appIds: {
                            // The ID block is skipped only when both the GMP app ID and the AdMob
                            // app ID are empty.
                            if (noGmpAppId) {
                                AppMetadata current = appMeasurement.getMetadata();
                                current.checkInitialized();
                                if (TextUtils.isEmpty(current.admobAppId)) {
                                    break appIds;
                                }
                            }
                            appMeasurement.verifySetup();
                            String gmpAppId = appMeasurement.getMetadata().getGmpAppId();
                            persisted.checkOnWorkerThread();
                            String storedGmpAppId = persisted.getPreferences().getString("gmp_app_id", null);
                            AppMetadata current = appMeasurement.getMetadata();
                            current.checkInitialized();
                            String admobAppId = current.admobAppId;
                            persisted.checkOnWorkerThread();
                            // When the IDs changed, the preferences are wiped, and
                            // measurementEnabled is written back only if it was non-null. The
                            // local store is cleared and the service connection restarted. First
                            // open is reset to this start time and the cached instance ID is
                            // dropped.
                            if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId,
                                    persisted.getPreferences().getString("admob_app_id", null))) {
                                AnalyticsHub.ensureSetUp(logger);
                                logger.info.log("Rechecking which service to use due to a GMP App Id change");
                                persisted.checkOnWorkerThread();
                                Boolean measurementEnabled = persisted.getMeasurementEnabled();
                                SharedPreferences.Editor editor = persisted.getPreferences().edit();
                                // clear() removes every key in these preferences, including
                                // gmp_app_id and admob_app_id, which are written again just below.
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    persisted.setMeasurementEnabled(measurementEnabled);
                                }
                                AnalyticsHub.ensureInitialized(appMeasurement.localStore);
                                appMeasurement.localStore.clear();
                                appMeasurement.serviceConnector.disconnect();
                                appMeasurement.serviceConnector.connectIfNeeded();
                                firstOpen.set(startTime);
                                instanceId.set(null);
                            }
                            // The current IDs are saved whether or not they changed, so the next
                            // startup compares against them. apply() writes asynchronously.
                            String newGmpAppId = appMeasurement.getMetadata().getGmpAppId();
                            persisted.checkOnWorkerThread();
                            SharedPreferences.Editor editor = persisted.getPreferences().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();

                            AppMetadata latest = appMeasurement.getMetadata();
                            latest.checkInitialized();
                            String newAdmobAppId = latest.admobAppId;
                            persisted.checkOnWorkerThread();
                            SharedPreferences.Editor editor2 = persisted.getPreferences().edit();
                            editor2.putString("admob_app_id", newAdmobAppId);
                            editor2.apply();
                        }

                        // Without analytics storage consent, the cached instance ID is dropped
                        // before it is handed to the recorder.
                        if (!persisted.getConsent().isGranted(analyticsStorage)) {
                            instanceId.set(null);
                        }

                        AnalyticsHub.ensureInitialized(recorder);
                        recorder.setCachedInstanceId(instanceId.get());
                        AnalyticsHub.ensureNotNull(utils);
                        boolean hasRemoteConfig = false;
                        // Remote Config is detected by loading its class through the app's class
                        // loader; a ClassNotFoundException leaves hasRemoteConfig false.
                        try {
                            utils.context().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException e) {
                        }

                        // When Remote Config is absent, stored feature rollouts are cleared with a
                        // warning.
                        if (!hasRemoteConfig) {
                            androidx.emoji2.text.s_2 featureRollouts = persisted.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.get())) {
                                AnalyticsHub.ensureSetUp(logger);
                                logger.warning.log("Remote config removed with active feature rollouts");
                                featureRollouts.set(null);
                            }
                        }

                        // With both app IDs empty, the labeled break skips collection, session and
                        // service startup.
                        if (TextUtils.isEmpty(appMeasurement.getMetadata().getGmpAppId())) {
                            AppMetadata current = appMeasurement.getMetadata();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.admobAppId)) {
                                break uploadSetup;
                            }
                        }

                        // deferred_analytics_collection is written only when it is not already
                        // stored and config has no collection default. It holds the opposite of
                        // collection being enabled; for example, collection off stores true.
                        boolean flag = appMeasurement.isCollectionEnabled();
                        SharedPreferences preferences = persisted.preferences;
                        if ((preferences == null || !preferences.contains("deferred_analytics_collection"))
                                && !config.hasCollectionDefault()) {
                            persisted.setDeferredCollection(!flag);
                        }

                        if (flag) {
                            AnalyticsHub.ensureInitialized(recorder);
                            recorder.onCollectionEnabled();
                        }

                        SessionManager sessionManager = appMeasurement.sessionManager;
                        AnalyticsHub.ensureInitialized(sessionManager);
                        sessionManager.timer.beginSession();

                        appMeasurement.getServiceConnector().requestValue(new AtomicReference<>());
                        ServiceConnector serviceConnector = appMeasurement.getServiceConnector();
                        Bundle defaultParams = persisted.defaultEventParameters.get();
                        // The worker-thread and initialization checks come before buildAppInfo, in
                        // the same order used for the other connector calls in this class.
                        serviceConnector.checkOnWorkerThread();
                        serviceConnector.checkInitialized();
                        AppInfo appInfo = serviceConnector.buildAppInfo(false);
                        serviceConnector.runOrQueue(new MultiRunnable(serviceConnector, appInfo, defaultParams, 26));
                    }
                }

                ia_2.a();
                if (config.isEnabled(null, FeatureFlags.TRIGGER_RECEIVER)) {
                    AnalyticsHub.ensureNotNull(utils);
                    if (utils.canUseTriggers()) {
                        AnalyticsHub.ensureInitialized(recorder);
                        // The trigger worker runs on its own new Thread, so startup does not wait
                        // for it.
                        TriggerWorker triggerWorker = new TriggerWorker(recorder, 0);
                        new Thread(triggerWorker).start();
                    }
                }

                persisted.U.set(true);
                break;
            }
            // Kind 3: for the app named by its appId, a ConditionalProperty whose property value
            // is null is removed, and any other is set. The uploader is readied first and appId
            // must be non-null. Nothing happens when no AppInfo is stored for that app.
            case 3: {
                ServiceStub stub = (ServiceStub) second;
                stub.uploader.ensureReady();
                if (((ConditionalProperty) first).property.getValue() == null) {
                    Uploader uploader = stub.uploader;
                    ConditionalProperty property = (ConditionalProperty) first;
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppInfo appInfo = uploader.loadAppInfo(appId);
                    if (appInfo != null) {
                        uploader.removeConditional(property, appInfo);
                    }
                } else {
                    Uploader uploader = stub.uploader;
                    ConditionalProperty property = (ConditionalProperty) first;
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppInfo appInfo = uploader.loadAppInfo(appId);
                    if (appInfo != null) {
                        uploader.setConditional(property, appInfo);
                    }
                }
                break;
            }
            // Kind 4: installs the interceptor from first on the hub's EventRecorder. Passing null
            // clears it and setting the same one again is allowed. Replacing a different non-null
            // interceptor fails the checkState with EventInterceptor already set.
            case 4: {
                EventRecorder recorder = ((AppMeasurementDynamiteService) second).hub.eventRecorder;
                AnalyticsHub.ensureInitialized(recorder);
                q5 interceptor = (q5) first;
                recorder.checkOnWorkerThread();
                recorder.checkInitialized();
                if (interceptor != null) {
                    q5 current = recorder.interceptor;
                    boolean notSet = true;
                    if (interceptor != current) {
                        if (current != null)
                            notSet = false;

                        Checks.checkState("EventInterceptor already set.", notSet);
                    }
                }

                recorder.interceptor = interceptor;
                break;
            }
            // Kind 5: queues triggers from the list in second on the recorder, on API 30 and up
            // only; below that nothing is queued or processed. A trigger is queued when its source
            // has no saved timestamp or the saved one is older. Example: with 100 saved for a
            // source, a trigger timestamped 150 is queued and one timestamped 100 is not.
            case 5: {
                EventRecorder recorder = (EventRecorder) first;
                List triggers = (List) second;
                recorder.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray timestamps = recorder.prefs().getTriggerTimestamps();
                    Iterator iterator = triggers.iterator();
                    while (iterator.hasNext()) {
                        TriggerUri trigger = (TriggerUri) iterator.next();
                        if (!timestamps.contains(trigger.source) || (Long) timestamps.get(trigger.source) < trigger.timestamp)
                            recorder.triggerQueue().add(trigger);
                    }
                    recorder.processTriggers();
                }
                break;
            }
            // Kind 6: stores the ID from second as the metadata's linkedId. onLinkedIdChanged runs
            // only when a non-null old ID differs from the new one. Example: null to a gives no
            // call, a to b gives one call, and a to null gives one call.
            case 6: {
                BaseComponent component = (EventRecorder) first;
                String newId = (String) second;
                AppMetadata metadata = component.metadata();
                String currentId = metadata.linkedId;

                boolean changed;
                if (currentId == null || currentId.equals(newId))
                    changed = false;
                else
                    changed = true;

                metadata.linkedId = newId;
                if (changed)
                    component.metadata().onLinkedIdChanged();
                break;
            }
            // Kind 7: answers a session ID request for the w0_2 object in first. An ID is returned
            // only when the SESSION_ID flag is on, analytics storage consent is granted, the
            // session has not expired at the current time and the stored ID is not 0. In every
            // other case e0 is called with a null Bundle, and a RemoteException from that call is
            // logged.
            case 7: {
                EventRecorder recorder = (EventRecorder) second;
                w0_2 receiver = (w0_2) first;
                SessionTracker tracker = recorder.sessionTracker();
                pa_2.F.get();
                Long sessionId = null;
                if (tracker.config().isEnabled(null, FeatureFlags.SESSION_ID)) {
                    if (tracker.prefs().getConsent().isAnalyticsGranted()) {
                        PersistedState state = tracker.prefs();
                        if (!state.isSessionExpired(System.currentTimeMillis()) && tracker.prefs().sessionId.get() != 0L) {
                            sessionId = tracker.prefs().sessionId.get();
                        }
                    } else {
                        tracker.log().notice.log("Analytics storage consent denied; will not get session id");
                    }
                } else {
                    tracker.log().notice.log("getSessionId has been disabled.");
                }

                AnalyticsHub owner = (AnalyticsHub) recorder.owner;
                if (sessionId != null) {
                    MeasurementUtils utils = owner.utils;
                    AnalyticsHub.ensureNotNull(utils);
                    utils.returnLong(receiver, sessionId);
                } else {
                    try {
                        // Declares the RemoteException for the handler below.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        receiver.e0((Bundle) null);
                    } catch (RemoteException e) {
                        Logger logger = owner.logger;
                        AnalyticsHub.ensureSetUp(logger);
                        logger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                break;
            }
            // Kind 8: stores the DMA consent from first only if canOverride allows its source over
            // the stored one; a lower-precedence consent is logged and dropped. After storing, a
            // ConnectorTask of kind 0 is queued when the DMA_SERVICE_UPDATE flag is on and
            // supportsConsentUpdate() is true; otherwise refreshConsent(false) is called.
            case 8: {
                EventRecorder recorder = (EventRecorder) second;
                DmaConsent consent = (DmaConsent) first;
                PersistedState state = recorder.prefs();
                boolean stored = false;
                state.checkOnWorkerThread();
                DmaConsent current = state.getDmaConsent();
                if (ConsentSettings.canOverride(consent.source, current.source)) {
                    SharedPreferences.Editor editor = state.getPreferences().edit();
                    // apply() writes the serialized form asynchronously, and stored is set to true
                    // without waiting for the write.
                    editor.putString("dma_consent_settings", consent.serialized);
                    editor.apply();
                    stored = true;
                }

                if (stored) {
                    Logger logger = recorder.log();
                    logger.verbose.logValue(consent, "Setting DMA consent. consent");
                    if (recorder.config().isEnabled(null, FeatureFlags.DMA_SERVICE_UPDATE)
                            && recorder.serviceConnector().supportsConsentUpdate()) {
                        ServiceConnector connector = recorder.serviceConnector();
                        connector.checkOnWorkerThread();
                        connector.checkInitialized();
                        connector.runOrQueue(new ConnectorTask(connector, 0));
                    } else {
                        recorder.serviceConnector().refreshConsent(false);
                    }
                } else {
                    Logger logger = recorder.log();
                    logger.info.logValue(consent.source, "Lower precedence consent source ignored, proposed source");
                }
                break;
            }
            // Kind 9: passes the Boolean from first to setMeasurementEnabled together with true.
            case 9: {
                EventRecorder recorder = (EventRecorder) second;
                Boolean enabled = (Boolean) first;
                recorder.setMeasurementEnabled(enabled, true);
                break;
            }
            // Kind 10: sends the ScreenInfo from first to the bound service; a null first sends
            // screen id 0 with null name and class. Without a binder, only an error is logged.
            // resetIdleTimer follows a successful send, while a RemoteException skips it and is
            // logged.
            case 10: {
                ServiceConnector connector = (ServiceConnector) second;
                ServiceBinder binder = connector.binder;
                if (binder == null) {
                    connector.log().error.log("Failed to send current screen to service");
                } else {
                    try {
                        long screenId;
                        String screenName;
                        String screenClass;
                        String packageName;
                        if (first == null) {
                            packageName = connector.context().getPackageName();
                            screenId = 0L;
                            screenName = null;
                            screenClass = null;
                        } else {
                            screenId = ((ScreenInfo) first).screenId;
                            screenName = ((ScreenInfo) first).screenName;
                            screenClass = ((ScreenInfo) first).screenClass;
                            packageName = connector.context().getPackageName();
                        }
                        binder.setCurrentScreen(screenId, screenName, screenClass, packageName);
                        connector.resetIdleTimer();
                    } catch (RemoteException e) {
                        connector.log().error.logValue(e, "Failed to send current screen to the service");
                    }
                }
                break;
            }
            // Kind 11: when the ComponentName in first disconnects, drops the binder and asks to
            // connect again. The non-null check makes a repeated disconnect notice do nothing, so
            // each lost binder leads to one reconnect.
            case 11: {
                ServiceConnector connector = ((ServiceConnectionHandler) second).connector;
                ComponentName name = (ComponentName) first;
                connector.checkOnWorkerThread();
                if (connector.binder != null) {
                    connector.binder = null;
                    connector.log().verbose.logValue(name, "Disconnected from device MeasurementService");
                    connector.checkOnWorkerThread();
                    connector.connectIfNeeded();
                }
                break;
            }
            // Kind 12: readies the uploader, appends the Runnable from second to pendingTasks
            // (creating the list on first use) and then calls processPending.
            case 12: {
                ((Uploader) first).ensureReady();
                Uploader uploader = (Uploader) first;
                Runnable runnable = (Runnable) second;
                uploader.scheduler().checkOnWorkerThread();
                if (uploader.pendingTasks == null) {
                    uploader.pendingTasks = new ArrayList<>();
                }

                uploader.pendingTasks.add(runnable);
                ((Uploader) first).processPending();
                break;
            }
            // Kind 13: sets up the Uploader's components in a fixed order: network monitor,
            // database, config source, upload state, upload helper, session helper, consent helper
            // and network helper. configSource must be non-null before it is copied into the
            // config. A count mismatch is only logged; the uploader is still marked started, the
            // database is pruned, first open is recorded if unset and onStarted is called.
            case 13: {
                Uploader uploader = (Uploader) second;
                uploader.scheduler().checkOnWorkerThread();
                uploader.networkMonitor = new NetworkMonitor(uploader);
                Database database = new Database(uploader);
                database.setUp();
                uploader.database = database;
                MeasurementConfig config = uploader.getConfig();
                ConfigSource configSource = uploader.configSource;
                Checks.checkNotNull(configSource);
                config.source = configSource;
                UploadState uploadState = new UploadState(uploader);
                uploadState.setUp();
                uploader.uploadState = uploadState;
                UploadHelper uploadHelper = new UploadHelper(uploader);
                uploadHelper.setUp();
                uploader.uploadHelper = uploadHelper;
                SessionHelper sessionHelper = new SessionHelper(uploader);
                sessionHelper.setUp();
                uploader.sessionHelper = sessionHelper;
                ConsentHelper consentHelper = new ConsentHelper(uploader);
                consentHelper.setUp();
                uploader.consentHelper = consentHelper;
                uploader.networkHelper = new NetworkHelper(uploader);
                if (uploader.expectedComponents != uploader.initializedComponents) {
                    Logger logger = uploader.log();
                    Integer expected = uploader.expectedComponents;
                    Integer initialized = uploader.initializedComponents;
                    logger.error.logValues(expected, initialized, "Not all upload components initialized");
                }

                uploader.started = true;
                uploader.scheduler().checkOnWorkerThread();
                Database currentDatabase = uploader.database;
                Uploader.ensureSetUp(currentDatabase);
                currentDatabase.prune();
                // The first open time is set to now only when firstOpenTime.get() reads 0.
                if (uploader.uploadState.firstOpenTime.get() == 0L) {
                    sn1 firstOpen = uploader.uploadState.firstOpenTime;
                    firstOpen.set(System.currentTimeMillis());
                }

                uploader.onStarted();
                break;
            }
            // Kind 14: runs the continuation in second on the finished Task in first and puts its
            // return value, or its exception, into the result task. A canceled input cancels the
            // result without calling the continuation.
            case 14: {
                if (((TaskImpl) first).canceled)
                    ((ContinuationTask) second).result.cancel();
                else {
                    Object value;
                    try {
                        value = ((ContinuationTask) second).continuation.then((Task) first);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped to its cause when the cause is
                        // an Exception. Otherwise the RuntimeExecutionException itself becomes the
                        // failure.
                        if (e.getCause() instanceof Exception)
                            ((ContinuationTask) second).result.setException((Exception) e.getCause());
                        else
                            ((ContinuationTask) second).result.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationTask) second).result.setException(e);
                        return;
                    }
                    ((ContinuationTask) second).result.setResult(value);
                }
                break;
            }
            // Kind 15: the continuation here returns a Task, whose outcome reaches the
            // ContinuationTask through its three listeners. Thrown exceptions go straight to the
            // result. A null Task fails through onFailure with a NullPointerException.
            case 15: {
                ContinuationTask continuationTask = (ContinuationTask) second;
                Task next;
                try {
                    next = (Task) continuationTask.continuation.then((Task) first);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception)
                        continuationTask.result.setException((Exception) e.getCause());
                    else
                        continuationTask.result.setException(e);
                    return;
                } catch (Exception e) {
                    continuationTask.result.setException(e);
                    return;
                }
                if (next == null)
                    continuationTask.onFailure(new NullPointerException("Continuation returned null"));
                else {
                    ListenerExecutor executor = TaskExecutors.LISTENER_EXECUTOR;
                    next.addOnCompleteListener(executor, continuationTask);
                    next.addOnSuccessListener(executor, continuationTask);
                    next.addOnFailureListener(executor, continuationTask);
                }
                break;
            }
            // Kind 16: passes the Task to the OnCompleteListener under the lock on the TaskSource
            // target, and does nothing if the listener is null. Kinds 17 and 18 do the same for
            // failure and success.
            case 16:
                synchronized (((TaskSource) second).target) {
                    Object listener = ((TaskSource) second).listener;
                    if (listener != null) {
                        ((OnCompleteListener) listener).onComplete((Task) first);
                    }
                }
                break;
            case 17:
                notifyFailure();
                break;
            case 18:
                notifySuccess();
                break;
            case 19:
                continueWithTask();
                break;
            case 20:
                runCallable();
                break;
            case 21:
                awaitAndRegisterTrigger();
                break;
            // Kind 22: hands the SyncRequest from first, together with the handler from second, to
            // the static SyncHandler.handle.
            case 22: {
                SyncRequest request = (SyncRequest) first;
                SyncHandler.handle((SyncHandler) second, request);
                break;
            }
        }
    }

    /**
     * Kind 21 is described by this class's simple name plus the callback in second, which is added
     * as a new ValueHolder after the builder's current last holder. Every other kind uses
     * Object.toString().
     */
    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 21:
                ToStringBuilder builder = new ToStringBuilder(TaskRunnable.class.getSimpleName(), 0);
                q5 callback = (q5) second;
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) builder.last).next = holder;
                builder.last = holder;
                holder.value = callback;
                return builder.toString();
        }
    }

    /**
     * Takes second, then first, then kind. kind has the same meaning as in the first constructor,
     * but the object positions are reversed.
     */
    public TaskRunnable(Object second, Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 12: the uploader goes in first and the Runnable to queue goes in second.
     */
    public TaskRunnable(Uploader uploader, Runnable runnable) {
        kind = 12;
        first = uploader;
        second = runnable;
    }
}
