package mobi.almebex.hud.ui.fragment;

import android.view.View;

import mobi.almebex.hud.base.profile.Profile;

class ProfileRemoveListener implements View.OnClickListener {

    final ProfilesMenuPanel panel;

    ProfileRemoveListener(ProfilesMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // The view id is the list index set by bindProfileButton. The profile's id is passed on to
        // removeProfile.
        Profile profile = (Profile) panel.profiles.get(v.getId());
        panel.callback.removeProfile(profile.getId());
    }
}
