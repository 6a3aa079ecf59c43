// Stand-in for Play services' package wrappers: asks the package manager whether this is an instant app.
package packages;

import android.content.Context;

public class PackageChecks {
    private final Context context;

    private PackageChecks(Context context) {
        this.context = context;
    }

    public static PackageChecks forContext(Context context) {
        return new PackageChecks(context);
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
