package mobi.almebex.hud.ui.view.info;

/**
 * Callbacks from InfoLayersView to its owner when the user asks to turn HUD mode off or confirms
 * closing.
 */
public interface InfoLayersListener {

  public void onHudModeOffRequested();

  public void onCloseConfirmed();
}
