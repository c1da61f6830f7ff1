package mobi.almebex.hud.ui.view;

import mobi.almebex.hud.base.grid.GridPosition;

/**
 * from is a grid position, size is a size in cells added to it, and drawableRes is the drawable
 * resource drawn.
 */
public class ThumbItem {

	private GridPosition from;
	private GridPosition size;

	private int drawableRes;

	public ThumbItem(GridPosition from, GridPosition size, int drawableRes) {
		this.from = from;
		this.size = size;
		this.drawableRes = drawableRes;
	}

	public GridPosition getFrom() {
		return from;
	}

	public GridPosition getSize() {
		return size;
	}

	public int getDrawableRes() {
		return drawableRes;
	}

}
