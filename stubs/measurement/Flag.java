// Stand-in for a Play services measurement feature flag (on when MeasurementConfig lists it).
package measurement;

public class Flag {
}
