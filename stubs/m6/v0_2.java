// Stand-in for the User Messaging Platform's ConsentInformation implementation (obfuscated name):
// c = lock, d = update in flight, b = consent store.
package m6;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class v0_2 implements ConsentInformation {
    public final Object c = new Object();
    public boolean d;
    public final c2.k_2 b;

    public v0_2(Context context) {
        b = new c2.k_2(context);
    }

    @Override
    public boolean canRequestAds() {
        return b.isUpdated();
    }
}
