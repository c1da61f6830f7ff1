/*
 * Operations a host provides to the main fragment: applying display settings (brightness,
 * orientation, status-bar color, fullscreen), showing a profile or an object, opening the menu,
 * save dialog, object or profile lists, and closing the app.
 */
package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;

public interface MainCallbacks {

    void setBrightness(BrightnessLevel brightnessLevel);

    void setScreenOrientation(Orientation orientation);

    void showObject(ObjectInfo object);

    void showProfile(Profile profile);

    void setStatusBarColor(int color);

    void setFullscreenPreference(boolean enabled);

    void openMenu();

    void openSaveDialog();

    void openObjects();

    void openProfiles();

    void closeApp();
}
