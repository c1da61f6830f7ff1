/*
 * Posted by hideInfoType so removeInfoType runs later on the view's message queue, even when the
 * request came from a timer thread.
 */
package mobi.almebex.hud.ui.view.info;

class HideInfoTypeRunnable implements Runnable {
  final InfoLayersView layersView;
  final InfoType type;

  HideInfoTypeRunnable(InfoLayersView layersView, InfoType type) {
    this.layersView = layersView;
    this.type = type;
  }

  @Override
  public void run() {
    layersView.removeInfoType(type);
  }
}
