/*
 * Assigns fixed int values to a long list of names, from the abc_ entries through the obj_ and
 * setting_ groups. Each field is a compile-time constant that the compiler copies into referring
 * classes, so a changed value takes effect only in code that is recompiled. Because every field is
 * a plain int, the compiler cannot catch one of these constants passed where a colour, id or
 * layout constant from the sibling classes belongs.
 */
package mobi.almebex.hud.base;

/**
 * The class is final and holds only static constants, so it acts purely as a namespace; nothing
 * here reads or changes state at run time.
 */
public final class StringResources {

    /**
     * The sixteen abc_ fields occupy the unbroken run 2131427328 to 2131427343 in declaration
     * order, and about follows directly at 2131427344.
     */
    public static final int abc_action_bar_home_description = 2131427328;
    public static final int abc_action_bar_home_description_format = 2131427329;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427330;
    public static final int abc_action_bar_up_description = 2131427331;

    public static final int abc_action_menu_overflow_description = 2131427332;
    public static final int abc_action_mode_done = 2131427333;
    public static final int abc_activity_chooser_view_see_all = 2131427334;
    public static final int abc_activitychooserview_choose_application = 2131427335;

    public static final int abc_searchview_description_clear = 2131427336;
    public static final int abc_searchview_description_query = 2131427337;
    public static final int abc_searchview_description_search = 2131427338;
    public static final int abc_searchview_description_submit = 2131427339;
    public static final int abc_searchview_description_voice = 2131427340;
    public static final int abc_shareactionprovider_share_with = 2131427341;
    public static final int abc_shareactionprovider_share_with_application = 2131427342;
    public static final int abc_toolbar_collapse_description = 2131427343;

    public static final int about = 2131427344;
    public static final int add_object = 2131427345;
    public static final int app_name = 2131427346;

    public static final int avg = 2131427347;

    /**
     * contact is 2131427349 and dont_save is 2131427351, so no field here holds 2131427350;
     * likewise 2131427353 is skipped between edit_profile and gps, so counting fields from the top
     * of the class does not yield a value.
     */
    public static final int cancel = 2131427348;
    public static final int contact = 2131427349;

    public static final int dont_save = 2131427351;
    public static final int edit_profile = 2131427352;

    public static final int gps = 2131427354;
    public static final int hud_mode = 2131427355;
    public static final int imperial_system = 2131427356;

    /**
     * The seven info_ fields run consecutively from 2131427357 to 2131427363, directly after
     * imperial_system.
     */
    public static final int info_close = 2131427357;
    public static final int info_enter_name = 2131427358;
    public static final int info_gps_provider_disabled = 2131427359;
    public static final int info_gps_turn_on = 2131427360;
    public static final int info_remove_profile = 2131427361;
    public static final int info_reset_profile = 2131427362;
    public static final int info_reset_stats = 2131427363;

    /**
     * kph, mph and mps are spread apart (2131427364, 2131427370, 2131427371) because the fields
     * are ordered by name, so one unit's value cannot be turned into another's by a fixed offset.
     */
    public static final int kph = 2131427364;
    public static final int load_profile = 2131427365;
    public static final int max = 2131427366;
    public static final int menu = 2131427367;
    public static final int metric_system = 2131427368;
    public static final int more = 2131427369;
    public static final int mph = 2131427370;
    public static final int mps = 2131427371;
    public static final int new_profile = 2131427372;
    public static final int no = 2131427373;

    /**
     * The obj_ group is forty fields on the unbroken run 2131427374 to 2131427413, one value per
     * field in alphabetical order, so a name inserted mid-group and given the next number would
     * repeat a value already used below it.
     */
    public static final int obj_battery = 2131427374;
    public static final int obj_battery_temperature = 2131427375;
    public static final int obj_border = 2131427376;
    public static final int obj_clock = 2131427377;
    public static final int obj_compass = 2131427378;
    public static final int obj_coordinates = 2131427379;
    public static final int obj_distance = 2131427380;
    public static final int obj_fix_sat = 2131427381;
    public static final int obj_gps_accuracy = 2131427382;
    public static final int obj_gps_altitude = 2131427383;
    public static final int obj_gps_course = 2131427384;
    public static final int obj_gps_status = 2131427385;
    /**
     * obj_gps_status_fix and obj_gps_status_no_fix are separate constants, 2131427386 and
     * 2131427387, so code choosing between the two must reference each by name.
     */
    public static final int obj_gps_status_fix = 2131427386;
    public static final int obj_gps_status_no_fix = 2131427387;
    public static final int obj_header_battery = 2131427388;
    public static final int obj_header_buttons = 2131427389;
    public static final int obj_header_gps = 2131427390;
    public static final int obj_header_speed_and_distance = 2131427391;
    public static final int obj_header_time = 2131427392;
    public static final int obj_header_ui = 2131427393;
    public static final int obj_image = 2131427394;
    public static final int obj_latitude = 2131427395;
    public static final int obj_line = 2131427396;
    public static final int obj_load_profile_button = 2131427397;
    public static final int obj_longitude = 2131427398;
    public static final int obj_menu = 2131427399;
    public static final int obj_mercator = 2131427400;
    public static final int obj_number_of_satellites = 2131427401;
    public static final int obj_profile_link = 2131427402;
    public static final int obj_profile_settings = 2131427403;
    public static final int obj_satellites = 2131427404;
    public static final int obj_speed = 2131427405;
    public static final int obj_speed_avg = 2131427406;
    public static final int obj_speed_graph = 2131427407;
    public static final int obj_speed_max = 2131427408;
    public static final int obj_speedometer = 2131427409;
    public static final int obj_sunrise = 2131427410;
    public static final int obj_sunset = 2131427411;
    public static final int obj_text = 2131427412;
    public static final int obj_web = 2131427413;

    /**
     * After open_source_licenses at 2131427415 the values jump to 2131427420 for profile_name,
     * leaving four numbers that no field in this class holds.
     */
    public static final int ok = 2131427414;
    public static final int open_source_licenses = 2131427415;

    public static final int profile_name = 2131427420;
    public static final int profiles = 2131427421;
    public static final int rate_this_app = 2131427422;
    public static final int remove_profile = 2131427423;
    public static final int save = 2131427424;

    public static final int select = 2131427425;
    public static final int select_background = 2131427426;
    public static final int select_border = 2131427427;
    public static final int select_color = 2131427428;
    public static final int select_image = 2131427429;
    public static final int select_profile = 2131427430;
    /**
     * From setting_appearance at 2131427431 to speed_unit at 2131427484, each field takes the next
     * number with none skipped, so this stretch forms one dense run covering the setting_ and
     * settings fields.
     */
    public static final int setting_appearance = 2131427431;

    public static final int setting_auto_text_size = 2131427432;
    public static final int setting_background = 2131427433;

    /**
     * The battery-level names sort as text, not by number, so _100 gets the lowest value,
     * 2131427434, followed by _15, _25 and _50 up to 2131427437; mapping a level to its field must
     * go by name, not by adding to the _100 value.
     */
    public static final int setting_battery_level_100 = 2131427434;
    public static final int setting_battery_level_15 = 2131427435;
    public static final int setting_battery_level_25 = 2131427436;
    public static final int setting_battery_level_50 = 2131427437;
    public static final int setting_battery_percentage = 2131427438;
    public static final int setting_behavior = 2131427439;
    public static final int setting_dashboard_animation_desc = 2131427440;
    public static final int setting_dashboard_animation_title = 2131427441;
    public static final int setting_dashboard_show_pointer = 2131427442;
    public static final int setting_dashboard_show_speed_value = 2131427443;
    public static final int setting_dashboard_show_unit = 2131427444;
    public static final int setting_dashboard_style = 2131427445;
    public static final int setting_dashboard_style_analog = 2131427446;
    public static final int setting_dashboard_style_digital = 2131427447;
    public static final int setting_distance_unit = 2131427448;
    public static final int setting_first_color = 2131427449;
    public static final int setting_font = 2131427450;
    public static final int setting_frame = 2131427451;
    public static final int setting_fullscreen = 2131427452;
    public static final int setting_gps_format = 2131427453;
    /**
     * In the same way, setting_hour_format_12 is 2131427455 and setting_hour_format_24 is
     * 2131427456, one apart only because their names sort next to each other.
     */
    public static final int setting_hour_format = 2131427454;
    public static final int setting_hour_format_12 = 2131427455;
    public static final int setting_hour_format_24 = 2131427456;
    public static final int setting_image = 2131427457;
    public static final int setting_light_on_start = 2131427458;
    public static final int setting_object_orientation = 2131427459;
    public static final int setting_object_text_gravity_title = 2131427460;
    public static final int setting_object_text_own = 2131427461;
    public static final int setting_object_text_res = 2131427462;
    public static final int setting_object_text_size_title = 2131427463;
    public static final int setting_object_text_title = 2131427464;
    public static final int setting_orientation = 2131427465;
    public static final int setting_profile = 2131427466;
    public static final int setting_reset = 2131427467;
    public static final int setting_reset_profile = 2131427468;
    public static final int setting_reset_stats = 2131427469;
    public static final int setting_screen_brightness = 2131427470;
    public static final int setting_screen_brightness_default = 2131427471;
    public static final int setting_screen_brightness_max = 2131427472;
    public static final int setting_second_color = 2131427473;
    public static final int setting_show_frame = 2131427474;
    public static final int setting_show_seconds = 2131427475;
    public static final int setting_show_title = 2131427476;
    public static final int setting_smart_hud_mode = 2131427477;
    public static final int setting_smart_hud_mode_desc = 2131427478;
    public static final int setting_speed_unit = 2131427479;
    public static final int setting_units = 2131427480;
    public static final int settings = 2131427481;
    public static final int settings_object = 2131427482;
    public static final int settings_profile = 2131427483;
    public static final int speed_unit = 2131427484;

    /**
     * The last four fields, text, turn_off, version and yes, continue the run up to 2131427488,
     * the highest value in the class.
     */
    public static final int text = 2131427485;

    public static final int turn_off = 2131427486;

    public static final int version = 2131427487;

    public static final int yes = 2131427488;
}
