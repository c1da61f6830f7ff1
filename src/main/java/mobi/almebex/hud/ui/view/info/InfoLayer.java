/*
 * Base for the non-view side of an info type. A layer owns an enabled flag and, usually in
 * refresh, asks its host to show or hide its type. The host calls onShow and onHide as the
 * matching view is activated or removed.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;

public abstract class InfoLayer {

  private final Context context;
  private final InfoLayerHost host;
  private final InfoType type;
  /**
   * Starts true; setEnabled re-runs refresh so a subclass can react at once.
   */
  private boolean enabled;

  public InfoLayer(Context context, InfoLayerHost host, InfoType type) {
    this.enabled = true;
    this.context = context;
    this.host = host;
    this.type = type;
  }

  public InfoType getType() {
    return type;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    refresh();
  }

  protected Context getContext() {
    return context;
  }

  protected void requestShow() {
    // With a null host, show and hide requests do nothing.
    if (host != null) {
      host.showInfoType(type);
    }
  }

  protected void requestHide() {
    if (host != null) {
      host.hideInfoType(type);
    }
  }

  public abstract void refresh();

  public abstract void onShow();

  public abstract void onHide();
}
