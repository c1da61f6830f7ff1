/*
 * Maps stored codes 1 and 2 to 12- or 24-hour clocks; the underscore makes the names legal
 * identifiers.
 */
package mobi.almebex.hud.base.orientation;

import android.content.Context;

public enum HourFormat {
    _12(1),
    _24(2);

    private int code;

    HourFormat(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any other code, such as 0, follows the device's 24-hour setting.
     */
    public static HourFormat fromCode(Context context, int code) {
        for (HourFormat h : HourFormat.values()) {
            if (h.getCode() == code) {
                return h;
            }
        }
        return Setting.detectHourFormat(context);
    }
}
