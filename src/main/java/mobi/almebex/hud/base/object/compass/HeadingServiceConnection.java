/*
 * On connect, takes the AccelerometerService from its binder and stores it in the tracker's
 * service field. It then registers the tracker for orientation updates, which later lets stop
 * remove it.
 */
package mobi.almebex.hud.base.object.compass;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import mobi.almebex.hud.base.service.accelerometer.AccelerometerBinder;

class HeadingServiceConnection implements ServiceConnection {
    final HeadingTracker tracker;

    HeadingServiceConnection(HeadingTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // The cast relies on HeadingTracker binding only AccelerometerService.
        tracker.service = ((AccelerometerBinder) binder).getService();
        tracker.service.addListener(tracker);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
