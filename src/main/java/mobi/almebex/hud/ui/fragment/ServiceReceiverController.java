/*
 * Owns one local-broadcast receiver for the "serviceManagerReceiver" action, registered in the
 * constructor, and holds the state that receiver reads: the grid, the screen-mode listener and a
 * paused flag. pause and resume only toggle that flag, so events still arrive but are dropped.
 * Only unregister stops delivery.
 */
package mobi.almebex.hud.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import mobi.almebex.hud.ui.view.grid.GridLayout;

public class ServiceReceiverController {

    private Context context;
    ScreenModeListener listener;
    /**
     * Field initializers run before the constructor body, so the receiver already exists when
     * registerReceiver runs.
     */
    private BroadcastReceiver serviceReceiver = new ServiceManagerReceiver(this);
    GridLayout gridLayout;
    boolean paused;

    public ServiceReceiverController(Context context, ScreenModeListener screenModeListener) {
        this.context = context;
        this.listener = screenModeListener;
        registerReceiver(serviceReceiver, "serviceManagerReceiver");
    }

    public void setGridLayout(GridLayout gridLayout) {
        this.gridLayout = gridLayout;
    }

    public void unregister() {
        unregisterReceiver(serviceReceiver);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    private void registerReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
