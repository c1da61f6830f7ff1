/*
 * Confirmation dialog that, on yes, starts LocationService with the boolean extra resetGpsData set
 * to true; cancelling does nothing extra.
 */
package mobi.almebex.hud.ui.activity;

import android.content.Context;
import android.content.Intent;

import gps.hud.R;

import mobi.almebex.hud.base.service.location.LocationService;

public class ResetStatsDialog extends DialogActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetStatsDialog.class));
    }

    @Override
    protected int getMessageResId() {
        return R.string.info_reset_stats;
    }

    @Override
    protected void onConfirmed() {
        // The service is started from the application context, not from the dialog, which finishes
        // right after onConfirmed returns.
        Context context = getApplicationContext();
        Intent serviceIntent = new Intent(context, LocationService.class);
        serviceIntent.putExtra("resetGpsData", true);
        context.startService(serviceIntent);
    }

    @Override
    protected void onCancelled() {

    }
}
