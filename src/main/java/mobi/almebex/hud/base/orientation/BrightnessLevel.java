/*
 * Maps stored brightness codes 0 and 10 to levels -1 and 1.
 */
package mobi.almebex.hud.base.orientation;

public enum BrightnessLevel {
    DEFAULT(0, -1),
    MAX(10, 1);

    private int code;
    private float level;

    BrightnessLevel(int code, float level) {
        this.code = code;
        this.level = level;
    }

    public int getCode() {
        return code;
    }

    public float getLevel() {
        return level;
    }

    /**
     * Any code other than 0 or 10 falls back to DEFAULT, e.g. 5 gives DEFAULT.
     */
    public static BrightnessLevel fromCode(int code) {
        for (BrightnessLevel b : BrightnessLevel.values()) {
            if (b.getCode() == code) {
                return b;
            }
        }
        return DEFAULT;
    }
}
