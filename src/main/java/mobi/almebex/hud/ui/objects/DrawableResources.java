package mobi.almebex.hud.ui.objects;

import gps.hud.R;

public final class DrawableResources {

    public static final int ic_action_gps = R.drawable.ic_action_gps;

    private DrawableResources() {
    }
}
