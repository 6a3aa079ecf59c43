// Stand-in for the User Messaging Platform's ConsentInformation implementation (obfuscated name):
// a() = canRequestAds(), c = lock, d = update in flight, b = consent store.
package m6;

import android.content.Context;

public class v0_2 implements y7.b_2 {
    public final Object c = new Object();
    public boolean d;
    public final c2.k_2 b;

    public v0_2(Context context) {
        b = new c2.k_2(context);
    }

    public boolean a() {
        return b.a();
    }
}
