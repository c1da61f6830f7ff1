/*
 * Refreshes every object in the layout's list. GridLayout.relayoutObjects posts it so it runs
 * after the current layout pass.
 */
package mobi.almebex.hud.ui.view.grid;

import mobi.almebex.hud.base.object.base.HudObject;

class RefreshTask implements Runnable {
	final GridLayout layout;

	RefreshTask(GridLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void run() {
		for (HudObject hudObject : layout.objects) {
			hudObject.refresh();
		}
	}
}
