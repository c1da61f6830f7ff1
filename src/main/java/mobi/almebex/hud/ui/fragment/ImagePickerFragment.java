/*
 * Shows the image styles as centered icon tiles in a grid and reports the chosen style's name to
 * the host activity. The tiles are built once in onCreate from ImageStyle.values(), leaving out
 * DEFAULT, and the retained adapter is set on each new grid. A click maps the grid position to a
 * data index through the adapter, reads that entry of ImageStyle.values(), and passes its name to
 * the listener. The host activity must implement OptionListener, or onAttach throws
 * ClassCastException.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import gps.hud.R;

import java.util.LinkedList;
import java.util.List;

import mobi.almebex.hud.ui.adapter.Tile;
import mobi.almebex.hud.ui.adapter.TileAdapter;
import mobi.almebex.hud.ui.style.ImageStyle;
import mobi.almebex.hud.ui.view.HudGridView;

public class ImagePickerFragment extends Fragment implements AdapterView.OnItemClickListener {
	private TileAdapter adapter;
	private OptionListener listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRetainInstance(true);
		
		Context context = getActivity().getApplicationContext();
		List<Tile> tiles = new LinkedList<Tile>();
		
		for (ImageStyle style : ImageStyle.values()) {
			if (style != ImageStyle.DEFAULT) {
				// CENTER_INSIDE keeps each icon's aspect ratio and shrinks it to fit the tile.
				tiles.add(new Tile(context, 0, style.getIconResId(), ImageView.ScaleType.CENTER_INSIDE));
			}
		}
		adapter = new TileAdapter(context, tiles, R.layout.view_tile_image);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the same layout and grid id as the border picker.
		View rootView = inflater.inflate(R.layout.fragment_border_picker, container, false);
		HudGridView gridView = (HudGridView) rootView.findViewById(R.id.borderPicker_gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		listener = (OptionListener) activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		if (listener != null) {
			// The adapter index is used directly as the position in ImageStyle.values().
			int index = this.adapter.getDataPosition(position);
			String styleName = ImageStyle.values()[index].getName();
			listener.onOptionChosen(styleName);
		}
	}

	public void onImageSelected(String selection) {
	}
}
