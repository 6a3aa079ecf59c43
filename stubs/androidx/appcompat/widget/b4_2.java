// Stand-in for a User Messaging Platform internal that shares this obfuscated name with AndroidX:
// I provides the loader of the given consent form.
package androidx.appcompat.widget;

import m6.c_2;
import m6.i_2;
import m6.m_2;
import m6.r0_2;

public class b4_2 {
    public final r0_2 I;

    public b4_2(c_2 component, m_2 form) {
        I = new r0_2(i_2::new);
    }
}
