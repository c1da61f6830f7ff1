/*
 * Converts meters to feet, kilometers and miles with fixed factors. Miles use 1609 m, so 3218 m
 * gives 2.0 miles.
 */
package mobi.almebex.hud.base.grid;

public class DistanceUnits {
    public static double toFeet(double meters) {
        return 3.28084 * meters;
    }

    public static float toFeet(float meters) {
        return 3.28084F * meters;
    }

    public static float toKilometers(float meters) {
        return meters / 1000;
    }

    public static float toMiles(float meters) {
        return meters / 1609;
    }
}
