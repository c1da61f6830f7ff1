/*
 * Forwards a click to the panel's host callback as a LOAD_PROFILE request. ProfilesMenuPanel
 * attaches it to the view that appears when there are more than three profiles.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

import mobi.almebex.hud.ui.activity.ActivityRequest;

class LoadProfileClickListener implements View.OnClickListener {

    final ProfilesMenuPanel panel;

    LoadProfileClickListener(ProfilesMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.callback.handleRequest(ActivityRequest.LOAD_PROFILE);
    }
}
