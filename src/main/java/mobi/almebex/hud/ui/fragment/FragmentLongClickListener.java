/*
 * Puts the fragment into edit mode on a long press, and reports the press as consumed only while
 * the fragment's hudEnabled flag is set.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

class FragmentLongClickListener implements View.OnLongClickListener {
    final MainFragment fragment;

    FragmentLongClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.enterEditMode();
        return fragment.hudEnabled;
    }
}
