/*
 * Holds app-wide default values; here, the tab the menu first shows.
 */
package mobi.almebex.hud;

import mobi.almebex.hud.ui.fragment.MenuTab;

public final class Defaults {

    /** The menu opens on the profiles panel: the first profiles as buttons plus the actions. */
    public static final MenuTab defaultTab = MenuTab.PROFILES;

    private Defaults() {
    }
}
