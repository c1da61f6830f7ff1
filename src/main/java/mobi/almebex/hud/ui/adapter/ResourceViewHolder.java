/*
 * Holds the selection mark and value text of one ResourceAdapter row, stored as the view tag.
 */
package mobi.almebex.hud.ui.adapter;

import android.view.View;
import android.widget.TextView;

class ResourceViewHolder {
	final ResourceAdapter owner;
	View selectedMark;
	TextView valueText;
	
	ResourceViewHolder(ResourceAdapter owner) {
		this.owner = owner;
	}
}
