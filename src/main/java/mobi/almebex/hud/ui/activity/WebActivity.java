/*
 * Shows a WebFragment titled by the "label" string resource and loads the "webSrc" extra into it;
 * back slides backward.
 */
package mobi.almebex.hud.ui.activity;

import android.os.Bundle;

import gps.hud.R;

import mobi.almebex.common.util.ActivityTransitions;
import mobi.almebex.hud.ui.fragment.WebFragment;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle args = getIntent().getExtras();
            // A missing label falls back to app_name as the title, and a missing webSrc passes
            // null to loadPage.
            int labelResId = args.getInt("label", R.string.app_name);
            String webSrc = args.getString("webSrc", null);
            setTitle(labelResId);
            // The platform fragment manager is used here, unlike the support manager in
            // TextProviderActivity.
            WebFragment fragment = (WebFragment) getFragmentManager().findFragmentById(R.id
                    .web_fragment);
            fragment.loadPage(webSrc);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTransitions.slideBackward(this);
    }

}
