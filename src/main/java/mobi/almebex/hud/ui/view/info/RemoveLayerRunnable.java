package mobi.almebex.hud.ui.view.info;

/**
 * End action of an OUT animation. It drops the entry, detaches the view and refreshes all layers,
 * so a layer whose condition still holds, such as NO_GPS with GPS off, can request its prompt
 * again.
 */
class RemoveLayerRunnable implements Runnable {

  final InfoLayersView layersView;
  final InfoLayerEntry entry;
  final BaseInfoView infoView;

  RemoveLayerRunnable(InfoLayersView layersView, InfoLayerEntry entry, BaseInfoView infoView) {
    this.layersView = layersView;
    this.entry = entry;
    this.infoView = infoView;
  }

  @Override
  public void run() {
    layersView.entries.remove(entry);
    layersView.removeView(infoView);
    layersView.refreshLayers();
  }
}
