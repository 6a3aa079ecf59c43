// Stand-in for Play services' measurement event recorder: consent, triggers, user properties and
// the event interceptor. The hub creates it initialized.
package measurement;

import android.content.SharedPreferences;
import com.google.android.gms.internal.measurement.q5;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import session.SessionTracker;

public class EventRecorder extends BaseComponent {
    public boolean registeringTrigger;
    public int triggerBackoff = 1;
    public SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public TcfTask tcfTask;
    public final UploadPolicy uploadPolicy;
    public q5 interceptor;
    public final Map<String, Object> userProperties = new HashMap<>();
    private final Collection<TriggerUri> triggers = new ArrayDeque<>();
    private final SessionTracker sessionTracker;

    public EventRecorder(AnalyticsHub hub) {
        super(hub);
        uploadPolicy = new UploadPolicy(hub);
        sessionTracker = new SessionTracker(hub);
        initialized = true;
    }

    /** Trigger URIs are registered with the platform's ad services, which this host lacks. */
    public void processTriggers() {
    }

    public Collection<TriggerUri> triggerQueue() {
        return triggers;
    }

    public void applyConsent(ConsentSettings consent, long time, boolean checkPrecedence) {
        if (!checkPrecedence || prefs().isHigherPrecedence(consent.source)) prefs().consent = consent;
    }

    public void setInitialConsent(ConsentSettings consent) {
    }

    public void applyDmaConsent(DmaConsent consent, boolean checkPrecedence) {
        if (!checkPrecedence || ConsentSettings.canOverride(consent.source, prefs().getDmaConsent().source)) {
            prefs().getPreferences().edit().putString("dma_consent_settings", consent.serialized).apply();
        }
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromApp) {
        userProperties.put(name, value);
    }

    public void updateTcfData() {
    }

    public void setCachedInstanceId(String id) {
    }

    public void onCollectionEnabled() {
    }

    public SessionTracker sessionTracker() {
        return sessionTracker;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
        prefs().setMeasurementEnabled(enabled);
    }

    public ServiceConnector serviceConnector() {
        return ((AnalyticsHub) owner).serviceConnector;
    }
}
