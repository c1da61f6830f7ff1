/*
 * Container that stacks info prompts and decides which one is visible. The NO_GPS and HUD_MODE
 * layers request show or hide through InfoLayerHost, and those requests are posted to run
 * addInfoType or removeInfoType. A type is accepted only if its layer is enabled and its level is
 * at least that of the visible prompt; its view is then shown and the others are hidden. Removal
 * hides the view, and after the OUT animation the entry is dropped and every layer refreshes.
 * Layer enabled flags survive state save and restore.
 */
package mobi.almebex.hud.ui.view.info;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.almebex.common.util.Logger;

public class InfoLayersView extends RelativeLayout implements InfoLayerHost, InfoViewListener {

  private InfoLayersListener listener;
  /**
   * Built once in initLayers; types with no layer count as enabled and get no onShow or onHide.
   */
  private List<InfoLayer> layers;

  /**
   * Package-visible so RemoveLayerRunnable can drop an entry after the hide animation.
   */
  List<InfoLayerEntry> entries;

  public InfoLayersView(Context context) {
    super(context);
    initLayers();
  }

  public InfoLayersView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLayers();
  }

  public void setOnInfoLayersListener(InfoLayersListener listener) {
    this.listener = listener;
  }

  private void initLayers() {
    entries = new ArrayList<>();
    layers = new ArrayList<>();
    // Each layer constructor calls refresh, so NoGpsInfoLayer may already post a show or hide
    // request here.
    layers.add(new NoGpsInfoLayer(getContext(), this));
    layers.add(new HudModeInfoLayer(getContext(), this));
  }

  public void addInfoType(InfoType type) {
    Logger.logInfo("InfoLayersView::addInfoType: " + type);
    // Example: with NO_GPS (NORMAL) visible, HUD_MODE (LOW) is rejected, while CLOSE (HIGH) is
    // accepted and hides NO_GPS.
    InfoLevel activeLevel = getActiveLevel();
    InfoLevel level = type.getLevel();
    if (isLayerEnabled(type) && level.isAtLeast(activeLevel)) {
      // An existing entry is reactivated, not duplicated; for a new type, activating first hides
      // the current views before the new view is created.
      if (hasEntry(type)) {
        activateLayer(type);
      } else {
        activateLayer(type);
        addInfoView(type);
      }
    }
  }

  /**
   * Returns the level of the first visible entry in insertion order, or LOW when none is visible,
   * so any type passes the level check on an empty stack.
   */
  private InfoLevel getActiveLevel() {
    for (InfoLayerEntry entry : entries) {
      if (entry.getView().getVisibility() == VISIBLE) {
        return entry.getType().getLevel();
      }
    }
    return InfoLevel.LOW;
  }

  private BaseInfoView getActiveView() {
    for (InfoLayerEntry entry : entries) {
      if (entry.getView().getVisibility() == VISIBLE) {
        return entry.getView();
      }
    }
    return null;
  }

  /**
   * CLOSE and NEW_PROFILE have no layer here, so they are always treated as enabled.
   */
  private boolean isLayerEnabled(InfoType type) {
    for (InfoLayer layer : layers) {
      if (layer.getType() == type) {
        return layer.isEnabled();
      }
    }
    return true;
  }

  private boolean hasEntry(InfoType type) {
    for (InfoLayerEntry entry : entries) {
      if (entry.getType() == type) {
        return true;
      }
    }
    return false;
  }

  /**
   * Shows the matching view, calls hideView on every other one, then calls onShow on the matching
   * layer, which starts the HUD_MODE timer.
   */
  private void activateLayer(InfoType type) {
    for (InfoLayerEntry entry : entries) {
      if (entry.getType() == type) {
        entry.getView().showView();
      } else {
        entry.getView().hideView(null);
      }
    }
    for (InfoLayer layer : layers) {
      if (layer.getType() == type) {
        layer.onShow();
      }
    }
  }

  /**
   * The view is added GONE, then showView either makes it visible or animates it in, depending on
   * its showsImmediately hook.
   */
  private void addInfoView(InfoType type) {
    BaseInfoView view = createInfoView(type);
    if (view != null) {
      entries.add(new InfoLayerEntry(type, view));
      addView(view);
      view.setVisibility(GONE);
      view.showView();
    }
  }

  /**
   * NO_ELEMENTS has no case, so it yields null and addInfoView adds nothing.
   */
  private BaseInfoView createInfoView(InfoType type) {
    BaseInfoView view = null;
    switch (type) {
      case NO_GPS:
        view = new NoGpsInfoView(getContext(), this);
        break;
      case HUD_MODE:
        view = new HudModeInfoView(getContext(), this);
        break;
      case CLOSE:
        view = new CloseInfoView(getContext(), this);
        break;
      case NEW_PROFILE:
        view = new NewProfileInfoView(getContext(), this);
        break;
    }
    return view;
  }

  public void removeInfoType(InfoType type) {
    Logger.logInfo("InfoLayersView::removeInfoType: " + type);
    for (InfoLayerEntry entry : entries) {
      if (entry.getType() == type) {
        BaseInfoView view = entry.getView();
        // Only the first match is handled, and the entry is dropped later in the hide's end
        // action; the return skips the loop below, so a layer's onHide runs only when its type had
        // no entry.
        view.hideView(new RemoveLayerRunnable(this, entry, view));
        return;
      }
    }
    for (InfoLayer layer : layers) {
      if (layer.getType() == type) {
        layer.onHide();
      }
    }
  }

  /**
   * Lets each layer re-check its condition; for NO_GPS this re-reads the GPS provider and posts a
   * show or hide.
   */
  public void refreshLayers() {
    for (InfoLayer layer : layers) {
      layer.refresh();
    }
  }

  /**
   * Returns true when the caller should run its default back handling. With no visible prompt, or
   * one that allows back, it returns true. Otherwise it adds CLOSE if the view asks for it and
   * returns false. Example: with NoGpsInfoView visible, allowsBackPress is false and closesOnBack
   * is true, so CLOSE is added and the press is consumed.
   */
  public boolean handleBackPressed() {
    boolean executeSuperBack = true;
    BaseInfoView view = getActiveView();
    if (view == null || view.allowsBackPress()) {
      executeSuperBack = true;
    } else {
      if (view.closesOnBack()) {
        addInfoType(InfoType.CLOSE);
      }
      executeSuperBack = false;
    }
    return executeSuperBack;
  }

  //
  // InfoLayerHost
  //

  @Override
  public void showInfoType(InfoType type) {
    // Posting defers the change to the view's message queue, so requests from a timer thread or
    // from a constructor are applied later on the UI thread.
    post(new ShowInfoTypeRunnable(this, type));
  }

  @Override
  public void hideInfoType(InfoType type) {
    post(new HideInfoTypeRunnable(this, type));
  }

  //
  // InfoViewListener
  //

  @Override
  public void closeInfoType(InfoType type) {
    removeInfoType(type);
  }

  @Override
  public void dismissInfoType(InfoType type) {
    // Only CLOSE with a listener set is forwarded as a confirmation; every other case disables the
    // type's layer, which for CLOSE changes nothing.
    if (type == InfoType.CLOSE && listener != null) {
      listener.onCloseConfirmed();
    } else {
      disableInfoType(type);
    }
  }

  @Override
  public void disableInfoType(InfoType type) {
    // setEnabled triggers the layer's refresh; for NO_GPS this posts a hide request.
    for (InfoLayer layer : layers) {
      if (layer.getType() == type) {
        layer.setEnabled(false);
      }
    }
  }

  @Override
  public void requestHudModeOff() {
    listener.onHudModeOffRequested();
  }

  private InfoLayer findLayer(InfoType type) {
    for (InfoLayer layer : layers) {
      if (layer.getType() == type) {
        return layer;
      }
    }
    return null;
  }

  //
  // State save / restore
  //

  @Override
  public Parcelable onSaveInstanceState() {
    // Only the two layer enabled flags are saved; which prompts were visible is not.
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.noGpsEnabled = findLayer(InfoType.NO_GPS).isEnabled();
    savedState.hudModeEnabled = findLayer(InfoType.HUD_MODE).isEnabled();
    return savedState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // A state of another type goes straight to the superclass.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
    } else {
      SavedState savedState = (SavedState) state;
      super.onRestoreInstanceState(savedState.getSuperState());
      // setEnabled re-runs each layer's refresh, so NO_GPS may post a show or hide right after
      // restore.
      findLayer(InfoType.NO_GPS).setEnabled(savedState.noGpsEnabled);
      findLayer(InfoType.HUD_MODE).setEnabled(savedState.hudModeEnabled);
    }
  }

  /**
   * Holds the two flags; the parcel constructor reads them in the same order writeToParcel writes
   * them.
   */
  static class SavedState extends View.BaseSavedState {
    boolean noGpsEnabled;
    boolean hudModeEnabled;

    SavedState(Parcelable parcelable) {
      super(parcelable);
    }

    private SavedState(Parcel parcel) {
      super(parcel);
      noGpsEnabled = parcel.readByte() != 0;
      hudModeEnabled = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(noGpsEnabled ? 1 : 0);
      parcel.writeInt(hudModeEnabled ? 1 : 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the state from a parcel.
     */
    public static final Creator CREATOR = new SavedStateCreator();

    static class SavedStateCreator implements Creator<SavedState> {
      @Override
      public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    }
  }
}
