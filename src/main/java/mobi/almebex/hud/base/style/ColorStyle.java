package mobi.almebex.hud.base.style;

import android.graphics.Color;

/**
 * Holds a name with text and background colors. The no-argument form keeps the defaults: name
 * "none" and a black background.
 */
public class ColorStyle {
    private String name = "none";
    private int textColor = 17170444;
    private int backgroundColor = Color.BLACK;
    private boolean enabled;

    public ColorStyle() {
        enabled = true;
    }

    public ColorStyle(String name, int textColor, int backgroundColor) {
        this.name = name;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

}
