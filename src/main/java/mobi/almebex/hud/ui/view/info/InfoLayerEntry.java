package mobi.almebex.hud.ui.view.info;

/**
 * Pairs an info type with the view created for it; InfoLayersView keeps these in insertion order
 * and finds a type's view by scanning them.
 */
public class InfoLayerEntry {

  private InfoType type;
  private BaseInfoView view;

  public InfoLayerEntry(InfoType type, BaseInfoView view) {
    this.type = type;
    this.view = view;
  }

  public InfoType getType() {
    return type;
  }

  public BaseInfoView getView() {
    return view;
  }
}
