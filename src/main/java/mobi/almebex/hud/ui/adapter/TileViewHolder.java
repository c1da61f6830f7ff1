/*
 * Holds a tile cell's views. The background, name and image can be null if layoutRes lacks them,
 * and bindTile checks for that.
 */
package mobi.almebex.hud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TileViewHolder {
	final TileAdapter owner;
	View root;
	View background;
	TextView nameView;
	ImageView imageView;

	TileViewHolder(TileAdapter owner) {
		this.owner = owner;
	}
}
