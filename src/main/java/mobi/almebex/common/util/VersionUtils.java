/*
 * Tells whether the device runs Android Lollipop (API 21) or later.
 */
package mobi.almebex.common.util;

import android.os.Build;

public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
