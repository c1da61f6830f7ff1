package mobi.almebex.hud.ui.fragment;

/**
 * Implemented by the activity hosting ProfileSettingsFragment, which casts the activity to it in
 * onAttach.
 */
public interface SettingChangeListener {
    void setPageIndex(int pageIndex);
    void setTitle(String title);
    void setColorIndex(int colorIndex);
    void setFontName(String fontId);
    void setFullscreen(boolean fullscreen);
    void setBackgroundImage(String backgroundImage);
    void setLabel(String label);
}
