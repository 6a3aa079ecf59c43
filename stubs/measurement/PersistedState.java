// Stand-in for Play services' measurement persisted state: its preferences file and held values.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import androidx.emoji2.text.s_2;
import com.google.android.gms.internal.ads.sn1;
import java.util.EnumMap;

public class PersistedState extends BaseComponent {
    public SharedPreferences preferences;
    public ConsentSettings consent = new ConsentSettings(new EnumMap<>(ConsentType.class), 100);
    public final s_2 allowPersonalizedAds = new s_2(), c0 = new s_2(), cachedInstanceId = new s_2(), featureRollouts = new s_2();
    public final sn1 firstOpenTime = new sn1(), sessionId = new sn1();
    public final BundleValue defaultEventParameters = new BundleValue();
    public final BooleanValue U = new BooleanValue();
    public long lastActivity;
    public long sessionTimeout = 1800000;
    private SparseArray<Long> triggerTimestamps;

    public PersistedState(AnalyticsHub hub) {
        super(hub);
    }

    public void initialize() {
        preferences = context().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        triggerTimestamps = new SparseArray<>();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    public ConsentSettings getConsent() {
        return consent;
    }

    public boolean isHigherPrecedence(int source) {
        return ConsentSettings.canOverride(source, consent.source);
    }

    /** The DMA consent stored in the preferences (source 100 when none is). */
    public DmaConsent getDmaConsent() {
        String stored = preferences.getString("dma_consent_settings", null);
        return stored == null ? new DmaConsent((Boolean) null, 100, null, null) : DmaConsent.fromSerialized(stored);
    }

    public Boolean getMeasurementEnabled() {
        return preferences != null && preferences.contains("measurement_enabled") ? preferences.getBoolean("measurement_enabled", true) : null;
    }

    public void setMeasurementEnabled(Boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        (enabled == null ? editor.remove("measurement_enabled") : editor.putBoolean("measurement_enabled", enabled)).apply();
    }

    public void setDeferredCollection(boolean deferred) {
        preferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public SparseArray<Long> getTriggerTimestamps() {
        return triggerTimestamps;
    }

    public void setTriggerTimestamps(SparseArray<Long> timestamps) {
        triggerTimestamps = timestamps;
    }

    public boolean isSessionExpired(long now) {
        return now - lastActivity > sessionTimeout;
    }

    /** The default event parameters. */
    public static class BundleValue {
        public Bundle value;

        public Bundle get() {
            return value;
        }
    }

    public static class BooleanValue {
        /**
         * This stub's set ignores its value and stores nothing, unlike the real class, which
         * writes the boolean to the preferences file.
         */
        public void set(boolean value) {
        }
    }
}
