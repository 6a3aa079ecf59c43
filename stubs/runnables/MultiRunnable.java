// Stand-in for a Play services measurement service call (app info and default event parameters);
// the stand-in service binder takes only the current screen, so it sends nothing.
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
