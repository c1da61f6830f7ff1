/*
 * In grid edit mode a click deselects every tile; otherwise it asks the fragment's listener to
 * open the menu.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener {

    final MainFragment fragment;

    MenuToggleClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.gridLayout.isHudEditMode()) {
            fragment.gridLayout.deselectAll();
        } else {
            fragment.listener.openMenu();
        }
    }
}
