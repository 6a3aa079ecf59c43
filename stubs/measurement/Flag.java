// Stand-in for a Play services measurement feature flag (MeasurementConfig has every flag on).
package measurement;

public class Flag {
}
