package mobi.almebex.hud.ui.view.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved enabled flags of the NO_GPS and HUD_MODE layers.
 */
class InfoLayersView$SavedState extends View.BaseSavedState {
  boolean noGpsVisible;
  boolean hudModeVisible;

  InfoLayersView$SavedState(Parcelable parcelable) {
    super(parcelable);
  }

  private InfoLayersView$SavedState(Parcel parcel) {
    // Flags are read back in the same order writeToParcel writes them.
    super(parcel);
    noGpsVisible = parcel.readByte() != 0;
    hudModeVisible = parcel.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeInt((byte) (noGpsVisible ? 1 : 0));
    parcel.writeInt((byte) (hudModeVisible ? 1 : 0));
  }

  /**
   * Parcelable requires a static CREATOR to rebuild this state.
   */
  public static final Creator CREATOR = new SavedStateCreator();

  static class SavedStateCreator implements Creator<InfoLayersView$SavedState> {
    @Override
    public InfoLayersView$SavedState createFromParcel(Parcel parcel) {
      return new InfoLayersView$SavedState(parcel);
    }

    @Override
    public InfoLayersView$SavedState[] newArray(int size) {
      return new InfoLayersView$SavedState[size];
    }
  }
}
