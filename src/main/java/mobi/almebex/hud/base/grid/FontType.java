/*
 * Lists bundled font files by asset path; FontCache loads each path from the app assets. DIGITAL
 * is the only constant marked with both flags, LCD-styled and numeric-only. isNumericOnly exposes
 * the second flag.
 */
package mobi.almebex.hud.base.grid;

public enum FontType {
    ROBOTO_THIN("fonts/Roboto-Thin.ttf", false, false),
    ROBOTO_LIGHT("fonts/Roboto-Light.ttf", false, false),
    ROBOTO_REGURAL("fonts/Roboto-Regular.ttf", false, false),
    ROBOTO_BOLD("fonts/Roboto-Bold.ttf", false, false),

    DIGITAL("fonts/digital.ttf", true, true);

    private String path;
    private boolean lcdStyled;
    private boolean numericOnly;

    FontType(String path, boolean lcdStyled, boolean numericOnly) {
        this.path = path;
        this.lcdStyled = lcdStyled;
        this.numericOnly = numericOnly;
    }

    public String getPath() {
        return path;
    }

    public boolean isNumericOnly() {
        return numericOnly;
    }
}
