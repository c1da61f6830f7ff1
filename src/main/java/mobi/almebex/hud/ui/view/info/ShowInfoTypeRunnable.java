package mobi.almebex.hud.ui.view.info;

/**
 * Posted by showInfoType so a layer's show request runs addInfoType on the view's message queue,
 * where the enabled and level checks apply.
 */
class ShowInfoTypeRunnable implements Runnable {
  final InfoLayersView layersView;
  final InfoType type;

  ShowInfoTypeRunnable(InfoLayersView layersView, InfoType type) {
    this.layersView = layersView;
    this.type = type;
  }

  @Override
  public void run() {
    layersView.addInfoType(type);
  }
}
