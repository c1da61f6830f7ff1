package mobi.almebex.hud.base.orientation;

/**
 * An unknown code falls back to LANDSCAPE_PORTRAIT, which also owns code 0.
 */
public enum Orientation {
    LANDSCAPE_PORTRAIT(0, 4),
    LANDSCAPE(1, 0),
    PORTRAIT(2, 1);

    private final int code;
    private final int angle;

    Orientation(int code, int angle) {
        this.code = code;
        this.angle = angle;
    }

    public int getCode() {
        return code;
    }

    public int getAngle() {
        return angle;
    }

    public static Orientation fromCode(int code) {
        for (Orientation o : Orientation.values()) {
            if (o.code == code) {
                return o;
            }
        }
        return LANDSCAPE_PORTRAIT;
    }
}
