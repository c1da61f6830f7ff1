/*
 * Guesses the default unit system from the country of the default locale.
 */
package mobi.almebex.hud.base.util;

import java.util.Locale;

public final class UnitSystem {

    private UnitSystem() {
    }

    /**
     * True in the countries that still use miles: the United States, Liberia and Myanmar.
     */
    public static boolean isImperial() {
        String country = Locale.getDefault().getCountry();
        // Compares two-letter ISO country codes; every other code counts as metric.
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }
}
