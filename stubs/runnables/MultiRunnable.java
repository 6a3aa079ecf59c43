// Stand-in for a Play services measurement service call (app info and default event parameters);
// there is no measurement service here, so it sends nothing.
package runnables;

import android.os.Bundle;
import measurement.AppInfo;
import measurement.ServiceConnector;

public class MultiRunnable implements Runnable {
    public MultiRunnable(ServiceConnector connector, AppInfo appInfo, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
