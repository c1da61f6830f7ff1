/*
 * Supplies Tile cells to a list or grid, reserving headerCount leading positions that have no tile
 * and render as placeholders. getTile maps a position to a data index by subtracting headerCount
 * and returns null for header positions. getItemViewType uses that null to choose between binding
 * a tile (name, image, scale type and height) and a placeholder, which hides the background and
 * spans the full width at rowHeight. Views are inflated once from layoutRes and reused through
 * TileViewHolder.
 */
package mobi.almebex.hud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gps.hud.R;

import java.util.List;

public class TileAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List items;
	private int layoutRes;
	private int rowHeight;
	private int headerCount;

	@Override
	public Object getItem(int position) {
		return getTile(position);
	}

	public TileAdapter(Context context, List items, int layoutRes) {
		this.items = items;
		this.layoutRes = layoutRes;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TileViewHolder holder;
		if (convertView == null) {
			// With a null parent, the layout params of the XML root are not applied, so
			// applyTileSize or bindPlaceholder sets them afterwards.
			convertView = inflater.inflate(layoutRes, null);
			holder = new TileViewHolder(this);
			holder.root = convertView.findViewById(R.id.tile_root);
			holder.background = convertView.findViewById(R.id.tile_bgLayout);
			holder.nameView = (TextView) convertView.findViewById(R.id.tile_name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.tile_image);
			convertView.setTag(holder);
		}
		else {
			holder = (TileViewHolder) convertView.getTag();
		}

		return bindView(position, holder, convertView);
	}

	private View bindView(int position, TileViewHolder holder, View view) {

		Tile item = getTile(position);

		if (getItemViewType(position) == 0) {
			bindTile(holder, item);
		}
		else {
			bindPlaceholder(holder);
		}

		return view;
	}

	private void bindTile(TileViewHolder holder, Tile tile) {
		if (holder.background != null) {
			holder.background.setVisibility(View.VISIBLE);
		}

		if (holder.nameView != null) {
			if (tile.getName() == null) {
				// The text is cleared as well as hidden so that a recycled cell cannot show a
				// previous tile's name.
				holder.nameView.setText("");
				holder.nameView.setVisibility(View.GONE);
			}
			else {
				holder.nameView.setText(tile.getName());
				holder.nameView.setVisibility(View.VISIBLE);
			}
		}

		if (holder.imageView != null) {
			holder.imageView.setImageResource(tile.getImageRes());
			holder.imageView.setScaleType(tile.getScaleType());
		}

		applyTileSize(holder, tile);
	}

	private void applyTileSize(TileViewHolder holder, Tile tile) {
		// A height of 0 means wrap content. For example, setHeight(200) makes the cell 200 pixels
		// tall.
		int height = tile.getHeight() != 0 ? tile.getHeight() : AbsListView.LayoutParams.WRAP_CONTENT;

		AbsListView.LayoutParams p = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, height);
		holder.root.setLayoutParams(p);
	}

	/**
	 * The cell stays empty but is still rowHeight tall, and it collapses to nothing while
	 * rowHeight is 0.
	 */
	private void bindPlaceholder(TileViewHolder holder) {
		if (holder.background != null) {
			holder.background.setVisibility(View.GONE);
		}
		AbsListView.LayoutParams p = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight);
		holder.root.setLayoutParams(p);
	}

	public void setRowHeight(int value) {
		rowHeight = value;
	}

	@Override
	public int getCount() {
		return items.size() + headerCount;
	}

	/**
	 * Converts a list position into an index in items, which is negative for header positions.
	 */
	public int getDataPosition(int position) {
		return position - headerCount;
	}

	/**
	 * Header positions return null. For example, with a headerCount of 2, position 2 maps to items
	 * index 0.
	 */
	public Tile getTile(int position) {
		if (position < headerCount) {
			return null;
		}

		int index = position - headerCount;
		return (Tile) items.get(index);
	}

	@Override
	public int getItemViewType(int position) {
		Tile tile = getTile(position);
		// Type 1 is a placeholder and type 0 is a tile.
		return tile == null ? 1 : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
