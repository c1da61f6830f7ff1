package mobi.almebex.hud.ui.view.grid;

import mobi.almebex.hud.base.object.base.HudObject;

/**
 * Interface used to export object specific events to GridLayout.
 */
public interface ObjectActionListener {
	/**
	 * User selected show object settings.
	 * 
	 * @param hudObject
	 *           the HUD object
	 */
	public void onSettingsRequested(HudObject hudObject);
	
	/**
	 * User selected remove object.
	 * 
	 * @param hudObject
	 *           the HUD object
	 */
	public void onRemoveRequested(HudObject hudObject);
}
