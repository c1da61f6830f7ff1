/*
 * Two screen modes, NORMAL and HUD, each holding an int value.
 */
package mobi.almebex.hud.base.service.screen;

public enum ScreenMode {

    NORMAL(0),
    HUD(1);

    private int value;

    private ScreenMode(int value) {
        this.value = value;
    }

}
