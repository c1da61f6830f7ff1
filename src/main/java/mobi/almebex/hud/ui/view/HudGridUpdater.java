/*
 * Runnable that, when run, asks the given HudGridView to recompute its item heights.
 */
package mobi.almebex.hud.ui.view;

class HudGridUpdater implements Runnable {

	final HudGridView grid;

	HudGridUpdater(HudGridView grid) {
		this.grid = grid;
	}

	@Override
	public void run() {
		grid.updateItemHeights();
	}

}
