package mobi.almebex.hud.ui.view.info;

import android.view.View;

/**
 * Clears immediateHide first so the following close runs the OUT animation, whose end action
 * removes the entry; the dismiss that follows finds no NEW_PROFILE layer and changes nothing.
 */
class NewProfileClickListener implements View.OnClickListener {

  final NewProfileInfoView owner;

  NewProfileClickListener(NewProfileInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    InfoViewListener listener = owner.getListener();
    if (listener != null) {
      owner.immediateHide = false;
      owner.getListener().closeInfoType(InfoType.NEW_PROFILE);
      owner.getListener().dismissInfoType(InfoType.NEW_PROFILE);
    }
  }
}
