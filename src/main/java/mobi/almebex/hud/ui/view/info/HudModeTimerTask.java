package mobi.almebex.hud.ui.view.info;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread; requestHide only posts to the host view, and setEnabled(false)
 * keeps the layer from being shown again.
 */
class HudModeTimerTask extends TimerTask {
  final HudModeInfoLayer owner;

  HudModeTimerTask(HudModeInfoLayer owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.requestHide();
    owner.setEnabled(false);
  }
}
