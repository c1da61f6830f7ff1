/*
 * Layer for HUD_MODE that hides its prompt automatically. Each onShow restarts a one-shot timer.
 * When the timer fires, the task asks the host to hide the type and disables the layer. onHide
 * cancels any pending timer.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;

import java.util.Timer;

public class HudModeInfoLayer extends InfoLayer {

  private Timer timer;

  public HudModeInfoLayer(Context context, InfoLayerHost host) {
    super(context, host, InfoType.HUD_MODE);
    refresh();
  }

  /**
   * Empty, so setEnabled changes the flag without sending any show or hide request.
   */
  @Override
  public void refresh() {
  }

  //
  // InfoLayer
  //

  @Override
  public void onShow() {
    startTimer();
  }

  @Override
  public void onHide() {
    cancelTimer();
  }

  private void startTimer() {
    // Cancelling first keeps at most one pending task, so repeated onShow calls restart the 2500
    // ms countdown instead of stacking tasks.
    cancelTimer();
    timer = new Timer();
    timer.schedule(new HudModeTimerTask(this), 2500);
  }

  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }
}
