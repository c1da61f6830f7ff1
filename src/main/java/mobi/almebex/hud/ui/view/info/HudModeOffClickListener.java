package mobi.almebex.hud.ui.view.info;

import android.view.View;

/**
 * Reports to InfoLayersListener.onHudModeOffRequested. The view itself is not removed here.
 */
class HudModeOffClickListener implements View.OnClickListener {
  final HudModeInfoView owner;

  HudModeOffClickListener(HudModeInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    InfoViewListener listener = owner.getListener();
    if (listener != null) {
      listener.requestHudModeOff();
    }
  }
}
