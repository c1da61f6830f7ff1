/*
 * Smoothly scrolls the fragment's scroll view vertically to the given view's top offset within its
 * parent, keeping the horizontal position at zero.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

class ScrollToViewRunnable implements Runnable {
    final View view;
    final ProfileSettingsFragment fragment;

    ScrollToViewRunnable(final ProfileSettingsFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.scrollView.smoothScrollTo(0, view.getTop());
    }
}
