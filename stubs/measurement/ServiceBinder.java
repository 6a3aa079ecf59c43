// Stand-in for Play services' measurement service interface, bound to the device's measurement
// service (a host program here): keeps the current screen it was sent.
package measurement;

import android.os.RemoteException;

public class ServiceBinder {
    public long screenId;
    public String screenName;
    public String screenClass;
    public String packageName;

    public void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.packageName = packageName;
    }
}
