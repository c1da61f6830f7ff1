/*
 * Maps stored coordinate format codes to display templates: a plain one, one padded with a space
 * on each side, and a negative form with a minus sign and three degree digits.
 */
package mobi.almebex.hud.base.orientation;

public enum GpsFormat {
    DECIMAL_5(0, "00.00000", " 00.00000 ", "-000.00000"),
    DECIMAL_6(1, "00.000000", " 00.000000 ", "-000.000000"),
    DEG_MIN_SEC(2, "00° 00' 00\"", " 00° 00' 00\" ", "-000° 00' 00\""),
    DEG_MIN_SEC_DEC(3, "00° 00' 00.00\"", " 00° 00' 00.00\" ", "-000° 00' 00.00\"");

    private int code;
    private String pattern;
    private String paddedPattern;
    private String negativePattern;

    GpsFormat(int code, String pattern, String paddedPattern, String negativePattern) {
        this.code = code;
        this.pattern = pattern;
        this.paddedPattern = paddedPattern;
        this.negativePattern = negativePattern;
    }

    public int getCode() {
        return code;
    }

    public String getPattern() {
        return pattern;
    }

    public String getPaddedPattern() {
        return paddedPattern;
    }

    public String getNegativePattern() {
        return negativePattern;
    }

    /**
     * Unknown codes fall back to DEG_MIN_SEC, code 2, while 0 from a missing key matches DECIMAL_5
     * instead.
     */
    public static GpsFormat fromCode(int code) {
        for (GpsFormat g : GpsFormat.values()) {
            if (g.getCode() == code) {
                return g;
            }
        }
        return DEG_MIN_SEC;
    }
}
