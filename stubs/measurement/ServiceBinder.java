// Stand-in for Play services' measurement service interface.
package measurement;

import android.os.RemoteException;

public interface ServiceBinder {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
