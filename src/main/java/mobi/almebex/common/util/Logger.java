/*
 * Writes app messages to logcat at debug, info, warning and error levels, all tagged with TAG.
 */
package mobi.almebex.common.util;

import android.util.Log;

/**
 * Static wrappers around android.util.Log under one tag.
 */
public final class Logger {

    private static final String TAG = "HUD";

    private Logger() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logException(Throwable throwable) {
        // The throwable's toString becomes the message, and passing the throwable as well makes
        // logcat print its stack trace.
        Log.e(TAG, throwable.toString(), throwable);
    }
}
