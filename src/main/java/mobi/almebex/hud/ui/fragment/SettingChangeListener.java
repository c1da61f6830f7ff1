/*
 * Implemented by the host activity so ProfileSettingsFragment can open a picker for each setting
 * type and switch fullscreen.
 */
package mobi.almebex.hud.ui.fragment;

public interface SettingChangeListener {
    void openColorPicker(int color);
    void openBackgroundPicker(String background);
    void openProfilePicker(int profileId);
    void openImagePicker(String image);
    void setFullscreen(boolean fullscreen);
    void openBorderPicker(String border);
    void openTextPicker(String text);
}
