// Stand-in for Play services' measurement hub (the Firebase Analytics client core): holds its parts.
package measurement;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public class AnalyticsHub {
    public Context context;
    public Scheduler scheduler = new Scheduler();
    public Logger logger = new Logger();
    public MeasurementConfig config = new MeasurementConfig();
    public PersistedState persistedState = new PersistedState(this);
    public MeasurementUtils utils = new MeasurementUtils(this);
    public EventTracker eventTracker;
    public AppMetadata metadata;
    public LocalStore localStore;
    public ServiceConnector serviceConnector;
    public EventRecorder eventRecorder = new EventRecorder(this);
    public SessionManager sessionManager = new SessionManager(this);
    public String appIdOverride;
    public int expectedComponents = 3;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean started;
    public long startTime = System.currentTimeMillis();

    public static void ensureSetUp(Object part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public static void ensureNotNull(Object part) {
        ensureSetUp(part);
    }

    public static void ensureInitialized(Object part) {
        ensureSetUp(part);
    }

    public AppMetadata getMetadata() {
        ensureInitialized(metadata);
        return metadata;
    }

    public ServiceConnector getServiceConnector() {
        ensureInitialized(serviceConnector);
        return serviceConnector;
    }

    public void verifySetup() {
        if (!started) throw new IllegalStateException("AppMeasurement is not initialized");
    }

    /** Uploading needs the network permissions. */
    public boolean isEnabled() {
        return utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    public boolean isCollectionEnabled() {
        return !Boolean.FALSE.equals(persistedState.getMeasurementEnabled());
    }
}
