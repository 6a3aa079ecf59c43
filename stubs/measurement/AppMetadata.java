// Stand-in for Play services' measurement app metadata: package, app IDs (AdMob's from the
// manifest) and linked ID.
package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetadata extends BaseComponent {
    public String packageName;
    public String gmpAppId;
    public String admobAppId;
    public String linkedId;

    public AppMetadata(AnalyticsHub hub, long version) {
        super(hub);
    }

    public void initialize() {
    }

    public void onInitialize() {
        packageName = context().getPackageName();
        try {
            Bundle meta = context().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (meta != null) admobAppId = meta.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public String getAppPackageName() {
        return packageName;
    }

    public String getGmpAppId() {
        checkInitialized();
        return gmpAppId;
    }

    public void onLinkedIdChanged() {
    }
}
