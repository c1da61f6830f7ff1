/*
 * Shows the registry's items in a grid and reports the key of a tapped item to the hosting
 * activity, which must implement ObjectSelectionListener. onCreate fetches the item map once, and
 * the fragment is retained. onCreateView turns the map into grid cells: an item that has an id
 * becomes a section heading padded to fill a whole row (two columns in portrait, three otherwise),
 * and any other item becomes a labelled thumbnail. The grid's scroll state is saved and restored
 * under the bundle key "grid_state". A click position is mapped back to a key by walking the map
 * in its iteration order.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import mobi.almebex.hud.App;
import mobi.almebex.hud.registry.HudItem;
import mobi.almebex.hud.ui.adapter.ItemActionListener;
import mobi.almebex.hud.ui.adapter.ListItem;
import mobi.almebex.hud.ui.adapter.ObjectListAdapter;
import mobi.almebex.hud.ui.view.HudGridView;
import mobi.almebex.hud.ui.view.ProfileThumbInfo;

public class ObjectsFragment extends Fragment implements ItemActionListener {
    /**
     * Registry items by key; buildAdapter and getKeyAt both walk this map in its iteration order,
     * and the index-to-key mapping depends on that shared order.
     */
    private Map objects;
	private ObjectListAdapter adapter;
	private HudGridView gridView;
    private ObjectSelectionListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate does not run again after rotation, but
        // onCreateView does, so the adapter is rebuilt for the new orientation.
        setRetainInstance(true);

        App app = (App) getActivity().getApplication();
        objects = app.getHudManager().getRegistry().getItems();
	}

	private String resolveString(int stringId) {
        return getResources().getString(stringId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_objects, container, false);

        buildAdapter(getActivity().getApplicationContext());
        
        gridView = (HudGridView) view.findViewById(R.id.objects_gridView);
        gridView.setAdapter(adapter);

        return view;
    }

    /**
     * index counts every map entry and is stored in each thumbnail cell; count is the number of
     * grid cells placed so far, headings and fillers included, which the section methods use to
     * find the current column.
     */
    private void buildAdapter(final Context context) {
	    List listItems = new LinkedList();

        int index = 0;
        int count = 0;

        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	    for (Map.Entry entry : (Set<Map.Entry>) objects.entrySet()) {
	        HudItem item = (HudItem) entry.getValue();
	        if (item.hasId()) {
	            // group entries start a new titled section on a fresh row
                if (portrait) {
                    count = addTwoColumnSection(listItems, count, item);
                } else {
                    count = addThreeColumnSection(listItems, count, item);
                }
            } else {
	            // regular entries get their label and a preview
                String name = resolveString(item.getNameId());
                ProfileThumbInfo thumbInfo = new ProfileThumbInfo(item.getThumbId());
                listItems.add(new ListItem(index, name, thumbInfo));
                count++;
            }

	        // index also advances for heading entries, so each thumbnail's index equals its
	        // entry's position in the map, which is the position getKeyAt walks to.
	        index++;
        }

		adapter = new ObjectListAdapter(context, listItems, this);
	}

    /**
     * If the last row is half full (odd count), one empty cell completes it. The heading and a
     * blank cell then fill a whole row. Example: count 3 gets a filler and becomes 4, then the
     * heading and blank bring it to 6.
     */
    private int addTwoColumnSection(List listItems, int count, HudItem item) {
        if (count > 0 && count % 2 == 1) {
            listItems.add(new ListItem());
            count++;
        }

        String title = getString(item.getId()).toUpperCase(Locale.getDefault());
        listItems.add(new ListItem(title));
        // title cell plus empty filler cells complete the row
        listItems.add(new ListItem(""));
        count += 2;

        return count;
    }

	
	/**
	 * Pads the current row to a multiple of three: a remainder of 2 needs one filler and a
	 * remainder of 1 needs two. Example: count 4 (4 % 3 = 1) gets two fillers and becomes 6, then
	 * the heading and two blanks bring it to 9.
	 */
	private int addThreeColumnSection(List listItems, int count, HudItem item) {
	    if (count > 0 && count % 3 == 2) {
	        listItems.add(new ListItem());
	        count++;
	    }
	    else if (count > 0 && count % 3 == 1) {
	        listItems.add(new ListItem());
            listItems.add(new ListItem());
            count += 2;
	    }
	    
	    String title = getString(item.getId()).toUpperCase(Locale.getDefault());
	    listItems.add(new ListItem(title));
	    // title cell plus empty filler cells complete the row
        listItems.add(new ListItem(""));
        listItems.add(new ListItem(""));
        count += 3;
        
        return count;
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ObjectSelectionListener.
        listener = (ObjectSelectionListener) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView runs before onActivityCreated, so gridView is already set when the saved
        // scroll state is applied.
        if (savedInstanceState != null) {
            Parcelable gridState = savedInstanceState.getParcelable("grid_state");
            gridView.onRestoreInstanceState(gridState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable gridState = gridView.onSaveInstanceState();
        outState.putParcelable("grid_state", gridState);
    }

    @Override
	public void onItemClick(int position) {
        String key = getKeyAt(position);
        listener.onObjectChosen(key);
	}

	/**
	 * Remove clicks have no effect in this list.
	 */
	@Override
	public void onRemoveClick(int position) {
	}

    /**
     * Walks the map in iteration order and returns the key of the entry at position, or null when
     * position is negative or not less than the map size. Example: position 2 yields the third
     * entry's key.
     */
    private String getKeyAt(final int position) {
        String key = null;

        int index = 0;
        for (Map.Entry entry : (Set<Map.Entry>) objects.entrySet()) {
            if (index == position) {
                key = (String) entry.getKey();
                break;
            }
            index++;
        }

        return key;
    }
}
