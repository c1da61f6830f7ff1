/*
 * Posted by GridLayout.setHudMode, it switches every object in the layout's list to HUD or normal
 * screen mode and refreshes each one.
 */
package mobi.almebex.hud.ui.view.grid;

import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.service.screen.ScreenMode;

class HudModeTask implements Runnable {
	final GridLayout layout;
	final boolean hudMode;
	
	HudModeTask(GridLayout layout, boolean hudMode) {
		this.layout = layout;
		this.hudMode = hudMode;
	}
	
	@Override
	public void run() {
		for (HudObject hudObject : layout.objects) {
			hudObject.setScreenMode(hudMode ? ScreenMode.HUD : ScreenMode.NORMAL);
			hudObject.refresh();
		}
	}
}
