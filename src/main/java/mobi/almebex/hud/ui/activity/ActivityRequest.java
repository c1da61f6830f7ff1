/*
 * Enumerates eight request kinds, one of them NONE, with no data attached.
 */
package mobi.almebex.hud.ui.activity;

public enum ActivityRequest {
    NONE,
    EDIT_MODE,
    NEW_PROFILE,
    LOAD_PROFILE,
    REMOVE_PROFILE,
    SETTINGS,
    HUD,
    RATE
}
