// Stand-in for Play services' measurement config: every feature flag is on; the manifest settings.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class MeasurementConfig {
    public final Map<String, Boolean> settings = new HashMap<>();
    public String debugAppPackage;
    public ConfigSource source;

    public boolean isEnabled(String appId, Flag flag) {
        return true;
    }

    public Boolean getBoolean(String key) {
        return settings.get(key);
    }

    public ConsentState getConsentDefault(String key) {
        return ConsentState.of(getBoolean(key));
    }

    public boolean skipsComponentChecks() {
        return false;
    }

    public boolean hasCollectionDefault() {
        return settings.containsKey("firebase_analytics_collection_enabled");
    }
}
