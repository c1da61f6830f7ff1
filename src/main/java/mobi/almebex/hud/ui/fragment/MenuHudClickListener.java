/*
 * On click, passes the profile manager's current profile to the fragment listener's showProfile,
 * reading it at click time rather than at construction.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

class MenuHudClickListener implements View.OnClickListener {

    final MainFragment fragment;

    MenuHudClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.showProfile(fragment.profileManager.peekCurrentProfile());
    }
}
