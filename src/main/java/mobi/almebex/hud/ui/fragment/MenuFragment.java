/*
 * Shows one of two menu panels in a retained fragment and relays the panel's actions to the host
 * activity. The panel is chosen once, in the constructor, from Defaults.defaultTab: MenuTab.EDIT
 * gives MainMenuPanel and any other value gives ProfilesMenuPanel. The panel is bound to the app's
 * ProfileManager and HudRegistry on each view creation and updated from them by refreshMenu. The
 * listener is cleared on detach, so calls that arrive while no activity is attached are dropped.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.almebex.hud.App;
import mobi.almebex.hud.Defaults;
import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.activity.ActivityRequest;

/**
 * Forwards profile and menu requests to the host activity, which must implement
 * FragmentHostListener.
 */
public class MenuFragment extends Fragment implements FragmentHostListener {
	private MenuPanel menuPanel;

	private FragmentHostListener listener;

	private boolean hudMode;
	
	public MenuFragment() {
		if (Defaults.defaultTab == MenuTab.EDIT) {
			menuPanel = new MainMenuPanel(this);
		} else {
			menuPanel = new ProfilesMenuPanel(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRetainInstance(true);

		// Pushes the hudMode field into the panel. The instance is retained, so this flag keeps
		// its value across configuration changes.
		setHudMode(hudMode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		final View view = inflater.inflate(menuPanel.getLayoutId(), container, false);

		// Both objects come from the Application, so this needs an attached activity.
		menuPanel.bindViews(view, getProfileManager(), getRegistry());

		return view;
	}

	public void refreshMenu() {
		menuPanel.refresh(getProfileManager(), getRegistry());
	}

	/**
	 * getActivity must be non-null here, which holds only between onAttach and onDetach.
	 */
	private ProfileManager getProfileManager() {
		return ((App) getActivity().getApplication()).getProfileManager();
	}

	private HudRegistry getRegistry() {
		return ((App) getActivity().getApplication()).getHudManager().getRegistry();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		listener = (FragmentHostListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that the forwarding methods below drop requests until an activity attaches
		// again.
		listener = null;
	}

	public void setHudMode(boolean hudMode) {
		this.hudMode = hudMode;
		menuPanel.setHudMode(hudMode);
	}

	@Override
	public void selectProfile(int profileId) {
		if (listener != null) {
			listener.selectProfile(profileId);
		}
	}
	
	@Override
	public void removeProfile(int profileId) {
		if (listener != null) {
			listener.removeProfile(profileId);
		}
	}
	
	@Override
	public void handleRequest(ActivityRequest request) {
		// Only the local flag flips here, even with no listener. menuPanel keeps its mode until
		// setHudMode is called.
		if (request == ActivityRequest.HUD) {
			hudMode = !hudMode;
		}
		if (listener != null) {
			listener.handleRequest(request);
		}
	}

	public boolean isHudMode() {
		return hudMode;
	}
}
