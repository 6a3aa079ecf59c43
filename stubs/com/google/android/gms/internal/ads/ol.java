// Stand-in for the ads SDK's GMSG handler (obfuscated name): b() handles a message for a view.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface ol {
    void b(Object view, Map params);
}
