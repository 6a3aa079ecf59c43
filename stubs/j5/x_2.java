// Stand-in for the ads SDK's URL pinger (obfuscated name): b() sends a GET to the URL on a
// background thread, with the SDK version in the User-Agent.
package j5;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class x_2 {
    private final Context context;
    private final String version;
    private final String url;

    public x_2(Context context, String version, String url) {
        this.context = context;
        this.version = version;
        this.url = url;
    }

    public void b() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("User-Agent", context.getPackageName() + " ads/" + version);
                int status = connection.getResponseCode();
                connection.disconnect();
                f0_2.a("Pinged " + url + ": " + status);
            } catch (IOException e) {
                f0_2.k("Error pinging " + url, e);
            }
        }).start();
    }
}
