/*
 * Accumulates travelled distance in metres from successive fixes and stores the running total
 * under the "distance" key of the GPS preferences. An instance restored from preferences resumes
 * the total but has no last location yet.
 */
package mobi.almebex.hud.base.service.location.data;

import android.location.Location;

import java.io.Serializable;

import mobi.almebex.hud.base.service.location.GpsPreferences;

public class Distance implements Serializable {
    private float distance;
    private Location lastLocation;

    public Distance(final float distance) {
        super();
        this.distance = distance;
    }

    public Distance(final GpsPreferences prefs) {
        restore(prefs);
    }

    public void save(final GpsPreferences prefs) {
        prefs.putFloat("distance", distance);
    }

    private void restore(final GpsPreferences prefs) {
        this.distance = prefs.getFloat("distance");
    }

    public void update(final Location location) {
        if (lastLocation != null) {
            // The first fix after construction only records a starting point; each later fix adds
            // the straight-line distance from the previous one.
            float lastDistance = lastLocation.distanceTo(location);
            // A jump of 100 km or more between two fixes is left out of the total, but the
            // reference point still moves to the new fix.
            if (lastDistance < 100000.0F) {
                // avoid completely wrong measures
                distance += lastDistance;
            }
        }
        lastLocation = new Location(location);
    }

    public float getDistance() {
        return distance;
    }
}
