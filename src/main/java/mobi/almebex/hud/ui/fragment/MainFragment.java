/*
 * Drives the main HUD screen. It loads the current profile into a grid of objects, and applies the
 * profile's background, orientation, fullscreen, brightness and service permissions through the
 * host activity and the ServiceManager. It also switches between normal, HUD and edit modes.
 * applyProfile is the shared loading path: view creation, profile switch, new profile and reload
 * all go through it. Each path that changes objects or HUD flags ends in applyPermissions, which
 * decides the screen mode and the set of running services. Edit mode is tracked in editMode,
 * mirrored in the grid, and kept across re-creation through the saved bundle.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.common.util.WakeLockHelper;
import mobi.almebex.hud.App;
import mobi.almebex.hud.HudProfile;
import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.service.ServiceManager;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.object.base.ObjectAction;
import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.screen.PrefsHelper;
import mobi.almebex.hud.base.service.screen.ScreenMode;
import mobi.almebex.hud.base.style.ColorStyle;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.ui.activity.ResetStatsDialog;
import mobi.almebex.hud.ui.view.grid.GridLayout;
import mobi.almebex.hud.ui.view.grid.GridListener;
import mobi.almebex.hud.ui.view.info.InfoLayersListener;
import mobi.almebex.hud.ui.view.info.InfoLayersView;
import mobi.almebex.hud.ui.view.info.InfoType;

public class MainFragment extends Fragment implements
	ScreenModeListener, GridListener, InfoLayersListener {

	ProfileManager profileManager;
	
	MainCallbacks listener;

    private ServiceManager serviceManager;

    private ServiceReceiverController receiverController;
    private ScreenMode screenMode = ScreenMode.NORMAL;
    boolean hudEnabled;
    
    GridLayout gridLayout;
    private InfoLayersView infoLayersView;
    
    private View rootView;
    
    private View addObjectButton;
    
    private View settingsButton;
    private boolean editMode;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Retained, so the wake lock and the receiver controller created here last until
        // onDestroy, which releases and unregisters them.
        setRetainInstance(true);
        
        Context context = getActivity().getApplicationContext();
        WakeLockHelper.acquireWakeLock(context);
        
        receiverController = new ServiceReceiverController(context, this);
        
        App application = (App) getActivity().getApplication();
		
        hudEnabled = application.getHudManager().isHudEnabled();
        
		serviceManager = application.getServiceManager();
		
		profileManager = application.getProfileManager();
		
		// Edit mode comes back only from a state bundle; a fresh start stays out of it.
		// onCreateView applies the flag, and only while the HUD is enabled.
		if (savedInstanceState != null) {
			editMode = savedInstanceState.getBoolean("EDIT_MODE");
		}
    }
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("EDIT_MODE", editMode);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main, container, false);
		
		gridLayout = (GridLayout) rootView.findViewById(R.id.main_gridLayout);
		
		addObjectButton = rootView.findViewById(R.id.main_addObjectButton);
		settingsButton = rootView.findViewById(R.id.main_settingsButton);
				
		infoLayersView = (InfoLayersView) rootView.findViewById(R.id.main_infoLayersView);
		
		// Must run after rootView and gridLayout are assigned, because the background and
		// fullscreen steps use them.
		applyProfile(profileManager.getCurrentProfile());
		
		infoLayersView.setOnInfoLayersListener(this);
		gridLayout.setOnGridLayoutListener(this);
		gridLayout.setOnClickListener(gridClickListener);
		gridLayout.setOnLongClickListener(gridLongClickListener);
		addObjectButton.setOnClickListener(addObjectClickListener);
		settingsButton.setOnClickListener(settingsClickListener);
		
		// The controller is handed the newly inflated grid before it resumes, because each view
		// creation makes a new grid while the controller is kept.
		receiverController.setGridLayout(gridLayout);
		receiverController.resume();
		
		if (editMode && hudEnabled) {
			enterEditMode();
		} else {
			// exitEditMode(false) hides the edit buttons, restarts services and re-applies the
			// screen mode without saving the profile.
			exitEditMode(false);
		}
		return rootView;
	}
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	listener = (MainCallbacks) activity;
    }
	
	public void loadProfileAt(int profileId) {
		// Removes the current objects before the switch. applyProfile then loads whatever profile
		// switchProfile returns.
		gridLayout.clearObjects();
		applyProfile(profileManager.switchProfile(profileId, true));
	}
	
	public void createProfile() {
		Context context = getActivity().getApplicationContext();
		// A new profile becomes current and the screen opens in edit mode. If the HUD is not
		// enabled, enterEditMode does nothing and only the info layer is added.
		applyProfile(new HudProfile(context));
		enterEditMode();
		infoLayersView.addInfoType(InfoType.NEW_PROFILE);
	}

	private void applyProfile(Profile profile) {
		profileManager.setCurrentProfile(profile);
		
		gridLayout.loadProfile(profile);
		
		applyBackground(profile);
		applyOrientation(profile);
		applyFullscreen(profile);
		applyPermissions(profile);
		applyBrightness(profile);
		
        // Called after applyPermissions has switched the service set, so the start works on the
        // new profile's services.
        serviceManager.startAll();
	}

	private void applyBackground(Profile profile) {
		ColorStyle style = profile.getBackground();
		rootView.setBackgroundResource(style.getBackgroundResource());
		
		listener.setStatusBarColor(style.getBackgroundColor());
	}

	private void applyOrientation(Profile profile) {
		listener.setScreenOrientation(profile.getOrientation());
	}

	private void applyFullscreen(Profile profile) {
		listener.setFullscreenPreference(profile.isFullscreen());
		gridLayout.relayoutObjects();
	}
	
	private void applyBrightness(Profile profile) {
		listener.setBrightness(profile.getBrightness());
	}

	public void addObject(ObjectInfo objectInfo) {
		gridLayout.addObject(objectInfo);
		// A new object can need other services, so permissions are recomputed from the current
		// profile.
		applyPermissions(profileManager.peekCurrentProfile());
		onDataChanged();
	}

	@Override
    public void onResume() {
        super.onResume();
        infoLayersView.refreshLayers();
    }
	
	@Override
	public void onStart() {
		super.onStart();
		// Pairs with the pause in onStop, and starts the services again each time the fragment
		// becomes visible.
		receiverController.resume();
		serviceManager.startAll();
	}
	
	@Override
    public void onStop() {
        super.onStop();
        receiverController.pause();
    }
	
	@Override
	public void onDestroyView() {
		// Grid objects are dropped with each view; onCreateView loads them again from the current
		// profile.
		gridLayout.clearObjects();
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		// Releases what onCreate acquired. Because the instance is retained, this runs only when
		// the fragment is destroyed for good, not on rotation.
		WakeLockHelper.releaseWakeLock();
        receiverController.unregister();
		super.onDestroy();
	}

	@Override
	public void onObjectRemoved() {
		applyPermissions(profileManager.peekCurrentProfile());
	}

	@Override
	public void onObjectSettingsRequested(ObjectInfo objectInfo) {
		listener.showObject(objectInfo);
	}

	@Override
	public void onProfileLinkSelected(final int profileId) {
		loadProfileAt(profileId);
	}

	@Override
	public void onObjectAction(ObjectAction type) {
		if (type == ObjectAction.EDIT_MODE) {
			enterEditMode();
		} else if (type == ObjectAction.HUD_MODE) {
			// Toggles the current profile's HUD flag. Saving waits while edit mode is on.
			setHudMode(!isHudMode());
		} else if (type == ObjectAction.SETTING) {
			listener.showProfile(profileManager.peekCurrentProfile());
		} else if (type == ObjectAction.LOAD_PROFILE) {
			listener.openProfiles();
		} else if (type == ObjectAction.MENU) {
			listener.openMenu();
		} else if (type == ObjectAction.RESET_STATS) {
			ResetStatsDialog.start(getActivity());
		} else if (type == ObjectAction.BRIGHTNESS_ON) {
			listener.setBrightness(BrightnessLevel.MAX);
		} else if (type == ObjectAction.BRIGHTNESS_OFF) {
			listener.setBrightness(BrightnessLevel.DEFAULT);
		}
	}
	
	public void enterEditMode() {
		// Without the HUD enabled the call is ignored and editMode stays false.
		if (hudEnabled) {
			editMode = true;
			settingsButton.setVisibility(View.VISIBLE);
			addObjectButton.setVisibility(View.VISIBLE);
			gridLayout.setInHudEditMode(true);
		}
	}

	private void exitEditMode(boolean saved) {
		// Saves only on request. Services restart and the stored screen mode is re-applied either
		// way, because edit mode keeps the grid out of HUD display.
		if (saved) {
			profileManager.saveCurrentProfile();
		}
		serviceManager.startAll();
		addObjectButton.setVisibility(View.GONE);
		settingsButton.setVisibility(View.GONE);
		gridLayout.setInHudEditMode(false);
		refreshScreenMode();
		onDataChanged();
		editMode = false;
	}

	public void onDataChanged() {}
	
	public Profile getProfile() {
		return profileManager.peekCurrentProfile();
	}

	/**
	 * Returns true only when infoLayersView reports true and the grid is not in edit mode. In edit
	 * mode the press is handled here: an empty profile is discarded, unsaved changes ask for a name,
	 * and otherwise the profile is saved and edit mode ends.
	 */
	public boolean handleBackPressed() {
		if (infoLayersView.handleBackPressed()) {
			if (gridLayout.isHudEditMode()) {
				if (profileManager.isCurrentProfileEmpty()) {
					reloadProfile();
				} else if (profileManager.hasUnsavedChanges()) {
					listener.openSaveDialog();
				} else {
					exitEditMode(true);
				}
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onCloseConfirmed() {
		listener.closeApp();
	}
	
	@Override
	public void onHudModeOffRequested() {
		setHudMode(false);
	}
	
	public void renameProfile(String newName) {
		profileManager.peekCurrentProfile().setName(newName);
		exitEditMode(true);
	}
	
	public void reloadProfile() {
		// The in-memory profile is cleared before getCurrentProfile is asked again. The result
		// then goes through the full applyProfile path, and edit mode ends without saving.
		profileManager.clearCurrentProfile();
		applyProfile(profileManager.getCurrentProfile());
		exitEditMode(false);
	}
	
	public void refreshGrid() {
		gridLayout.refreshObjects();
	}

	public void applyProfileSettings(String settings) {
		gridLayout.updateSettings(settings);
		if (!gridLayout.isHudEditMode()) {
			// Saved right away only outside edit mode. Inside edit mode the change waits for
			// exitEditMode(true), reached through renameProfile or a back press with no unsaved
			// changes.
			profileManager.saveCurrentProfile();
		}
		applyBackground(profileManager.peekCurrentProfile());
		applyOrientation(profileManager.peekCurrentProfile());
		applyPermissions(profileManager.peekCurrentProfile());
		applyFullscreen(profileManager.peekCurrentProfile());
		applyBrightness(profileManager.peekCurrentProfile());
	}
	
	public void applyObjectSettings(final int objectId, final String settings) {
		gridLayout.updateObjectSettings(objectId, settings);
	}
	
	public boolean isHudMode() {
		return profileManager.peekCurrentProfile().isHudMode();
	}
	
	/**
	 * Saving follows the same rule as applyProfileSettings: immediately outside edit mode,
	 * deferred inside it.
	 */
	public void setHudMode(final boolean hudMode) {
		profileManager.peekCurrentProfile().setHudMode(hudMode);
		applyPermissions(profileManager.peekCurrentProfile());
		if (!gridLayout.isHudEditMode()) {
			profileManager.saveCurrentProfile();
		}
	}
	
	private void applyPermissions(Profile profile) {
		// Example: hud true and smartHud false removes SCREEN_MODE and forces ScreenMode.HUD. Both
		// true hands mode switching to the SCREEN_MODE service. hud false forces NORMAL.
		final boolean hud =  profile.isHudMode();
		final boolean smartHud =  profile.isSmartHudMode();
		
		// The grid supplies the services its objects need. This set is changed below before it
		// goes to switchServices.
		ServiceSet applicableServices = gridLayout.getPermissions();
		
		if (hud && smartHud) {
			applicableServices.add(ServiceType.SCREEN_MODE);
		} else {
			applicableServices.remove(ServiceType.SCREEN_MODE);
			if (hud) {
				onScreenModeChanged(ScreenMode.HUD);
			} else {
				onScreenModeChanged(ScreenMode.NORMAL);
			}
		}
		
		applyPermissionSet(applicableServices);
	}

	private void applyPermissionSet(ServiceSet applicableServices) {
		serviceManager.switchServices(applicableServices);
	}
	
	public void refreshScreenMode() {
		// Re-applies the last stored mode. Leaving edit mode uses this so the grid can return to
		// HUD display.
		onScreenModeChanged(screenMode);
	}
	
	@Override
	public void onScreenModeChanged(ScreenMode screenMode) {
		// Stored even when edit mode blocks HUD display, so that refreshScreenMode can apply it
		// once edit mode ends.
		this.screenMode = screenMode;
		
		if (screenMode == ScreenMode.HUD && !gridLayout.isHudEditMode()) {
			gridLayout.setHudMode(true);
			
			// The HUD info layer is shown only while the SHOW_HUD_MODE_INFO preference is true.
			if (PrefsHelper.getBoolean(getActivity(), PrefKey.SHOW_HUD_MODE_INFO)) {
				infoLayersView.addInfoType(InfoType.HUD_MODE);
			}
		} else {
			gridLayout.setHudMode(false);
			infoLayersView.removeInfoType(InfoType.HUD_MODE);
		}
	}
	
	/**
	 * Field initializers run at construction, so these listeners exist before onCreateView
	 * attaches them to the grid and buttons.
	 */
	private View.OnClickListener gridClickListener = new MenuToggleClickListener(this);

	private View.OnLongClickListener gridLongClickListener = new FragmentLongClickListener(this);
	
	private View.OnClickListener addObjectClickListener = new MenuMoreClickListener(this);
	
	private View.OnClickListener settingsClickListener = new MenuHudClickListener(this);
}
