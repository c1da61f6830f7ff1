/*
 * Lists the actions an object can report through OnObjectListener.onAction.
 */
package mobi.almebex.hud.base.object.base;

public enum ObjectAction {
	EDIT_MODE, SETTING, HUD_MODE, LOAD_PROFILE, RESET_STATS, MENU, BRIGHTNESS_ON, BRIGHTNESS_OFF
}
