// Stand-in for Play services' measurement feature flags.
package measurement;

public final class FeatureFlags {
    public static final Flag TRIGGER_TIMESTAMPS = new Flag(), TRIGGER_RECEIVER = new Flag(), CONSENT_STATES = new Flag(),
            CONSENT_PRECEDENCE = new Flag(), TCF_DATA = new Flag(), SESSION_ID = new Flag(), DMA_SERVICE_UPDATE = new Flag();
}
