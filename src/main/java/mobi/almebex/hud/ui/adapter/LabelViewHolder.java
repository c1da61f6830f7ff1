/*
 * Holds a header row's label view, stored as the view tag for reuse.
 */
package mobi.almebex.hud.ui.adapter;

import android.widget.TextView;

class LabelViewHolder {
	final ItemListAdapter owner;
	TextView label;
	
	LabelViewHolder(ItemListAdapter owner) {
		this.owner = owner;
	}
}
