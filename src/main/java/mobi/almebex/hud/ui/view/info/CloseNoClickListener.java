/*
 * Handles the no button by asking the host to remove CLOSE, which animates the view out and then
 * drops its entry.
 */
package mobi.almebex.hud.ui.view.info;

import android.view.View;

class CloseNoClickListener implements View.OnClickListener {
  final CloseInfoView owner;

  CloseNoClickListener(CloseInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    InfoViewListener listener = owner.getListener();
    if (listener != null) {
      owner.getListener().closeInfoType(InfoType.CLOSE);
    }
  }
}
