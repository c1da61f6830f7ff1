/*
 * Fills a ColorsView with a fixed list of favourite colours, in array order.
 */
package mobi.almebex.hud;

import mobi.almebex.hud.ui.view.ColorsView;

public final class ColorsViewInitializer {

    /**
     * Every entry has an alpha byte of 0xFF, so all of them are fully opaque.
     */
    private static final int[] FAVOURITE_COLORS = {
            0xFFFFFFFF, 0xFFFF3725, 0xFF30964E, 0xFF2BA3A1, 0xFFFFC107
    };

    private ColorsViewInitializer() {
    }

    public static void applyFavColors(ColorsView view) {
        for (int color : FAVOURITE_COLORS) {
            view.addColor(color);
        }
    }
}
