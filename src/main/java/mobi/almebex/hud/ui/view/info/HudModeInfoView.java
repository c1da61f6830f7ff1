/*
 * HUD mode prompt. Tapping its root or close button closes it, and the off button asks the host to
 * turn HUD mode off. Once its views are wired it disables the HUD_MODE layer, so later addInfoType
 * calls for that type are rejected.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;

import gps.hud.R;

public class HudModeInfoView extends BaseInfoView {

  public HudModeInfoView(Context context, InfoViewListener listener) {
    super(context, listener);
  }

  @Override
  protected void setupViews() {
    findViewById(R.id.info_root).setOnClickListener(new HudModeRootClickListener(this));
    findViewById(R.id.hudMode_close).setOnClickListener(new HudModeCloseClickListener(this));
    findViewById(R.id.hudMode_off).setOnClickListener(new HudModeOffClickListener(this));
    // After this, isLayerEnabled returns false for HUD_MODE, while the entry being created stays
    // until it is removed.
    getListener().disableInfoType(InfoType.HUD_MODE);
  }

  /**
   * Closing starts the OUT animation whose end action removes the entry; dismissing then disables
   * the HUD_MODE layer, since dismissInfoType treats only CLOSE differently.
   */
  final void closeHudModeInfo() {
    InfoViewListener listener = getListener();
    if (listener != null) {
      getListener().closeInfoType(InfoType.HUD_MODE);
      getListener().dismissInfoType(InfoType.HUD_MODE);
    }
  }

  @Override
  protected int getInfoViewResId() {
    return R.layout.view_info_hud;
  }

  @Override
  protected int getWidthResId() {
    return R.dimen.info_hud_width;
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
   * Closes the prompt as a side effect and returns false; with closesOnBack also false,
   * handleBackPressed consumes the press without adding CLOSE.
   */
  @Override
  public boolean allowsBackPress() {
    closeHudModeInfo();
    return false;
  }

  @Override
  public boolean closesOnBack() {
    return false;
  }
}
