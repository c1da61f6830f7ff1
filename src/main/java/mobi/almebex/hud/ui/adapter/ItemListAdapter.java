/*
 * Base adapter that turns a list of ListItem entries into three row kinds. A separator (null
 * title) becomes an invisible spacer, a section header (a title with no accessory) becomes a text
 * label, and an entry becomes a ProfileButton thumbnail. Subclasses choose the entry layout, the
 * display index passed to each thumb, whether the right divider shows and whether removal is
 * enabled. Every entry shares one ItemClickListener and one RemoveClickListener, and both report
 * to the ItemActionListener. The orientation set through setOrientation reaches subclasses through
 * getOrientation.
 */
package mobi.almebex.hud.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gps.hud.R;

import java.util.List;

import mobi.almebex.hud.ui.view.ProfileButton;

public abstract class ItemListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * A raw list in which every element must be a ListItem, because each access casts it.
	 */
	private final List items;
	private int orientation;

	private View.OnClickListener itemClickListener;
	private View.OnClickListener removeClickListener;
	final ItemActionListener actions;

	@Override
	public Object getItem(int position) {
		return getListItem(position);
	}

	public ItemListAdapter(Context context, List items, ItemActionListener actions) {
		this.items = items;

		this.actions = actions;
		inflater = LayoutInflater.from(context);
		// Starts in portrait. In portrait ProfileListAdapter numbers rows one by one instead of in
		// pairs.
		orientation = Configuration.ORIENTATION_PORTRAIT;

		initListeners();
	}
	
	/**
	 * This does not call notifyDataSetChanged, so rows already on screen keep their old numbering
	 * and dividers until they are rebound.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Type 2 is a separator, 1 a header and 0 an entry. The list only recycles convertView
		// within the same type, which is why the tag casts in the bind methods hold.
		int type = getItemViewType(position);

		if (type == 2) {
			return bindEmptyView(parent, convertView);
		}

		if (type == 1) {
			return bindLabelView(position, parent, convertView);
		}

		return bindProfileView(position, parent, convertView);
	}

	private View bindEmptyView(ViewGroup parent, View convertView) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.list_empty_item, parent, false);
		}

		// A separator takes up space but draws nothing.
		view.setVisibility(View.INVISIBLE);
		return view;
	}
	
	private View bindLabelView(int position, ViewGroup parent, View convertView) {
		View view = convertView;
		LabelViewHolder holder;		
		if (view == null) {
			view = inflater.inflate(R.layout.view_label, parent, false);
			holder = new LabelViewHolder(this);
			holder.label = (TextView) view.findViewById(R.id.label);
			view.setTag(holder);
		} else {
			holder = (LabelViewHolder) view.getTag();
		}
		
		ListItem item = (ListItem) items.get(position);
		holder.label.setText(item.getTitle());
		
		return view;
	}
	
	private View bindProfileView(int position, ViewGroup parent, View convertView) {
		View view = convertView;
		ProfileViewHolder holder;
		if (view == null) {
			view = inflater.inflate(getItemLayout(), parent, false);
			holder = new ProfileViewHolder(this);
			holder.profileButton = (ProfileButton) view.findViewById(R.id.profile_profileButton);
			holder.rightLine = view.findViewById(R.id.profile_lineRight);
			
			view.setTag(holder);
		}
		else {
			holder = (ProfileViewHolder) view.getTag();
		}
		
		ListItem item = (ListItem) items.get(position);
		// The button id carries the item id so that the single shared click listener can tell rows
		// apart.
		holder.profileButton.setId(item.getId());
		holder.profileButton.bindThumb(getDisplayIndex(position), item.getTitle(), item.getAccessory());
		holder.profileButton.setOnClickListener(itemClickListener);
		
		if (hasDivider(position)) {
			holder.rightLine.setVisibility(View.VISIBLE);
		}
		else {
			holder.rightLine.setVisibility(View.GONE);
		}
		
		// Removable rows get the shared remove listener, and other rows have their remove button
		// hidden.
		if (isRemovable(position)) {
			holder.profileButton.setOnRemoveClickListener(removeClickListener);
		}
		else {
			holder.profileButton.setRemoveButtonVisibility(View.GONE);
		}

		return view;
	}

	protected int getOrientation() {
		return orientation;
	}

	protected abstract int getItemLayout();

	protected abstract int getDisplayIndex(int index);
	
	protected abstract boolean hasDivider(int position);
	
	protected abstract boolean isRemovable(int position);
	
	private void initListeners() {
		itemClickListener = new ItemClickListener(this);
		removeClickListener = new RemoveClickListener(this);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public ListItem getListItem(int position) {
		return (ListItem) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are list positions, not item ids.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// A null title gives 2, a title without an accessory gives 1, and a title with an
		// accessory gives 0.
		return ((ListItem) items.get(position)).isSectionHeader() ? 1 : ((ListItem) items.get(position)).isSeparator() ? 2 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// This must cover the three type values, 0 to 2, returned by getItemViewType.
		return 3;
	}
}
