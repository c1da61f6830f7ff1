package mobi.almebex.hud;

import gps.hud.R;

public final class StyleableAttrs {

    /** ui/view/TileView: 0 image, 1 name (the text), 2 orientation. */
    public static final int[] ImageNameView = R.styleable.ImageNameView;

    private StyleableAttrs() {
    }
}
