/*
 * Menu panel that shows up to three profiles as ProfileButtons plus a "more" view, and turns taps
 * on its other tiles into ActivityRequest values for the host. bindViews creates the shared
 * listeners, finds the views and then calls refresh, which reloads the profile list and last
 * profile id and rebinds each button. Calling refresh before bindViews would fail, because refresh
 * dereferences the buttons and the more view. The callback and the profiles list are
 * package-visible so the select, remove and load listeners can read them, and each button's view
 * id is its index in that list.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

import gps.hud.R;

import java.util.List;

import mobi.almebex.hud.registry.HudRegistry;
import mobi.almebex.hud.registry.database.ProfileManager;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.ui.activity.ActivityRequest;
import mobi.almebex.hud.ui.view.ProfileButton;
import mobi.almebex.hud.ui.view.TileView;

public class ProfilesMenuPanel implements View.OnClickListener, MenuPanel {

    FragmentHostListener callback;
    /**
     * Raw list of Profile objects from the last refresh; the click listeners index it by a
     * button's view id.
     */
    List profiles;
    /**
     * Id of the last profile; that profile's button is bound without a remove action.
     */
    private int selectedProfileId;

    private ProfileButton profileButton1;
    private ProfileButton profileButton2;
    private ProfileButton profileButton3;
    private View moreProfilesView;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener profileClickListener;
    private View.OnClickListener removeClickListener;
    private TileView hudModeView;

    public ProfilesMenuPanel(FragmentHostListener callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_profiles;
    }

    @Override
    public void bindViews(View layout, ProfileManager profileManager, HudRegistry registry) {
        // The listeners must exist before refresh binds the buttons, or the buttons would receive
        // null listeners.
        createListeners();
        profileButton1 = (ProfileButton) layout.findViewById(R.id.menu_profile1);
        profileButton2 = (ProfileButton) layout.findViewById(R.id.menu_profile2);
        profileButton3 = (ProfileButton) layout.findViewById(R.id.menu_profile3);
        moreProfilesView = layout.findViewById(R.id.menu_moreProfiles);
        // refresh needs the three buttons and the more view found above, so it runs after those
        // lookups.
        refresh(profileManager, registry);
        moreProfilesView.setOnClickListener(moreClickListener);
        layout.findViewById(R.id.menu_settings).setOnClickListener(this);
        layout.findViewById(R.id.menu_new).setOnClickListener(this);
        layout.findViewById(R.id.menu_edit).setOnClickListener(this);
        hudModeView = (TileView) layout.findViewById(R.id.menu_hudMode);
        hudModeView.setOnClickListener(this);
    }

    @Override
    public void refresh(ProfileManager profileManager, HudRegistry registry) {

        profiles = profileManager.getProfiles(true);
        // Read before binding, so the current profile's button is bound without a remove action.
        selectedProfileId = profileManager.getLastProfileId();

        bindProfileButton(profileButton1, 0, profiles, registry);
        bindProfileButton(profileButton2, 1, profiles, registry);
        bindProfileButton(profileButton3, 2, profiles, registry);

        // With four or more profiles only the first three get buttons, so the more view is shown
        // and hands off to LOAD_PROFILE; with three or fewer it is hidden.
        if (profiles.size() > 3) {
            moreProfilesView.setVisibility(View.VISIBLE);
        } else {
            moreProfilesView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the profile at profileIndex to the button, or hides the button when the list is too
     * short. For example, with two profiles index 2 hides the third button.
     */
    private void bindProfileButton(ProfileButton profileButton, int profileIndex, List profiles, HudRegistry registry) {

        int size = profiles.size();
        if (size > 0 && profileIndex < size) {
            Profile profile = (Profile) profiles.get(profileIndex);
            // The view id holds the list index so the click listeners can find the profile
            profileButton.setId(profileIndex);
            // The displayed level is one-based, so index 0 is shown as level 1.
            profileButton.bindProfile(profileIndex + 1, registry, profile);
            profileButton.setOnClickListener(profileClickListener);
            profileButton.setVisibility(View.VISIBLE);
            // setOnRemoveClickListener also makes the remove button visible, so a button that hid
            // it on an earlier refresh shows it again.
            if (profile.getId() != selectedProfileId) {
                profileButton.setOnRemoveClickListener(removeClickListener);
            } else {
                profileButton.setRemoveButtonVisibility(View.GONE);
            }
        } else {
            profileButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHudMode(boolean active) {
        if (hudModeView != null) {
            if (active) {
                hudModeView.setImageResId(R.drawable.ic_menu_hud_off);
            } else {
                hudModeView.setImageResId(R.drawable.ic_menu_hud_on);
            }
        }
    }

    /**
     * One instance of each listener is shared by all three buttons; the listeners tell profiles
     * apart by view id.
     */
    private void createListeners() {
        moreClickListener = new LoadProfileClickListener(this);
        removeClickListener = new ProfileRemoveListener(this);
        profileClickListener = new ProfileSelectListener(this);
    }

    @Override
    public void onClick(View v) {

        // The profile buttons and the more view have their own listeners, so only these four tiles
        // reach this switch.
        switch (v.getId()) {
            case R.id.menu_hudMode:
                callback.handleRequest(ActivityRequest.HUD);
                break;
            case R.id.menu_settings:
                callback.handleRequest(ActivityRequest.SETTINGS);
                break;
            case R.id.menu_edit:
                callback.handleRequest(ActivityRequest.EDIT_MODE);
                break;
            case R.id.menu_new:
                callback.handleRequest(ActivityRequest.NEW_PROFILE);
                break;
        }
    }
}
