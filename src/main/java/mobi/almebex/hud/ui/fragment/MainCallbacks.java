package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;

/**
 * Actions the main screen asks its host to perform: the open methods navigate, and the show
 * methods display one item.
 */
public interface MainCallbacks {

    void showEntry(BrightnessLevel brightnessLevel);

    void showUnit(Orientation orientation);

    void showObject(ObjectInfo object);

    void showProfile(Profile profile);

    void setLevel(int level);

    void setEnabled(boolean enabled);

    void openMenu();

    void openHud();

    void openProfiles();

    void openSettings();

    void openEditor();
}
