package mobi.almebex.hud.ui.view.info;

import android.view.View;

import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.screen.PrefsHelper;

/**
 * On close, stores false under SHOW_HUD_MODE_INFO in preferences first, then closes and dismisses
 * the prompt through its owner.
 */
class HudModeCloseClickListener implements View.OnClickListener {
  final HudModeInfoView owner;

  HudModeCloseClickListener(HudModeInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    PrefsHelper.setBoolean(owner.getContext(), PrefKey.SHOW_HUD_MODE_INFO, false);
    owner.closeHudModeInfo();
  }
}
