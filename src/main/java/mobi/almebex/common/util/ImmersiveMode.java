/*
 * Sets or clears the decor view's system UI flags to hide or show the status and navigation bars.
 */
package mobi.almebex.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Hides the status and navigation bars; on API 19+ they stay hidden until swiped in (sticky).
 */
public final class ImmersiveMode {

    private ImmersiveMode() {
    }

    public static void enableImmersive(Activity activity) {
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The sticky flag exists only from KitKat on, so only those versions get it. Older
            // ones get just the hide flags, which the next user touch clears.
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static void disableImmersive(Activity activity) {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag set by enableImmersive at
        // once.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
