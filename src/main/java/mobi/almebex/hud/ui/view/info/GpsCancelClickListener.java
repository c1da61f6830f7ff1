/*
 * Routes the missing-GPS cancel button to dismissNoGps, which disables the NO_GPS layer through
 * the host.
 */
package mobi.almebex.hud.ui.view.info;

import android.view.View;

class GpsCancelClickListener implements View.OnClickListener {
  final NoGpsInfoView owner;

  GpsCancelClickListener(NoGpsInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.dismissNoGps();
  }
}
