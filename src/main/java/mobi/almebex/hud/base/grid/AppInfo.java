/*
 * Returns the app's own version name from PackageManager. If the lookup fails, it logs the
 * exception and returns an empty string.
 */
package mobi.almebex.hud.base.grid;

import android.content.Context;
import android.content.pm.PackageManager;

import mobi.almebex.common.util.Logger;

public class AppInfo {
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Stays empty when the package info can't be found, so callers get "" rather than an
        // exception.
        String version = "";
        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        return version;
    }
}
