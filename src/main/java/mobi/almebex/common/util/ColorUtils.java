/*
 * Static helpers for colours packed as ARGB ints.
 */
package mobi.almebex.common.util;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The colour's RGB with the given alpha (0..255) in place of its own.
     */
    public static int withAlpha(int color, int alpha) {
        // Keeps the low three bytes and shifts alpha into the top byte. For example, 0xFF336699
        // with alpha 128 gives 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Black for a light colour, white for a dark one (perceived brightness, ITU-R BT.601).
     */
    public static int contrastingColor(int color) {
        // The weights sum to 1000, so brightness stays in 0..255. Pure red gives 255*299/1000 =
        // 76, which is under 128, so white is returned.
        int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return brightness >= 128 ? Color.BLACK : Color.WHITE;
    }
}
