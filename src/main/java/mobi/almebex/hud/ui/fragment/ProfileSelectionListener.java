package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.base.profile.Profile;

public interface ProfileSelectionListener {
    /**
     * onProfileRemoveClick is triggered by the remove click in ProfilesFragment.
     */
    void onProfileSelected(Profile profile);
    void onProfileRemoveClick(Profile profile);
}
