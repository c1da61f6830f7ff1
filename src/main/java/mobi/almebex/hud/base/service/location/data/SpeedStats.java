/*
 * Tracks current, maximum and average speed in metres per second from location fixes or raw
 * samples, and converts them to km/h, mph or rounded m/s when read. Maximum, sum and sample count
 * are kept in GPS preferences under "speed_max", "speed_sum" and "speed_count". The current speed
 * is not saved, so an instance loaded from preferences starts with zero current speed.
 */
package mobi.almebex.hud.base.service.location.data;

import android.location.Location;

import java.io.Serializable;

import mobi.almebex.hud.base.grid.SpeedUnits;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.service.location.GpsPreferences;

public class SpeedStats implements Serializable {
    private float speed; // current speed, in m/s
    private float maxSpeed;
    private float sum;
    private int sampleCount;

    public SpeedStats(final float speed, final float maxSpeed, int totalSpeedSamples,
            final float totalSpeedSum) {
        super();
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.sampleCount = totalSpeedSamples;
        this.sum = totalSpeedSum;
    }

    public SpeedStats(GpsPreferences prefs) {
        load(prefs);
    }

    public void save(final GpsPreferences prefs) {
        prefs.putFloat("speed_max", maxSpeed);
        prefs.putFloat("speed_sum", sum);
        prefs.putInt("speed_count", sampleCount);
    }

    private void load(final GpsPreferences prefs) {
        this.maxSpeed = prefs.getFloat("speed_max");
        this.sum = prefs.getFloat("speed_sum");
        this.sampleCount = prefs.getInt("speed_count");
    }

    public void update(final Location location) {
        addSample(location.getSpeed());
    }

    public int getSpeed(final SpeedUnit speedUnit) {
        return convertSpeed(speedUnit, speed);
    }

    private int convertSpeed(final SpeedUnit speedUnit, final float measuredSpeed) {
        // KPH and MPH use the unit helpers; any other unit, including null, rounds the raw m/s
        // value to the nearest integer.
        return speedUnit == SpeedUnit.KPH ? SpeedUnits.metersPerSecToKmh(measuredSpeed)
                : speedUnit == SpeedUnit.MPH ? SpeedUnits
                        .metersPerSecToMph(measuredSpeed) : Math.round(measuredSpeed);
    }

    // in m/s
    public float getSpeed() {
        return speed;
    }

    // in m/s
    public void addSample(final float s) {
        this.speed = s;
        // maxSpeed never decreases within an instance.
        if (s > maxSpeed) {
            maxSpeed = s;
        }
        // Samples of 10 and 20 m/s give sum 30 and count 2, so the average is 15 m/s, about 54
        // km/h.
        sum += s;
        sampleCount++;
    }

    public float getMaxSpeed(final SpeedUnit speedUnit) {
        // The converted value is an int widened to float, so it has no fractional part.
        return convertSpeed(speedUnit, maxSpeed);
    }

    public float getAverageSpeed(final SpeedUnit speedUnit) {
        // With no samples the result is 0 instead of 0f/0, which would be NaN.
        return sampleCount == 0 ? 0 : convertSpeed(speedUnit, sum / sampleCount);
    }

}
