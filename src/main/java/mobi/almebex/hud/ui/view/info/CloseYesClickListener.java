/*
 * Passes CLOSE to dismissInfoType; without an InfoLayersListener the host falls back to
 * disableInfoType, which finds no CLOSE layer to change.
 */
package mobi.almebex.hud.ui.view.info;

import android.view.View;

/**
 * "Yes" on the close prompt is reported to InfoLayersListener.onCloseConfirmed.
 */
class CloseYesClickListener implements View.OnClickListener {
  final CloseInfoView owner;

  CloseYesClickListener(CloseInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    InfoViewListener listener = owner.getListener();
    if (listener != null) {
      owner.getListener().dismissInfoType(InfoType.CLOSE);
    }
  }
}
