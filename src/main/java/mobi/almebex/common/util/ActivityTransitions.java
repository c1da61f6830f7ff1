/*
 * Static helpers that replace the pending window animation with platform animations: a cross-fade
 * when moving forward, and a slide to the right when going back.
 */
package mobi.almebex.common.util;

import android.app.Activity;

/**
 * Window transitions to call right after startActivity (forward) or finish (backward).
 */
public final class ActivityTransitions {

    private ActivityTransitions() {
    }

    public static void fadeForward(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void slideBackward(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
