/*
 * Lists the stored profiles as a grid of thumbnails and reports taps to the hosting activity,
 * which must implement ProfileSelectionListener. loadProfiles reads the profiles from the
 * ProfileManager, builds one cell per profile in list order and marks the last-used profile's cell
 * as selected. It runs in onCreate and can be called again to refresh. onCreateView sets the
 * adapter's orientation and attaches it to the grid, and click positions index straight into the
 * loaded list.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import gps.hud.R;

import java.util.LinkedList;
import java.util.List;

import mobi.almebex.hud.App;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.adapter.ItemActionListener;
import mobi.almebex.hud.ui.adapter.ListItem;
import mobi.almebex.hud.ui.adapter.ProfileListAdapter;
import mobi.almebex.hud.ui.view.ProfileThumbInfo;

public class ProfilesFragment extends Fragment implements ItemActionListener {
	private List profiles;
	private ProfileListAdapter adapter;
	private GridView gridView;
	private ProfileSelectionListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setRetainInstance(true);
		
		loadProfiles();
	}
	
	// reloads the profiles and rebuilds the adapter
    public void loadProfiles() {
        Context context = getActivity().getApplicationContext();

        App app = (App) getActivity().getApplication();
		ProfileManager profileMgr = app.getProfileManager();

		profiles = profileMgr.getProfiles(true);
        HudRegistry registry = app.getHudManager().getRegistry();
        List items = new LinkedList();

        int count = 0;
        int lastProfileId = profileMgr.getLastProfileId();
        // Stays 0 when no profile matches the last id, so the first cell is marked. Example: ids
        // 4, 7, 9 with last id 7 give selectedIndex 1.
        int selectedIndex = 0;

        for (Object obj : profiles) {
            Profile profile = (Profile) obj;

            int id = profile.getId();
            if (id == lastProfileId) {
                selectedIndex = count;
            }

            String name = profile.getName();
            ProfileThumbInfo thumbInfo = new ProfileThumbInfo(registry, profile);
            items.add(new ListItem(count, name, thumbInfo));

            count++;
        }
		
		// On the first call, from onCreate, the grid does not exist yet and onCreateView attaches
		// the adapter; a later reload attaches the new adapter at once.
		adapter = new ProfileListAdapter(context, items, this, selectedIndex);
		if (gridView != null) {
			adapter.setOrientation(getResources().getConfiguration().orientation);
			gridView.setAdapter(adapter);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.fragment_profiles, container, false);

        // the adapter lays out its cells by screen orientation
		int orientation = getResources().getConfiguration().orientation;
		adapter.setOrientation(orientation);
		
		gridView = (GridView) view.findViewById(R.id.profiles_gridView);
		gridView.setAdapter(adapter);

        return view;
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ProfileSelectionListener.
        listener = (ProfileSelectionListener) activity;
    }

	@Override
	public void onItemClick(int position) {
		// The position doubles as the list index because cells were built in list order; taps
		// before attach or at negative positions are dropped.
		if (listener != null && position >= 0) {
            Profile selection = (Profile) profiles.get(position);
            listener.onProfileSelected(selection);
		}
	}

    @Override
	public void onRemoveClick(int position) {
		if (listener != null && position >= 0) {
            // A remove click reports the profile rather than removing it.
            Profile selection = (Profile) profiles.get(position);
			listener.onProfileRemoveClick(selection);
		}
	}
}
