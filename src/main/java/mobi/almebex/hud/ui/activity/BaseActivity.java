/*
 * Shared base for screens. On creation it tints the status bar on Lollipop or later, and on every
 * resume it reapplies the stored FULLSCREEN preference. Entering fullscreen adds the window
 * fullscreen flag and enables immersive mode only when hideSystemUi was set beforehand. Leaving
 * fullscreen clears the flag and always disables immersive mode. The home (up) button finishes the
 * activity with a backward slide transition.
 */
package mobi.almebex.hud.ui.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.WindowManager;

import gps.hud.R;

import mobi.almebex.common.util.ActivityTransitions;
import mobi.almebex.common.util.ImmersiveMode;
import mobi.almebex.common.util.VersionUtils;
import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.screen.PrefsHelper;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Read only when entering fullscreen, so set it before onResume for the next
     * applyFullscreenPreference to pick it up.
     */
    private boolean hideSystemUi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyFullscreenPreference();
    }

    private void applyStatusBarColor() {
        if (VersionUtils.isLollipopOrLater()) {
            int color = getResources().getColor(R.color.status_bar);
            setStatusBarColor(color);
        }
    }

    @TargetApi(21)
    public void setStatusBarColor(int color) {
        // This inner version check keeps the API 21 window calls off older devices even when a
        // caller bypasses applyStatusBarColor.
        if (VersionUtils.isLollipopOrLater()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    public void setHideSystemUi(boolean hide) {
        hideSystemUi = hide;
    }

    public void applyFullscreenPreference() {
        setFullscreen(PrefsHelper.getBoolean(this, PrefKey.FULLSCREEN));
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (hideSystemUi) {
                ImmersiveMode.enableImmersive(this);
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ImmersiveMode.disableImmersive(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isItemSelected;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ActivityTransitions.slideBackward(this);
                isItemSelected = true;
                break;
            default:
                // Any other menu item falls through to the superclass handling and its answer.
                isItemSelected = super.onOptionsItemSelected(item);
                break;
        }
        return isItemSelected;
    }

}
