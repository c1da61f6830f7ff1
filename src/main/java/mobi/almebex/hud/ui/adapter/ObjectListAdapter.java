/*
 * ItemListAdapter for object rows. It uses the object item layout, passes 3 as the display index
 * for every row, draws no divider and never enables removal.
 */
package mobi.almebex.hud.ui.adapter;

import android.content.Context;

import gps.hud.R;

import java.util.List;

public class ObjectListAdapter extends ItemListAdapter {

	public ObjectListAdapter(Context context, List items, ItemActionListener actions) {
		super(context, items, actions);
	}

	@Override
	protected int getItemLayout() {
		return R.layout.list_object_item;
	}

	@Override
	protected int getDisplayIndex(int index) {
		return 3;
	}

	@Override
	protected boolean hasDivider(int position) {
		return false;
	}

	@Override
	protected boolean isRemovable(int position) {
		return false;
	}
}
