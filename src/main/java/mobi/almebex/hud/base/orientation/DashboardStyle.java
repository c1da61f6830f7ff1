/*
 * Maps stored codes to analog or digital dashboard styles.
 */
package mobi.almebex.hud.base.orientation;

public enum DashboardStyle {
    ANALOG(0),
    DIGITAL(1);

    private int code;

    DashboardStyle(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes, e.g. 7, resolve to DIGITAL, not to ANALOG at code 0.
     */
    public static DashboardStyle fromCode(int code) {
        for (DashboardStyle d : DashboardStyle.values()) {
            if (d.getCode() == code) {
                return d;
            }
        }
        return DIGITAL;
    }
}
