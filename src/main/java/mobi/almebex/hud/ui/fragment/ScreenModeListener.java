/*
 * Callback that receives the new ScreenMode when the service broadcasts a screen-mode change.
 */
package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.base.service.screen.ScreenMode;

public interface ScreenModeListener {
    void onScreenModeChanged(ScreenMode screenMode);
}
