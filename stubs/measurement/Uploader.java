// Stand-in for Play services' measurement uploader: its parts, stored app infos (once started, the
// app's own, under its package) and pending tasks.
package measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Uploader extends BaseComponent {
    public final Map<String, AppInfo> apps = new HashMap<>();
    public List<Runnable> pendingTasks;
    public NetworkMonitor networkMonitor;
    public Database database;
    public ConfigSource configSource = new ConfigSource();
    public UploadState uploadState;
    public UploadHelper uploadHelper;
    public SessionHelper sessionHelper;
    public ConsentHelper consentHelper;
    public NetworkHelper networkHelper;
    public int expectedComponents;
    public int initializedComponents;
    public boolean started;

    public Uploader(AnalyticsHub hub) {
        super(hub);
    }

    public static void ensureSetUp(Object part) {
        AnalyticsHub.ensureSetUp(part);
    }

    public void ensureReady() {
        if (!started) throw new IllegalStateException("UploadController is not initialized");
    }

    public MeasurementConfig getConfig() {
        return config();
    }

    /**
     * The lookup reads only this in-memory map, so it gives null until onStarted or a put adds the
     * app; the real uploader reads app info from its database.
     */
    public AppInfo loadAppInfo(String appId) {
        return apps.get(appId);
    }

    public void setConditional(ConditionalProperty property, AppInfo app) {
        app.conditionals.put(property.property.getKey(), property);
    }

    public void removeConditional(ConditionalProperty property, AppInfo app) {
        app.conditionals.remove(property.property.getKey());
    }

    public void processPending() {
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) task.run();
    }

    public void onStarted() {
        apps.put(context().getPackageName(), new AppInfo());
    }

    /** A part that counts as created when constructed and as initialized once set up. */
    public static class Part {
        private final Uploader uploader;

        public Part(Uploader uploader) {
            this.uploader = uploader;
            uploader.expectedComponents++;
        }

        public void setUp() {
            uploader.initializedComponents++;
        }
    }
}
