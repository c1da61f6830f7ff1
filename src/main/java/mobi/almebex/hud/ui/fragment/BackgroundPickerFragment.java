/*
 * Shows every BackgroundStyle as an image tile in a grid and reports the chosen style's name to
 * the host activity. onCreate builds one tile per enum value, in enum order, and the adapter is
 * kept across view re-creation. onItemClick maps the clicked grid position back through the
 * adapter to an enum index and passes that style's name to the listener set in onAttach. The host
 * activity must implement StringCallback, or the cast in onAttach throws ClassCastException.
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
import mobi.almebex.hud.ui.style.BackgroundStyle;
import mobi.almebex.hud.ui.view.HudGridView;

public class BackgroundPickerFragment extends Fragment implements AdapterView.OnItemClickListener {
	private  TileAdapter adapter;

	private StringCallback listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRetainInstance(true);
		
		Context context = getActivity().getApplicationContext();
		List<Tile> tiles = new LinkedList<Tile>();
		
		for (BackgroundStyle style : BackgroundStyle.values()) {
			// Tiles are stretched with FIT_XY so each background fills its tile.
			tiles.add(new Tile(context, 0, style.getStyle().getBackgroundResource(), ImageView.ScaleType.FIT_XY));
		}
		adapter = new TileAdapter(context, tiles, R.layout.view_tile_image);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_background_picker, container, false);
		HudGridView gridView = (HudGridView) rootView.findViewById(R.id.backgroundPicker_gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		listener = (StringCallback) activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		if (listener != null) {
			// getDataPosition turns the grid position into an index in the tile list. Tiles were
			// added for every enum value in order, so that index selects the same entry in
			// BackgroundStyle.values().
			int index = this.adapter.getDataPosition(position);
			String styleName = BackgroundStyle.values()[index].getStyle().getName();
			listener.accept(styleName);
		}
	}

	public void onBackgroundSelected(String selection) {
	}
}
