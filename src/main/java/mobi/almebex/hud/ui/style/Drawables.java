package mobi.almebex.hud.ui.style;

import gps.hud.R;

/**
 * Drawable ids of the background, border and icon styles.
 */
public final class Drawables {

    public static final int background_asfalt = R.drawable.background_asfalt;
    public static final int background_binding_dark = R.drawable.background_binding_dark;
    public static final int background_blackorchid = R.drawable.background_blackorchid;
    public static final int background_bo_play_pattern = R.drawable.background_bo_play_pattern;
    public static final int background_broken_noise = R.drawable.background_broken_noise;
    public static final int background_classy_fabric = R.drawable.background_classy_fabric;
    public static final int background_crissxcross = R.drawable.background_crissxcross;
    public static final int background_dark_fish = R.drawable.background_dark_fish;
    public static final int background_dark_matter = R.drawable.background_dark_matter;
    public static final int background_escheresque = R.drawable.background_escheresque;
    public static final int background_fabric_plaid = R.drawable.background_fabric_plaid;
    public static final int background_flashlight = R.drawable.background_flashlight;
    public static final int background_gradient_1 = R.drawable.background_gradient_1;
    public static final int background_grey_wash_wall = R.drawable.background_grey_wash_wall;
    public static final int background_knitted_netting = R.drawable.background_knitted_netting;
    public static final int background_moulin = R.drawable.background_moulin;
    public static final int background_navy_blue = R.drawable.background_navy_blue;
    public static final int background_slash_it = R.drawable.background_slash_it;
    public static final int background_stressed_linen = R.drawable.background_stressed_linen;
    public static final int background_subtle_carbon = R.drawable.background_subtle_carbon;
    public static final int background_tweed = R.drawable.background_tweed;
    public static final int background_twinkle_twinkle = R.drawable.background_twinkle_twinkle;
    public static final int background_white_carbonfiber = R.drawable.background_white_carbonfiber;
    public static final int background_wild_oliva = R.drawable.background_wild_oliva;
    public static final int border_1 = R.drawable.border_1;
    public static final int border_10 = R.drawable.border_10;
    public static final int border_2 = R.drawable.border_2;
    public static final int border_3 = R.drawable.border_3;
    public static final int border_4 = R.drawable.border_4;
    public static final int border_5 = R.drawable.border_5;
    public static final int border_6 = R.drawable.border_6;
    public static final int border_7 = R.drawable.border_7;
    public static final int border_8 = R.drawable.border_8;
    public static final int border_9 = R.drawable.border_9;
    public static final int border_color_1 = R.drawable.border_color_1;
    public static final int border_color_2 = R.drawable.border_color_2;
    public static final int border_color_3 = R.drawable.border_color_3;
    public static final int border_color_4 = R.drawable.border_color_4;
    public static final int border_color_5 = R.drawable.border_color_5;
    public static final int ic_action_calendar_1 = R.drawable.ic_action_calendar_1;
    public static final int ic_action_gps_1 = R.drawable.ic_action_gps_1;
    public static final int ic_action_gps_2 = R.drawable.ic_action_gps_2;
    public static final int ic_action_gps_3 = R.drawable.ic_action_gps_3;
    public static final int ic_action_gps_4 = R.drawable.ic_action_gps_4;
    public static final int ic_action_gps_5 = R.drawable.ic_action_gps_5;
    public static final int ic_action_gps_6 = R.drawable.ic_action_gps_6;
    public static final int ic_action_gps_7 = R.drawable.ic_action_gps_7;
    public static final int ic_action_home = R.drawable.ic_action_home;
    public static final int ic_action_speed_1 = R.drawable.ic_action_speed_1;
    public static final int ic_action_time_1 = R.drawable.ic_action_time_1;
    public static final int ic_action_world_1 = R.drawable.ic_action_world_1;
    public static final int ic_action_world_2 = R.drawable.ic_action_world_2;

    private Drawables() {
    }
}
