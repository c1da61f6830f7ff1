package mobi.almebex.hud.base.style;

import android.graphics.Color;

/**
 * Holds a name with a background resource and color. The no-argument form keeps the defaults: name
 * "none" and a black background.
 */
public class ColorStyle {
    private String name = "none";
    private int backgroundResource = android.R.color.black;
    private int backgroundColor = Color.BLACK;
    private boolean enabled;

    public ColorStyle() {
        enabled = true;
    }

    public ColorStyle(String name, int backgroundResource, int backgroundColor) {
        this.name = name;
        this.backgroundResource = backgroundResource;
        this.backgroundColor = backgroundColor;
    }

    public String getName() {
        return name;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

}
