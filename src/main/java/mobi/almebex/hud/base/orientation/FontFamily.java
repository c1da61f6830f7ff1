/*
 * Maps stored font codes 1 to 4 to FontType typefaces.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.grid.FontType;

public enum FontFamily {
    ROBOTO_THIN(1, FontType.ROBOTO_THIN),
    ROBOTO_LIGHT(2, FontType.ROBOTO_LIGHT),
    ROBOTO_BOLD(3, FontType.ROBOTO_BOLD),
    DIGITAL(4, FontType.DIGITAL);

    private int code;
    private FontType typeface;

    FontFamily(int code, FontType typeface) {
        this.code = code;
        this.typeface = typeface;
    }

    public int getCode() {
        return code;
    }

    public FontType getTypeface() {
        return typeface;
    }

    /**
     * Code 0 from a missing key, or any code outside 1 to 4, falls back to ROBOTO_LIGHT rather
     * than to the first constant, ROBOTO_THIN.
     */
    public static FontFamily fromCode(int code) {
        for (FontFamily f : FontFamily.values()) {
            if (f.getCode() == code) {
                return f;
            }
        }
        return ROBOTO_LIGHT;
    }
}
