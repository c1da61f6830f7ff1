/*
 * Receives local broadcasts for its controller. Unless the controller is paused or has no grid
 * yet, it forwards the service type and extras to the grid, and it also passes screen-mode events
 * to the controller's listener.
 */
package mobi.almebex.hud.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.service.screen.ScreenMode;

class ServiceManagerReceiver extends BroadcastReceiver {

    final ServiceReceiverController owner;

    ServiceManagerReceiver(ServiceReceiverController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while paused or before setGridLayout are dropped, not queued.
        if (!owner.paused && owner.gridLayout != null && intent != null && intent.getExtras() != null) {
            handleExtras(intent.getExtras());
        }
    }

    private void handleExtras(Bundle extras) {
        if (extras.containsKey("serviceManagerPermission")) {
            ServiceType type = (ServiceType) extras.getSerializable("serviceManagerPermission");
            owner.gridLayout.dispatchAction(type, extras);
            // The grid sees every event first; the listener is told only for SCREEN_MODE, and only
            // if one was given.
            if (type == ServiceType.SCREEN_MODE && owner.listener != null) {
                ScreenMode mode = (ScreenMode) extras.getSerializable("screen_mode");
                owner.listener.onScreenModeChanged(mode);
            }
        }
    }
}
