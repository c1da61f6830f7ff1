package mobi.almebex.hud.ui.activity;

import android.content.Context;
import android.content.Intent;

import gps.hud.R;

import mobi.almebex.hud.App;

public class ResetProfileDialog extends DialogActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetProfileDialog.class));
    }

    @Override
    protected int getMessageResId() {
        return R.string.info_reset_profile;
    }

    /**
     * The current profile is replaced by its predefined version, keeping its stored id.
     */
    @Override
    protected void onConfirmed() {
        ((App) getApplication()).getSettings().reloadCurrentProfile();
    }

    @Override
    protected void onCancelled() {

    }
}
