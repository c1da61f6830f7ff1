/*
 * Describes one grid tile. It has an optional name resolved from a string resource at
 * construction, an image resource with its scale type, and a height that TileAdapter applies to
 * the cell.
 */
package mobi.almebex.hud.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import mobi.almebex.hud.ui.activity.ActivityRequest;

public class Tile {

	private String name;
	private int imageRes;
	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
	private ActivityRequest action = ActivityRequest.NONE;
	private int height;
	
	public Tile(Context context, int nameRes, int imageRes, ImageView.ScaleType scaleType) {
		super();
		// A name resource of 0 means the tile has no name, and TileAdapter then hides the name
		// view.
		if (nameRes == 0) {
			this.name = null;
		}
		else {
			this.name = context.getResources().getString(nameRes);
		}
		this.imageRes = imageRes;
		this.scaleType = scaleType;
	}

	public String getName() {
		return name;
	}

	public int getImageRes() {
		return imageRes;
	}

	public ImageView.ScaleType getScaleType() {
		return scaleType;
	}
	
	public int getHeight() {
		return height;
	}
	
	/**
	 * A height of 0 leaves the cell at wrap content.
	 */
	public void setHeight(int height) {
		this.height = height;
	}
}
