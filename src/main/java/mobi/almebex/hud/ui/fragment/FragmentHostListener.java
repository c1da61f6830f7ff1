package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.ui.activity.ActivityRequest;

/**
 * The profile calls pass the id of the profile.
 */
public interface FragmentHostListener {
    void handleRequest(ActivityRequest request);
    void selectProfile(int profileId);
    void removeProfile(int profileId);
}
