// Stand-in for the User Messaging Platform's consent form cache (obfuscated name): b holds the
// loaded form (none: no form is needed), a provides the form loader.
package m6;

import java.util.concurrent.atomic.AtomicReference;

public class l_2 {
    public final AtomicReference<m_2> b = new AtomicReference<>();
    public final r0_2 a;

    l_2(c_2 component) {
        a = new r0_2(() -> new k_2(component));
    }
}
