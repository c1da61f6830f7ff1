/*
 * Tracks whether the GPS provider is off. refresh runs on construction, on setEnabled and after
 * each prompt removal. It asks the host to show NO_GPS while the layer is enabled and GPS is off,
 * and to hide it otherwise.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;
import android.location.LocationManager;

public class NoGpsInfoLayer extends InfoLayer {

  public NoGpsInfoLayer(Context context, InfoLayerHost host) {
    super(context, host, InfoType.NO_GPS);
    refresh();
  }

  @Override
  public void refresh() {
    updateGpsState();
  }

  private void updateGpsState() {
    // Example: enabled with GPS off posts a show; once the cancel button disables the layer, the
    // same check posts a hide.
    if (isEnabled() && !isGpsEnabled()) {
      requestShow();
    } else {
      requestHide();
    }
  }

  private boolean isGpsEnabled() {
    // Reads the provider state on every call, so a change made in system settings is seen at the
    // next refresh.
    LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  //
  // InfoLayer
  //

  @Override
  public void onShow() {
  }

  @Override
  public void onHide() {
  }
}
