/*
 * Routes the missing-GPS settings button to openLocationSettings, which starts the system location
 * settings screen.
 */
package mobi.almebex.hud.ui.view.info;

import android.view.View;

class GpsSettingsClickListener implements View.OnClickListener {
  final NoGpsInfoView owner;

  GpsSettingsClickListener(NoGpsInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.openLocationSettings();
  }
}
