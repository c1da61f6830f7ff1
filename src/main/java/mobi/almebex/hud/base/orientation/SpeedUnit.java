/*
 * Maps stored codes 1 and 2 to miles or kilometres per hour.
 */
package mobi.almebex.hud.base.orientation;

public enum SpeedUnit {
    MPH(1),
    KPH(2);

    private int code;

    SpeedUnit(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes, including 0, fall back to SpeedUnitSetting.defaultUnit.
     */
    public static SpeedUnit fromCode(int code) {
        for (SpeedUnit s : SpeedUnit.values()) {
            if (s.getCode() == code) {
                return s;
            }
        }
        return SpeedUnitSetting.defaultUnit();
    }
}
