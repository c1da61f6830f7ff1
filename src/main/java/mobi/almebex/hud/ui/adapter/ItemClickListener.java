/*
 * Forwards a row tap to the adapter's actions with the view id, which bindProfileView sets to the
 * item id.
 */
package mobi.almebex.hud.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final ItemListAdapter list;
	
	ItemClickListener(ItemListAdapter list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.actions.onItemClick(v.getId());
	}
}
