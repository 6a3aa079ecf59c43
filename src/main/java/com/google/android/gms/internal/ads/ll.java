/*
 * Handles a message holding a map: it reads the URL under key "u", logs and stops if the URL is
 * missing, and otherwise passes the view's context, a value taken from the view and the URL to
 * j5.x_2, then calls b().
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class ll implements ol {
    public static final ll INSTANCE = new ll();

    @Override
    public final void b(Object object, Map map) {
        yx view = (yx) object;
        String url = (String) map.get("u");
        if (url == null) {
            j5.f0_2.j("URL missing from httpTrack GMSG.");
            return;
        }
        new j5.x_2(view.getContext(), ((kx) view).m().E, url).b();
    }
}
