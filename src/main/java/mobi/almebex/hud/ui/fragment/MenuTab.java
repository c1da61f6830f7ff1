/*
 * Names the two menu tabs, edit and profiles.
 */
package mobi.almebex.hud.ui.fragment;

public enum MenuTab {

    EDIT,
    PROFILES
}
