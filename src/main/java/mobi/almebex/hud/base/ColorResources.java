/*
 * Maps colour names to fixed int values, so other code can refer to a colour by a symbolic field
 * instead of a literal number. Every field is a public static final int set from a literal, which
 * makes it a compile-time constant that the Java compiler copies into each class that reads it.
 * Code that uses these names must be recompiled after any value here changes, or it keeps the old
 * number.
 */
package mobi.almebex.hud.base;

/**
 * Being final, the class cannot be extended, and it declares no methods or instance fields, so it
 * serves only as a namespace for the constants below.
 */
public final class ColorResources {

    /**
     * Dark and light variants of a name usually sit on adjacent values, here 2131165284 and
     * 2131165285, but nothing enforces that, so look up each variant by its own field rather than
     * adding one to the dark value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131165284;
    public static final int abc_background_cache_hint_selector_material_light = 2131165285;

    public static final int abc_input_method_navigation_guard = 2131165184;

    public static final int abc_primary_text_disable_only_material_dark = 2131165286;
    public static final int abc_primary_text_disable_only_material_light = 2131165287;
    public static final int abc_primary_text_material_dark = 2131165288;
    public static final int abc_primary_text_material_light = 2131165289;

    /**
     * Values do not follow name order: abc_search_url_text is 2131165290, while its normal,
     * pressed and selected variants on the next lines are 2131165185 to 2131165187, so no constant
     * can be derived from a neighbour by a fixed offset.
     */
    public static final int abc_search_url_text = 2131165290;
    public static final int abc_search_url_text_normal = 2131165185;
    public static final int abc_search_url_text_pressed = 2131165186;
    public static final int abc_search_url_text_selected = 2131165187;

    public static final int abc_secondary_text_material_dark = 2131165291;
    public static final int abc_secondary_text_material_light = 2131165292;

    public static final int accent_material_dark = 2131165189;
    public static final int accent_material_light = 2131165190;

    public static final int background_floating_material_dark = 2131165193;
    public static final int background_floating_material_light = 2131165194;
    public static final int background_material_dark = 2131165195;
    public static final int background_material_light = 2131165196;
    public static final int bright_foreground_disabled_material_dark = 2131165197;
    public static final int bright_foreground_disabled_material_light = 2131165198;
    public static final int bright_foreground_inverse_material_dark = 2131165199;
    public static final int bright_foreground_inverse_material_light = 2131165200;
    public static final int bright_foreground_material_dark = 2131165201;
    public static final int bright_foreground_material_light = 2131165202;
    public static final int button_material_dark = 2131165203;
    public static final int button_material_light = 2131165204;

    public static final int dim_foreground_disabled_material_dark = 2131165211;
    public static final int dim_foreground_disabled_material_light = 2131165212;
    public static final int dim_foreground_material_dark = 2131165213;
    public static final int dim_foreground_material_light = 2131165214;

    public static final int highlighted_text_material_dark = 2131165226;
    public static final int highlighted_text_material_light = 2131165227;
    public static final int hint_foreground_material_dark = 2131165228;
    public static final int hint_foreground_material_light = 2131165229;

    public static final int link_text_material_dark = 2131165232;
    public static final int link_text_material_light = 2131165233;

    /**
     * These five material_ fields take consecutive values, but the class as a whole skips numbers;
     * for example no field here holds 2131165257, so code must not treat the span between the
     * lowest and highest value as fully populated.
     */
    public static final int material_blue_grey_800 = 2131165235;
    public static final int material_blue_grey_900 = 2131165236;
    public static final int material_blue_grey_950 = 2131165237;
    public static final int material_deep_teal_200 = 2131165238;
    public static final int material_deep_teal_500 = 2131165239;

    /**
     * All fields are plain int, so the compiler cannot tell a colour constant from an id, layout
     * or string constant in the sibling classes, and passing one where another is expected
     * compiles without complaint.
     */
    public static final int object_edit_background = 2131165247;
    public static final int object_edit_border_color = 2131165248;
    public static final int object_edit_selected_background = 2131165249;
    public static final int object_edit_triangle_color = 2131165250;
    public static final int object_primary = 2131165251;
    public static final int object_secondary = 2131165252;

    public static final int primary_dark_material_dark = 2131165255;
    public static final int primary_dark_material_light = 2131165256;
    public static final int primary_material_dark = 2131165258;
    public static final int primary_material_light = 2131165259;
    public static final int primary_text_default_material_dark = 2131165261;
    public static final int primary_text_default_material_light = 2131165262;
    public static final int primary_text_disabled_material_dark = 2131165263;
    public static final int primary_text_disabled_material_light = 2131165264;

    public static final int ripple_material_dark = 2131165266;
    public static final int ripple_material_light = 2131165267;

    public static final int secondary_text_default_material_dark = 2131165269;
    public static final int secondary_text_default_material_light = 2131165270;
    public static final int secondary_text_disabled_material_dark = 2131165271;
    public static final int secondary_text_disabled_material_light = 2131165272;
    public static final int switch_thumb_normal_material_dark = 2131165274;
    public static final int switch_thumb_normal_material_light = 2131165275;
}
