// Stand-in for two User Messaging Platform internals that share this obfuscated name: the listener
// that shows a loaded consent form, then reports its dismissal, and the form loader (F = form,
// E = component).
package m6;

import android.app.Activity;

import consent.ConsentResult;

public class k_2 {
    public m_2 F;
    public Object E;
    final ConsentResult.Listener dismissed;

    public k_2(Activity activity, ConsentResult.Listener dismissed) {
        this.dismissed = dismissed;
    }

    k_2(c_2 component) {
        E = component;
        dismissed = null;
    }
}
