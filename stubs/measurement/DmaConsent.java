// Stand-in for Play services' measurement DMA consent: ad user data state, source and its stored form.
package measurement;

import android.os.Bundle;
import java.util.EnumMap;

public class DmaConsent {
    public final ConsentState adUserData;
    public final int source;
    public final String serialized;

    public DmaConsent(EnumMap<ConsentType, ConsentState> states, int source, Boolean dmaRegion, String purposes) {
        ConsentState state = states.get(ConsentType.AD_USER_DATA);
        adUserData = state == null ? ConsentState.UNINITIALIZED : state;
        this.source = source;
        serialized = source + ";" + adUserData + ";" + dmaRegion + ";" + purposes;
    }

    public DmaConsent(Boolean adUserData, int source, Boolean dmaRegion, String purposes) {
        this(new EnumMap<>(java.util.Map.of(ConsentType.AD_USER_DATA, ConsentState.of(adUserData))), source, dmaRegion, purposes);
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        return new DmaConsent(ConsentSettings.flag(bundle, "ad_user_data"), source, null, null);
    }

    /** Reads back the stored form (serialized). */
    public static DmaConsent fromSerialized(String stored) {
        String[] parts = stored.split(";", 4);
        return new DmaConsent(new EnumMap<>(java.util.Map.of(ConsentType.AD_USER_DATA, ConsentState.valueOf(parts[1]))),
                Integer.parseInt(parts[0]), parts[2].equals("null") ? null : Boolean.valueOf(parts[2]),
                parts[3].equals("null") ? null : parts[3]);
    }

    public static Boolean personalizedAds(Bundle bundle) {
        return ConsentSettings.flag(bundle, "ad_personalization");
    }

    public boolean hasSettings() {
        return adUserData != ConsentState.UNINITIALIZED;
    }

    @Override
    public String toString() {
        return serialized;
    }
}
