/*
 * Names each stored setting along with its default. Int constants leave defaultBool false, and
 * boolean ones leave defaultInt 0. PrefsHelper reads the matching default directly through the
 * package-private fields.
 */
package mobi.almebex.hud.base.screen;

import android.graphics.Color;

public enum PrefKey {
    LAST_PROFILE_ID("LAST_PROFILE_ID", 0),
    COLOR("PROFILE_COLOR", Color.WHITE),
    FIRST_COLOR("PROFILE_COLOR", Color.WHITE),
    SECOND_COLOR("SECOND_COLOR", 0xFFFF3725),

    STROBE_VALUE("STROBE_VALUE", 100),

    SHOW_HUD_MODE_INFO("SHOW_HUD_MODE_INFO", true),

    FULLSCREEN("FULLSCREEN", true);

    private String key;
    int defaultInt;
    boolean defaultBool;

    PrefKey(String key, int defaultValue) {
        this.key = key;
        this.defaultInt = defaultValue;
    }

    PrefKey(String key, boolean defaultValue) {
        this.key = key;
        this.defaultBool = defaultValue;
    }
}
