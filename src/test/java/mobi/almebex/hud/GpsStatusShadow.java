/*
 * Stands in for LocationManager's GPS status calls in the tests. Added listeners go into a static
 * list, and sendSatellites builds a new GnssStatus, keeps it for getGpsStatus and notifies every
 * listener. The list and the status are static, so they outlive a test unless cleared, which
 * HudTest does before each one.
 */
package mobi.almebex.hud;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Takes GpsStatus listeners as a device does for an app that targets API 22 (Robolectric's own
 * shadow refuses them above API 30) and answers getGpsStatus with the satellites a test sets.
 */
@Implements(LocationManager.class)
public class GpsStatusShadow extends ShadowLocationManager {

    public static final List<GpsStatus.Listener> listeners = new ArrayList<>();
    private static GnssStatus status = new GnssStatus.Builder().build();

    @Implementation
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        listeners.add(listener);
        return true;
    }

    @Implementation
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        listeners.remove(listener);
    }

    @Implementation
    protected GpsStatus getGpsStatus(GpsStatus old) {
        // Built anew on each call from the last status sent, ignoring the old object passed in; 0
        // is the time to first fix.
        return GpsStatus.create(status, 0);
    }

    /** Reports satellites to every listener: one per entry, used in the fix when true. */
    public static void sendSatellites(boolean... usedInFix) {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int i = 0; i < usedInFix.length; i++) {
            // Satellite numbers run from 1, so the radar's labels read 1, 2, 3; azimuths step by
            // 90 degrees.
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30f, 45f, 90f * i, true, true,
                    usedInFix[i], false, 0f, false, 0f);
        }
        status = builder.build();
        // A copy is walked, so a listener can remove itself while it is notified.
        for (GpsStatus.Listener listener : new ArrayList<>(listeners)) {
            listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
        }
    }
}
