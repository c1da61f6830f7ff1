/*
 * Turns a latitude or longitude in decimal degrees into a degrees-minutes-seconds string, with
 * hundredths of a second if asked. It takes the text from Location.convert and splits it into its
 * fields. It pads minutes and seconds to two digits and rounds the seconds fraction to two places.
 */
package mobi.almebex.hud.base.grid;

import android.location.Location;

import mobi.almebex.common.util.Logger;

public class CoordinateFormatter {
    public static String formatCoordinate(double coordinate, boolean addHundredths) {
        String deg = "";
        String min = "";
        String sec = "";

        String formatted = Location.convert(coordinate, Location.FORMAT_SECONDS);

        String[] parts;
        // The seconds fraction is split off at a comma when one is present, otherwise at a dot, so
        // either decimal mark works. parts[0] then holds degrees:minutes:seconds.
        if (formatted.contains(",")) {
            parts = formatted.split(",");
        } else {
            parts = formatted.split("\\.");
        }

        if (parts.length >= 1) {
            String[] coords = parts[0].split(":");
            if (coords.length >= 1) {
                deg = coords[0];
            }
            if (coords.length >= 2) {
                min = coords[1];
            }
            if (coords.length >= 3) {
                sec = coords[2];
            }
        }

        // A formatted value such as 12:5:7.4567 becomes 12° 05' 07.46" when hundredths are
        // requested.
        min = padTwoDigits(min);
        sec = padTwoDigits(sec);

        // If the text has no fraction, the hundredths are left out even when asked for.
        if (addHundredths && parts.length >= 2) {
            return String.format("%s° %s' %s.%s\"", deg, min, sec, toHundredths(parts[1]));
        } else {
            return String.format("%s° %s' %s\"", deg, min, sec);
        }
    }

    private static String padTwoDigits(String s) {
        if (s.length() == 0) {
            s = "00";
        } else if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Reads the fraction digits as decimal places. Three or more are cut to three and rounded to
     * two (4567 to 456 to 45.6 to 46). Two digits are kept, and one gets a trailing zero (4 to
     * 40). Anything else, including digits that fail to parse, gives 00.
     */
    private static String toHundredths(String s) {
        if (s.length() >= 3) {
            s = s.substring(0, 3);
            try {
                double hundredths = Double.valueOf(s) / 10;
                int rounded = (int) Math.round(hundredths);
                return padTwoDigits(String.valueOf(rounded));
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        } else if (s.length() == 2) {
            return s.substring(0, 2);
        } else if (s.length() == 1) {
            return s + "0";
        }
        return "00";
    }
}
