/*
 * Maps stored codes 1 and 2 to metric or imperial distance.
 */
package mobi.almebex.hud.base.orientation;

public enum DistanceUnit {
    METRIC(1),
    IMPERIAL(2);

    private int code;

    DistanceUnit(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes, including 0 from a missing key, fall back to DistanceUnitSetting.defaultUnit,
     * which follows UnitSystem.isImperial.
     */
    public static DistanceUnit fromCode(int code) {
        for (DistanceUnit d : DistanceUnit.values()) {
            if (d.getCode() == code) {
                return d;
            }
        }
        return DistanceUnitSetting.defaultUnit();
    }
}
