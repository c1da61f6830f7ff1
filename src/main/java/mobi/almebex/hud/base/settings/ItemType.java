/*
 * Lists the kinds of setting items; each constant carries an int equal to its position, 0 through
 * 21.
 */
package mobi.almebex.hud.base.settings;

public enum ItemType {
    COLOR(0),
    BACKGROUND(1),
    BOOLEAN(2),
    SPEED_UNIT(3),
    ORIENTATION(4),
    HUD_MODE(5),
    TEXT(6),
    TEXT_SIZE(7),
    TEXT_FONT(8),
    TEXT_GRAVITY(9),
    LABEL(10),
    BUTTON(11),
    DASHBOARD_STYLE(12),
    GPS_FORMAT(13),
    BORDER(14),
    IMAGE(15),
    HOUR_FORMAT(16),
    BRIGHTNESS(17),
    PROFILE_LINK(18),
    DISTANCE_UNIT(19),
    RESET_STATS_BUTTON(20),
    RESET_PROFILE_BUTTON(21);

    private int value;

    private ItemType(int value) {
        this.value = value;
    }
}
