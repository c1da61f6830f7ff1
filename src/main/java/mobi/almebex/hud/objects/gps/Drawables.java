package mobi.almebex.hud.objects.gps;

import gps.hud.R;

public final class Drawables {

    /** World map in the equirectangular projection the map object draws its position on. */
    public static final int mercator_map = R.drawable.mercator_map;

    private Drawables() {
    }
}
