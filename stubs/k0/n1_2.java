// Stand-in for the User Messaging Platform's consent-info update task (obfuscated name): the
// update succeeds, with no consent required, and the success listener runs.
package k0;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;

public class n1_2 implements Runnable {
    private final c2.k_2 store;
    private final Runnable success;

    public n1_2(c2.k_2 store, Activity activity, ConsentRequestParameters params, Runnable success, Object failure, int id) {
        this.store = store;
        this.success = success;
    }

    @Override
    public void run() {
        store.setUpdated();
        success.run();
    }
}
