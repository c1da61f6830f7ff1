/*
 * Catalog of background choices, each wrapping a ColorStyle built from a lookup name, a drawable
 * resource and a color value. fromName scans values() in declaration order and returns the first
 * entry whose style name equals the argument. When nothing matches, it falls back to NONE.
 */
package mobi.almebex.hud.ui.style;

import gps.hud.R;

import mobi.almebex.hud.base.style.ColorStyle;

public enum BackgroundStyle {
    /**
     * NONE is built with the no-argument ColorStyle constructor, unlike every other entry.
     */
    NONE(new ColorStyle()),
    /**
     * Every pattern entry passes the same color value, 0xFF000000; only the name and drawable
     * differ.
     */
    DARK_MATTER(new ColorStyle("dark_matter", R.drawable.background_dark_matter, 0xFF000000)),
    BROKEN_NOISE(new ColorStyle("broken_noise", R.drawable.background_broken_noise, 0xFF000000)),
    TWEED(new ColorStyle("tweed", R.drawable.background_tweed, 0xFF000000)),
    DARK_FISH(new ColorStyle("dark_fish", R.drawable.background_dark_fish, 0xFF000000)),
    ESCHERESQUE(new ColorStyle("escheresque", R.drawable.background_escheresque, 0xFF000000)),
    MOULIN(new ColorStyle("moulin", R.drawable.background_moulin, 0xFF000000)),
    BO_PLAY_PATTERN(new ColorStyle("bo_play_pattern", R.drawable.background_bo_play_pattern, 0xFF000000)),
    CLASSY_FABRIC(new ColorStyle("classy_fabric", R.drawable.background_classy_fabric, 0xFF000000)),
    FABRIC_PLAID(new ColorStyle("fabric_plaid", R.drawable.background_fabric_plaid, 0xFF000000)),
    KNITTED_NETTING(new ColorStyle("knitted_netting", R.drawable.background_knitted_netting, 0xFF000000)),
    WHITE_CARBONFIBER(new ColorStyle("white_carbonfiber", R.drawable.background_white_carbonfiber, 0xFF000000)),
    ASFALT(new ColorStyle("asfalt", R.drawable.background_asfalt, 0xFF000000)),
    BINDING_DARK(new ColorStyle("binding_dark", R.drawable.background_binding_dark, 0xFF000000)),
    BLACKORCHID(new ColorStyle("blackorchid", R.drawable.background_blackorchid, 0xFF000000)),
    GREY_WASH_WALL(new ColorStyle("grey_wash_wall", R.drawable.background_grey_wash_wall, 0xFF000000)),
    NAVY_BLUE(new ColorStyle("navy_blue", R.drawable.background_navy_blue, 0xFF000000)),
    SLASH_IT(new ColorStyle("slash_it", R.drawable.background_slash_it, 0xFF000000)),
    STRESSED_LINEN(new ColorStyle("stressed_linen", R.drawable.background_stressed_linen, 0xFF000000)),
    SUBTLE_CARBON(new ColorStyle("subtle_carbon", R.drawable.background_subtle_carbon, 0xFF000000)),
    TWINKLE_TWINKLE(new ColorStyle("twinkle_twinkle", R.drawable.background_twinkle_twinkle, 0xFF000000)),
    WILD_OLIVA(new ColorStyle("wild_oliva", R.drawable.background_wild_oliva, 0xFF000000)),
    CRISSXCROSS(new ColorStyle("crissxcross", R.drawable.background_crissxcross, 0xFF000000)),
    GRADIENT_1(new ColorStyle("gradient_1", R.drawable.background_gradient_1, 0xFF000000)),
    FLASHLIGHT(new ColorStyle("flashlight", R.drawable.background_flashlight, 0xFF000000)),

    /**
     * The COLOR entries reuse the border_color drawables that BorderStyle also lists, each with
     * its own color value. COLOR_5 has no matching entry in BorderStyle.
     */
    COLOR_1(new ColorStyle("color_1", R.drawable.border_color_1, 0xFF081523)),
    COLOR_2(new ColorStyle("color_2", R.drawable.border_color_2, 0xFF090909)),
    COLOR_3(new ColorStyle("color_3", R.drawable.border_color_3, 0xFF002F38)),
    COLOR_4(new ColorStyle("color_4", R.drawable.border_color_4, 0xFF00382B)),
    COLOR_5(new ColorStyle("color_5", R.drawable.border_color_5, 0xFF000000));

    /**
     * Set once by the constructor, so each getStyle call returns this entry's same ColorStyle
     * instance.
     */
    private ColorStyle style;

    BackgroundStyle(ColorStyle style) {
        this.style = style;
    }

    public ColorStyle getStyle() {
        return style;
    }

    /**
     * Matching is exact and case-sensitive, so a null or unknown name, e.g. "Tweed", yields NONE.
     * The first match wins, so keep names unique for lookups to stay unambiguous.
     */
    public static BackgroundStyle fromName(String name) {
        for (BackgroundStyle style : BackgroundStyle.values()) {
            if (style.getStyle().getName().equals(name)) {
                return style;
            }
        }
        return NONE;
    }
}
