// Stand-in for Play services' measurement consent settings: states per type and their source (a
// lower source takes precedence; 100 = nothing stored).
package measurement;

import android.os.Bundle;
import java.util.EnumMap;

public class ConsentSettings {
    public final EnumMap<ConsentType, ConsentState> states;
    public final int source;

    public ConsentSettings(EnumMap<ConsentType, ConsentState> states, int source) {
        this.states = states;
        this.source = source;
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
        this(new EnumMap<>(ConsentType.class), source);
        states.put(ConsentType.AD_STORAGE, ConsentState.of(adStorage));
        states.put(ConsentType.ANALYTICS_STORAGE, ConsentState.of(analyticsStorage));
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return new ConsentSettings(flag(bundle, "ad_storage"), flag(bundle, "analytics_storage"), source);
    }

    static Boolean flag(Bundle bundle, String key) {
        String value = bundle.getString(key);
        return value == null ? null : value.equals("granted");
    }

    public boolean hasSettings() {
        for (ConsentState s : states.values()) if (s != ConsentState.UNINITIALIZED) return true;
        return false;
    }

    public static boolean canOverride(int newSource, int storedSource) {
        return newSource <= storedSource;
    }

    public boolean isGranted(ConsentType type) {
        return states.get(type) != ConsentState.DENIED;
    }

    public boolean isAnalyticsGranted() {
        return isGranted(ConsentType.ANALYTICS_STORAGE);
    }
}
