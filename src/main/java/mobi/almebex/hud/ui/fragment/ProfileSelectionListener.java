package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.base.profile.Profile;

public interface ProfileSelectionListener {
    /**
     * onProfileEdited is triggered by the remove click in ProfilesFragment.
     */
    void onProfileSelected(Profile profile);
    void onProfileEdited(Profile profile);
}
