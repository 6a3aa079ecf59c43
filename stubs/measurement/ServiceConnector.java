// Stand-in for Play services' measurement service connection: connecting holds a stand-in
// ServiceBinder; calls run while a binder is held and wait in a queue otherwise.
package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ServiceConnector extends BaseComponent {
    public ServiceBinder binder;
    public final List<Runnable> queue = new ArrayList<>();

    public ServiceConnector(AnalyticsHub hub) {
        super(hub);
    }

    public void initialize() {
        initialized = true;
    }

    public void disconnect() {
        binder = null;
    }

    public void connectIfNeeded() {
        if (binder == null) binder = new ServiceBinder();
    }

    public void runOrQueue(Runnable call) {
        if (binder != null) call.run();
        else queue.add(call);
    }

    public void requestValue(AtomicReference<?> value) {
    }

    public AppInfo buildAppInfo(boolean missingOk) {
        return new AppInfo();
    }

    public void resetIdleTimer() {
    }

    public boolean supportsConsentUpdate() {
        return binder != null;
    }

    public void refreshConsent(boolean all) {
    }
}
