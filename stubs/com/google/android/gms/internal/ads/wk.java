// Stand-in for the Google Mobile Ads SDK's native ad binder (i = its media content).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface wk {
    Object i() throws RemoteException;
}
