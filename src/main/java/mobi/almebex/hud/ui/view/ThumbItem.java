package mobi.almebex.hud.ui.view;

import mobi.almebex.hud.base.grid.GridPosition;

/**
 * from is a grid position, to is a size in cells added to it, and level is the drawable resource
 * drawn.
 */
public class ThumbItem {

	private GridPosition from;
	private GridPosition to;

	private int level;

	public ThumbItem(GridPosition from, GridPosition to, int level) {
		this.from = from;
		this.to = to;
		this.level = level;
	}

	public GridPosition getFrom() {
		return from;
	}

	public GridPosition getTo() {
		return to;
	}

	public int getLevel() {
		return level;
	}

}
