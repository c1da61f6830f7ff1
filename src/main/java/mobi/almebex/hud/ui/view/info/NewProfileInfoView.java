/*
 * New-profile prompt that appears without animation and has its container background cleared. A
 * tap on the root closes it. immediateHide stays true until that tap, so other hides, such as when
 * a higher-level prompt is activated, only set it GONE and keep its entry.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;

import gps.hud.R;

public class NewProfileInfoView extends BaseInfoView {

  boolean immediateHide = true;

  public NewProfileInfoView(Context context, InfoViewListener listener) {
    super(context, listener);
  }

  @Override
  protected void setupViews() {
    findViewById(R.id.info_root).setOnClickListener(new NewProfileClickListener(this));
    // Resource id 0 removes the background.
    findViewById(R.id.info_container).setBackgroundResource(0);
  }

  @Override
  protected int getInfoViewResId() {
    return R.layout.view_info_new_profile;
  }

  @Override
  protected int getWidthResId() {
    return R.dimen.info_hud_width;
  }

  @Override
  protected boolean showsImmediately() {
    return true;
  }

  @Override
  protected boolean hidesImmediately() {
    return immediateHide;
  }

  @Override
  public boolean allowsBackPress() {
    return true;
  }

  @Override
  public boolean closesOnBack() {
    return false;
  }
}
