/*
 * Menu panel contract: getLayoutId gives the layout to inflate, bindViews wires it, and refresh
 * and setHudMode update it later.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.database.ProfileManager;

public interface MenuPanel {

    int getLayoutId();

    void bindViews(View layout, ProfileManager profileManager, HudRegistry registry);

    void refresh(ProfileManager profileManager, HudRegistry registry);

    void setHudMode(boolean active);
}
