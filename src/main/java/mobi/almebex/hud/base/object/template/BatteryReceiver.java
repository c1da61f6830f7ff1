/*
 * Forwards every battery broadcast to its owning BatteryObject, which updates the shared state and
 * notifies the subclass.
 */
package mobi.almebex.hud.base.object.template;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {
    final BatteryObject owner;

    BatteryReceiver(BatteryObject batteryObject) {
        this.owner = batteryObject;
    }

    @Override
    public void onReceive(Context context, Intent batteryStatus) {
        owner.onBatteryChanged(batteryStatus);
    }
}
