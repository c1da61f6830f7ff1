/*
 * Confirms a reset of the current profile: start opens the dialog for a result, getMessageResId
 * supplies its text, and a yes reloads the profile through the app's ProfileManager and then saves
 * it.
 */
package mobi.almebex.hud.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import gps.hud.R;

import mobi.almebex.hud.App;
import mobi.almebex.hud.registry.database.ProfileManager;

public class ResetProfileDialog extends DialogActivity {

    /**
     * The context must be an Activity, or the cast throws.
     */
    public static void start(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, ResetProfileDialog.class),
                MainActivity.REQUEST_RESET);
    }

    @Override
    protected int getMessageResId() {
        return R.string.info_reset_profile;
    }

    /**
     * The current profile is replaced by its predefined version and stored under its id; the
     * caller then shows the stored profile.
     */
    @Override
    protected void onConfirmed() {
        ProfileManager profiles = ((App) getApplication()).getProfileManager();
        profiles.reloadCurrentProfile();
        profiles.saveCurrentProfile();
    }

    @Override
    protected void onCancelled() {

    }
}
