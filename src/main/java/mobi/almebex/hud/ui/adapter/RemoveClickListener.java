/*
 * Forwards a remove tap to the adapter's actions, passing the id of the view that ProfileButton
 * reports.
 */
package mobi.almebex.hud.ui.adapter;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
	final ItemListAdapter list;
	
	RemoveClickListener(ItemListAdapter list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.actions.onRemoveClick(v.getId());
	}
}
