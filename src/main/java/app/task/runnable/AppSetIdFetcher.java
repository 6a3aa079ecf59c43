/*
 * Gives access to the private "app_set_id_storage" preferences and records when the app set ID was
 * last used, failing with a checked exception when the write does not stick.
 */
package app.task.runnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Holds the context whose preferences keep the app set ID (see TaskRunnable kind 0). */
public class AppSetIdFetcher {

    public final Context context;

    public AppSetIdFetcher(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public static void updateLastUsedTime(Context context) throws AppSetIdException {
        // commit writes synchronously and reports failure, which apply would not, so the failure
        // can be logged and thrown.
        if (!getPrefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            Log.e("AppSet", "Failed to store app set ID last used time for App " + context.getPackageName());
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
