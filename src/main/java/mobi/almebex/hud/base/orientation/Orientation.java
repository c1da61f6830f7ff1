/*
 * Maps stored orientation codes to ActivityInfo screen orientation constants.
 */
package mobi.almebex.hud.base.orientation;

import android.content.pm.ActivityInfo;

public enum Orientation {
    /**
     * SCREEN_ORIENTATION_SENSOR lets the device sensor choose between landscape and portrait.
     */
    LANDSCAPE_PORTRAIT(0, ActivityInfo.SCREEN_ORIENTATION_SENSOR),
    LANDSCAPE(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    PORTRAIT(2, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    private final int code;
    private final int screenOrientation;

    Orientation(int code, int screenOrientation) {
        this.code = code;
        this.screenOrientation = screenOrientation;
    }

    public int getCode() {
        return code;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Unknown codes fall back to LANDSCAPE_PORTRAIT, the same result as 0 from a missing key.
     */
    public static Orientation fromCode(int code) {
        for (Orientation o : Orientation.values()) {
            if (o.code == code) {
                return o;
            }
        }
        return LANDSCAPE_PORTRAIT;
    }
}
