package mobi.almebex.hud.ui.fragment;

import android.view.View;

import mobi.almebex.hud.base.profile.Profile;

class ProfileSelectListener implements View.OnClickListener {

    final ProfilesMenuPanel panel;

    ProfileSelectListener(ProfilesMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // The view id is the list index set by bindProfileButton. The profile's id is passed on to
        // selectProfile.
        Profile profile = (Profile) panel.profiles.get(v.getId());
        panel.callback.selectProfile(profile.getId());
    }
}
