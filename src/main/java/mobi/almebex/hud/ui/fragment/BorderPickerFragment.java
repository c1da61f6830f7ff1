/*
 * Shows the border styles as stretched image tiles in a grid and reports the chosen style's name
 * to the host activity. onCreate builds the tiles once from BorderStyle.values(), leaving out
 * DEFAULT, and the retained adapter is reattached to each new grid view. A click turns the grid
 * position into a data index through the adapter, uses that index in BorderStyle.values(), and
 * sends the style name to the listener. The host activity must implement StringSink, or onAttach
 * throws ClassCastException.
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
import mobi.almebex.hud.ui.style.BorderStyle;
import mobi.almebex.hud.ui.view.HudGridView;

public class BorderPickerFragment extends Fragment implements AdapterView.OnItemClickListener {
	private TileAdapter adapter;
	private StringSink listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRetainInstance(true);
		
		Context context = getActivity().getApplicationContext();
		List<Tile> tiles = new LinkedList<Tile>();
		
		for (BorderStyle style : BorderStyle.values()) {
			// DEFAULT gets no tile, so it can't be chosen from this grid.
			if (style != BorderStyle.DEFAULT) {
				tiles.add(new Tile(context, 0, style.getStyle().getValue(), ImageView.ScaleType.FIT_XY));
			}
		}
		adapter = new TileAdapter(context, tiles, R.layout.view_tile_image);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_border_picker, container, false);
		HudGridView gridView = (HudGridView) rootView.findViewById(R.id.borderPicker_gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		listener = (StringSink) activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		if (listener != null) {
			// The adapter index is used directly as the position in BorderStyle.values().
			int index = this.adapter.getDataPosition(position);
			String styleName = BorderStyle.values()[index].getStyle().getName();
			listener.receive(styleName);
		}
	}

	public void onBorderSelected(String selection) {
	}
}
