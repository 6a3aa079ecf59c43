// Stand-in for the User Messaging Platform's consent store and its executor H (obfuscated names).
// The stored status says whether a consent-info update has succeeded; nothing needs consent here,
// so once it has, ads may be requested.
package c2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k_2 {
    public final Executor H = new Handler(Looper.getMainLooper())::post;
    private final SharedPreferences store;

    public k_2(Context context) {
        store = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public boolean isUpdated() {
        return store.getBoolean("updated", false);
    }

    public void setUpdated() {
        store.edit().putBoolean("updated", true).apply();
    }
}
