/*
 * Converts speeds between meters per second and km/h or mph, rounding each result to a whole
 * number. For example, 10 m/s gives 36 km/h and 22 mph.
 */
package mobi.almebex.hud.base.grid;

public class SpeedUnits {
    public static int metersPerSecToKmh(double mps) {
        return (int)Math.round(mps * 3.6);
    }

    public static int metersPerSecToMph(double mps) {
        return (int)Math.round(mps * 2.23693629);
    }

    public static int kmhToMetersPerSec(double kmh) {
        return (int)Math.round(kmh / 3.6);
    }

    public static int mphToMetersPerSec(double mph) {
        return (int)Math.round(mph / 2.23693629);
    }
}
