/*
 * Maps stored alignment codes to android.view.Gravity flag sets; the platform class is written
 * fully qualified because this enum shares its name.
 */
package mobi.almebex.hud.base.orientation;

public enum Gravity {
    LEFT(0, android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL),
    CENTER(1, android.view.Gravity.CENTER),
    RIGHT(2, android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);

    private int code;
    private int androidGravity;

    Gravity(int code, int androidGravity) {
        this.code = code;
        this.androidGravity = androidGravity;
    }

    public int getCode() {
        return code;
    }

    public int getAndroidGravity() {
        return androidGravity;
    }

    /**
     * Unknown codes fall back to LEFT, which also centers vertically.
     */
    public static Gravity fromCode(int code) {
        for (Gravity g : Gravity.values()) {
            if (g.getCode() == code) {
                return g;
            }
        }
        return LEFT;
    }
}
