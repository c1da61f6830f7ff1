/*
 * Missing-GPS prompt with a settings button that opens the system location settings and a cancel
 * button that disables the NO_GPS layer. It shows and hides without animation. On back it keeps
 * the press and asks for the CLOSE prompt instead.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import gps.hud.R;

public class NoGpsInfoView extends BaseInfoView {

  public NoGpsInfoView(Context context, InfoViewListener listener) {
    super(context, listener);
  }

  @Override
  protected void setupViews() {
    findViewById(R.id.gps_settings).setOnClickListener(new GpsSettingsClickListener(this));
    findViewById(R.id.gps_cancel).setOnClickListener(new GpsCancelClickListener(this));
    // The clickable root consumes taps so they do not fall through to the screen below.
    findViewById(R.id.info_root).setClickable(true);
  }

  final void openLocationSettings() {
    String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
    Intent intent = new Intent(action);
    // Started from the view's own context; the layer's next refresh picks up any change the user
    // makes there.
    getContext().startActivity(intent);
  }

  final void dismissNoGps() {
    InfoViewListener listener = getListener();
    if (listener != null) {
      getListener().dismissInfoType(InfoType.NO_GPS);
    }
  }

  @Override
  protected int getInfoViewResId() {
    return R.layout.view_info_gps;
  }

  @Override
  protected int getWidthResId() {
    return R.dimen.info_gps_width;
  }

  @Override
  protected boolean showsImmediately() {
    return true;
  }

  /**
   * An immediate hide only sets GONE and does not run the end action passed to hideView.
   */
  @Override
  protected boolean hidesImmediately() {
    return true;
  }

  @Override
  public boolean allowsBackPress() {
    return false;
  }

  @Override
  public boolean closesOnBack() {
    return true;
  }
}
