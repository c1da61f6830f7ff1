/*
 * Catalog of border choices, each a NamedInt pairing a lookup name with a drawable. fromName
 * returns the first entry whose name matches exactly, or NONE.
 */
package mobi.almebex.hud.ui.style;

import gps.hud.R;

import mobi.almebex.hud.base.style.NamedInt;

public enum BorderStyle {
    NONE(new NamedInt()),
    BORDER_1(new NamedInt("border_1", R.drawable.border_1)),
    BORDER_2(new NamedInt("border_2", R.drawable.border_2)),
    BORDER_3(new NamedInt("border_3", R.drawable.border_3)),
    BORDER_4(new NamedInt("border_4", R.drawable.border_4)),
    BORDER_5(new NamedInt("border_5", R.drawable.border_5)),
    BORDER_6(new NamedInt("border_6", R.drawable.border_6)),
    BORDER_7(new NamedInt("border_7", R.drawable.border_7)),
    BORDER_8(new NamedInt("border_8", R.drawable.border_8)),
    BORDER_9(new NamedInt("border_9", R.drawable.border_9)),
    BORDER_10(new NamedInt("border_10", R.drawable.border_10)),

    COLOR_1(new NamedInt("color_1", R.drawable.border_color_1)),
    COLOR_2(new NamedInt("color_2", R.drawable.border_color_2)),
    COLOR_3(new NamedInt("color_3", R.drawable.border_color_3)),
    COLOR_4(new NamedInt("color_4", R.drawable.border_color_4)),
    /**
     * FLASHLIGHT reuses the background_flashlight drawable rather than a border drawable.
     */
    FLASHLIGHT(new NamedInt("flashlight", R.drawable.background_flashlight)),

    /**
     * DEFAULT shares the border_1 drawable with BORDER_1 but keeps its own name, "default".
     */
    DEFAULT(new NamedInt("default", R.drawable.border_1));

    private NamedInt style;

    BorderStyle(NamedInt style) {
        this.style = style;
    }

    public NamedInt getStyle() {
        return style;
    }

    /**
     * An unknown or null name, e.g. "default " with a trailing space, falls back to NONE, not
     * DEFAULT.
     */
    public static BorderStyle fromName(String name) {
        for (BorderStyle style : BorderStyle.values()) {
            if (style.getStyle().getName().equals(name)) {
                return style;
            }
        }
        return NONE;
    }
}
