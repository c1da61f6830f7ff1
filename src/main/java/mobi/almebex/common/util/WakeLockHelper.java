/*
 * The lock is created lazily on the first acquire and kept in a static field shared by every
 * caller, so acquire and release may come from different screens.
 */
package mobi.almebex.common.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * One process-wide wake lock that keeps the screen on and bright while the HUD runs.
 */
public final class WakeLockHelper {

    private static PowerManager.WakeLock wakeLock;

    private WakeLockHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "hud:screen");
        }
        // The isHeld check keeps repeated acquires from stacking. A reference-counted lock would
        // otherwise need just as many releases.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public static void releaseWakeLock() {
        // Does nothing before the first acquire or once the lock is already released.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
