package mobi.almebex.hud.ui.fragment;

import android.view.View;

/**
 * Opens the object list through the fragment's listener; nothing else happens here.
 */
class MenuMoreClickListener implements View.OnClickListener {

    final MainFragment fragment;

    MenuMoreClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.openObjects();
    }
}
