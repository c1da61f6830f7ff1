package mobi.almebex.hud.ui.view.info;

/**
 * Calls that a prompt view makes back to its host; InfoLayersView answers by removing views,
 * disabling layers or forwarding to its own listener.
 */
public interface InfoViewListener {

  public void closeInfoType(InfoType type);

  public void dismissInfoType(InfoType type);

  public void disableInfoType(InfoType type);

  public void requestHudModeOff();
}
