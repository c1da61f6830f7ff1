package mobi.almebex.hud.ui.view.info;

/**
 * Lets a layer ask for its type to be shown or hidden; InfoLayersView answers by posting the
 * request.
 */
public interface InfoLayerHost {

  public void showInfoType(InfoType type);

  public void hideInfoType(InfoType type);
}
