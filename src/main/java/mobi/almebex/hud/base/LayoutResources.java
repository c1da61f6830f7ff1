/*
 * Names layout constants as compile-time int fields that are copied into any class using them, so
 * those classes must be rebuilt when a value changes.
 */
package mobi.almebex.hud.base;

public final class LayoutResources {

    /**
     * The abc_ fields take consecutive values from 2130903040 to 2130903062 in declaration order,
     * one per field, so here source order and numeric order agree.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout = 2130903050;
    public static final int abc_list_menu_item_checkbox = 2130903051;
    public static final int abc_list_menu_item_icon = 2130903052;
    public static final int abc_list_menu_item_layout = 2130903053;
    public static final int abc_list_menu_item_radio = 2130903054;
    public static final int abc_popup_menu_item_layout = 2130903055;

    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple = 2130903057;
    public static final int abc_screen_simple_overlay_action_mode = 2130903058;
    public static final int abc_screen_toolbar = 2130903059;
    public static final int abc_search_dropdown_item_icons_2line = 2130903060;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;

    /**
     * After the abc_ run the values jump to 2130903096 and 2130903097; no field in this class
     * holds the numbers between, so no range check can assume a dense block.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903096;

    public static final int view_bordered_area = 2130903097;
}
