/*
 * Close-confirmation prompt whose root absorbs taps and whose yes and no buttons report the CLOSE
 * type to the host.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;

import gps.hud.R;

public class CloseInfoView extends BaseInfoView {

  public CloseInfoView(Context context, InfoViewListener listener) {
    super(context, listener);
  }

  @Override
  protected void setupViews() {
    // A clickable root consumes touches so taps do not reach views beneath the prompt.
    findViewById(R.id.info_root).setClickable(true);
    findViewById(R.id.close_yes).setOnClickListener(new CloseYesClickListener(this));
    findViewById(R.id.close_no).setOnClickListener(new CloseNoClickListener(this));
  }

  @Override
  protected int getInfoViewResId() {
    return R.layout.view_info_close;
  }

  @Override
  protected int getWidthResId() {
    return R.dimen.info_gps_width;
  }

  @Override
  protected boolean showsImmediately() {
    return false;
  }

  @Override
  protected boolean hidesImmediately() {
    return false;
  }

  /**
   * Returning true lets handleBackPressed pass the back press on while this prompt is active.
   */
  @Override
  public boolean allowsBackPress() {
    return true;
  }

  @Override
  public boolean closesOnBack() {
    return false;
  }
}
