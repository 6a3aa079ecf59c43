// Stand-in for the User Messaging Platform's component holder (obfuscated name): l provides the
// consent information, f the consent form cache.
package m6;

import android.content.Context;

public class c_2 {
    public final r0_2 l;
    public final r0_2 f;

    private c_2(Context context) {
        l = new r0_2(() -> new v0_2(context));
        f = new r0_2(() -> new l_2(this));
    }

    public static c_2 j(Context context) {
        return new c_2(context.getApplicationContext());
    }
}
