// Stand-in for the ads SDK's debug logger under an invented name; it logs like j5.f0_2.a.
package app.media;

public final class AdLog {
    public static void log(String message) {
        j5.f0_2.a(message);
    }
}
