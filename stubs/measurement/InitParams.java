// Stand-in for Play services' measurement start-up parameters.
package measurement;

import com.google.android.gms.internal.measurement.d1_2;

public class InitParams {
    public long version;
    public d1_2 launchParams;
}
