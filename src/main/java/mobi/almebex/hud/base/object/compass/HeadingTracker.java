/*
 * Merges two heading sources into one running heading for a HeadingListener. The constructor binds
 * AccelerometerService, and HeadingServiceConnection registers this object for
 * onOrientationChanged; stop must be called to unbind. When useGps is set and GPS reports a fix at
 * 5 km/h or more, the negated GPS bearing drives the heading and orientation updates are ignored.
 * Otherwise, orientation drives it. Both sources share lastAngle, and heading adds up the shortest
 * turns between readings, so it can leave the 0 to 360 range.
 */
package mobi.almebex.hud.base.object.compass;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.service.accelerometer.AccelerometerService;
import mobi.almebex.hud.base.service.accelerometer.OrientationListener;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.LocationState;

public class HeadingTracker implements OrientationListener {
    private final Context context;
    private final HeadingListener listener;
    private final boolean useGps;

    // Current orientation, in degrees.
    private float heading;
    // Previous value.
    private float lastAngle;

    AccelerometerService service;
    /**
     * Initialized before the constructor body runs, so bindService receives a non-null connection.
     */
    private ServiceConnection connection = new HeadingServiceConnection(this);
    private LocationState gpsData;

    public HeadingTracker(Context context, HeadingListener listener, boolean useGps) {
        this.context = context;
        this.listener = listener;
        this.useGps = useGps;

        // BIND_AUTO_CREATE starts the service if it isn't running.
        context.bindService(new Intent(context, AccelerometerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void stop() {
        // Unbound even before the service has connected, so no connection registers later.
        if (connection != null) {
            // service stays null until onServiceConnected has run.
            if (service != null) {
                service.removeListener(this);
            }
            context.unbindService(connection);
            // Clearing connection makes a second stop do nothing.
            connection = null;
            service = null;
        }
    }

    public void requestGpsSource(ServiceSet services) {
        if (useGps) {
            // Without useGps, no GPS data is requested, and onDataReceived ignores any that
            // arrives.
            services.add(ServiceType.GPS);
        }
    }

    public void onDataReceived(ServiceType type, Bundle data) {
        if (useGps && type == ServiceType.GPS) {
            // The state arrives under the gpsData key and is kept for hasGpsFix even when it
            // reports no fix.
            gpsData = (LocationState) data.getSerializable("gpsData");
            onGpsData(gpsData);
        }
    }

    private void onGpsData(LocationState gpsData) {
        if (hasGpsFix()) {
            float angle = -gpsData.getCourse().getBearing();
            // lastAngle is shared, so after a switch from orientation the first delta is taken
            // from the last orientation angle.
            heading += wrapDelta(lastAngle, angle);
            lastAngle = angle;

            listener.onHeadingChanged(heading);
        }
    }

    @Override
    public void onOrientationChanged(float angle) {
        if (!hasGpsFix()) {
            // Also runs whenever useGps is false, as hasGpsFix is then false.
            heading += wrapDelta(lastAngle, angle);
            lastAngle = angle;

            listener.onHeadingChanged(heading);
        }
    }

    private boolean hasGpsFix() {
        // Below 5 km/h the GPS course is not used, and orientation takes over.
        return useGps && gpsData != null
                && gpsData.getFixStatus() == FixStatus.AVAILABLE
                && gpsData.getSpeed().getSpeed(SpeedUnit.KPH) >= 5;
    }

    private float wrapDelta(float from, float to) {
        // Brings the difference into -180 to 180. From 350 to 10 gives -340, then 20; from 10 to
        // 350 gives -20. A difference of exactly 180 or -180 is kept.
        float delta = to - from;
        if (delta < -180) {
            delta += 360;
        }
        if (delta > 180) {
            delta -= 360;
        }
        return delta;
    }
}
