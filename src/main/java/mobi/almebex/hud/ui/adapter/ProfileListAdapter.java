/*
 * ItemListAdapter for profiles that numbers thumbs according to orientation and never enables
 * removal for the row at selectedIndex.
 */
package mobi.almebex.hud.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;

import gps.hud.R;

import java.util.List;

public class ProfileListAdapter extends ItemListAdapter {

	private final int selectedIndex;
	
	public ProfileListAdapter(Context context, List items, ItemActionListener actions, int selectedIndex) {
		super(context, items, actions);
		this.selectedIndex = selectedIndex;
	}

	@Override
	protected int getItemLayout() {
		return R.layout.list_profile_item;
	}

	@Override
	protected int getDisplayIndex(int index) {
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			return index + 1;
		}
		
		// In landscape, rows are numbered in pairs: positions 0 and 1 both give 1, and positions 2
		// and 3 both give 2. For non-negative indices this equals index / 2 + 1.
		return index % 2 == 1 ? (index - 1) / 2 + 1 : index / 2 + 1;
	}

	@Override
	protected boolean hasDivider(int position) {		
		// In landscape, only even positions, the first of each pair, show the right divider.
		return getOrientation() != Configuration.ORIENTATION_PORTRAIT && position % 2 == 0;
	}

	@Override
	protected boolean isRemovable(int position) {
		return selectedIndex != position;
	}	
}
