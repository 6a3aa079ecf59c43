// Stand-in for Play services' measurement component base: reaches the hub (owner) and its parts.
package measurement;

import android.content.Context;

public abstract class BaseComponent implements Component {
    public Object owner;
    public boolean initialized;

    protected BaseComponent(AnalyticsHub hub) {
        owner = hub;
    }

    private AnalyticsHub hub() {
        return (AnalyticsHub) owner;
    }

    @Override
    public void prepare() {
    }

    @Override
    public Scheduler scheduler() {
        return hub().scheduler;
    }

    public AppMetadata metadata() {
        return hub().metadata;
    }

    public MeasurementConfig config() {
        return hub().config;
    }

    public PersistedState prefs() {
        return hub().persistedState;
    }

    public Logger log() {
        return hub().logger;
    }

    public Context context() {
        return hub().context;
    }

    public void checkOnWorkerThread() {
        scheduler().checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
