package mobi.almebex.hud.ui.view.info;

import android.view.View;

/**
 * A tap anywhere on the prompt's root closes it through closeHudModeInfo, the same path back
 * takes.
 */
class HudModeRootClickListener implements View.OnClickListener {
  final HudModeInfoView owner;

  HudModeRootClickListener(HudModeInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.closeHudModeInfo();
  }
}
