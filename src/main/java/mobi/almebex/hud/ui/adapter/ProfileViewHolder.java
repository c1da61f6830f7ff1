/*
 * Holds an entry row's ProfileButton and right divider line, stored as the view tag.
 */
package mobi.almebex.hud.ui.adapter;

import android.view.View;

import mobi.almebex.hud.ui.view.ProfileButton;

class ProfileViewHolder {
	final ItemListAdapter owner;
	ProfileButton profileButton;
	View rightLine;
	
	ProfileViewHolder(ItemListAdapter owner) {
		this.owner = owner;
	}
}
