/*
 * Opens WebActivity on the bundled opensource.html page, passing the title string resource as
 * "label", web type 0 and the page name as "webSrc", then plays the forward fade on the fragment's
 * activity.
 */
package mobi.almebex.hud.ui.fragment;

import android.content.Intent;

import gps.hud.R;

import mobi.almebex.common.util.ActivityTransitions;
import mobi.almebex.hud.ui.activity.WebActivity;

class OpenSourceLicensesRunnable implements Runnable {
    final AboutFragment fragment;

    OpenSourceLicensesRunnable(final AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("label", R.string.open_source_licenses);
        intent.putExtra("webType", 0);
        intent.putExtra("webSrc", "opensource.html");
        fragment.startActivity(intent);
        ActivityTransitions.fadeForward(fragment.getActivity());
    }
}
