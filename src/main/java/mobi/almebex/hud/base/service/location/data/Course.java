/*
 * Holds the current heading of travel, taking the bearing from a location fix only when that fix's
 * speed, converted to km/h, is at least five.
 */
package mobi.almebex.hud.base.service.location.data;

import android.location.Location;

import java.io.Serializable;

import mobi.almebex.hud.base.grid.SpeedUnits;

public class Course implements Serializable {
    private float bearing;

    public Course() {
    }

    public Course(final float bearing) {
        super();
        this.bearing = bearing;
    }

    public float getBearing() {
        return bearing;
    }

    public void updateBearing(final Location location) {
        // ignore course updates when moving slower than 5 Km/h
        int speedMin = 5;
        // At 1 m/s the speed is about 3.6 km/h, so the previous bearing is kept; at 2 m/s it is
        // about 7.2 km/h and the bearing is replaced.
        if (SpeedUnits.metersPerSecToKmh(location.getSpeed()) >= speedMin) {
            bearing = location.getBearing();
        }
    }

}
