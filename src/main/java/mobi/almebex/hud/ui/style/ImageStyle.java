/*
 * Icon choices keyed by the short string names "0" to "13" plus "default"; NONE carries resource
 * id 0.
 */
package mobi.almebex.hud.ui.style;

import gps.hud.R;

public enum ImageStyle {
    NONE("0", 0),
    IMAGE_1("1", R.drawable.ic_action_world_1),
    IMAGE_2("2", R.drawable.ic_action_time_1),
    IMAGE_3("3", R.drawable.ic_action_calendar_1),
    IMAGE_4("4", R.drawable.ic_action_home),
    IMAGE_5("5", R.drawable.ic_action_gps_1),
    IMAGE_6("6", R.drawable.ic_action_gps_2),
    IMAGE_7("7", R.drawable.ic_action_gps_3),
    IMAGE_8("8", R.drawable.ic_action_gps_4),
    IMAGE_9("9", R.drawable.ic_action_gps_5),
    IMAGE_10("10", R.drawable.ic_action_gps_6),
    IMAGE_11("11", R.drawable.ic_action_world_2),
    IMAGE_12("12", R.drawable.ic_action_gps_7),
    IMAGE_13("13", R.drawable.ic_action_speed_1),
    /**
     * DEFAULT shares ic_action_home with IMAGE_4.
     */
    DEFAULT("default", R.drawable.ic_action_home);

    private String name;
    private int iconResId;

    ImageStyle(String name, int icon) {
        this.name = name;
        this.iconResId = icon;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Unlike the other style lookups, an unmatched name falls back to IMAGE_1, not NONE or
     * DEFAULT. For example, "14" gives IMAGE_1 while "0" gives NONE. A null argument also yields
     * IMAGE_1, since equals(null) is false.
     */
    public static ImageStyle fromName(String name) {
        for (ImageStyle image : ImageStyle.values()) {
            if (image.getName().equals(name)) {
                return image;
            }
        }
        return IMAGE_1;
    }
}
