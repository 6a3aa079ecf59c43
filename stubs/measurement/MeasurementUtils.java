// Stand-in for Play services' measurement utilities: permissions, receiver and debug checks.
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.w0_2;
import java.util.Objects;

public class MeasurementUtils extends BaseComponent {
    public MeasurementUtils(AnalyticsHub hub) {
        super(hub);
    }

    public boolean isDebugTarget(String packageName, String debugPackage) {
        return packageName != null && packageName.equals(debugPackage);
    }

    public boolean canUseTriggers() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public boolean hasPermission(String permission) {
        return context().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context,
                    "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !Objects.equals(gmpAppId, storedGmpAppId) || !Objects.equals(admobAppId, storedAdmobAppId);
    }

    public void returnLong(w0_2 receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        receiver.e0(bundle);
    }
}
