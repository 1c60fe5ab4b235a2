/*
 * Holds integer constants that name dimension resources, one public static final int per entry,
 * with no methods, state or control flow. Each value is a compile-time constant, so javac copies
 * it into every class that reads it; changing a value here takes effect only after those classes
 * are recompiled. All values lie between 0x7f0702f8 and 0x7f07047b and rise strictly in
 * declaration order, so they are distinct and can serve together as case labels in one switch
 * without a duplicate-label error.
 */
package app.resources;

/**
 * Dimension resource IDs.
 */
public final class DimenIds {
    /**
     * The block from here through abc_text_size_title_material_toolbar is one unbroken run of 78
     * constants, from 0x7f0702f8 up to 0x7f070345, each exactly one above the one before (0x345
     * minus 0x2f8 is 0x4d, or 77 steps). Code that needs a specific entry should name the constant
     * rather than add an offset to this first value, because the runs after this one do not
     * continue the count.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0702f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702f9;
    public static final int abc_action_bar_default_height_material = 0x7f0702fa;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702fb;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0702fc;
    public static final int abc_action_bar_elevation_material = 0x7f0702fd;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702fe;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702ff;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070300;
    public static final int abc_action_bar_stacked_max_height = 0x7f070301;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070302;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070303;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070304;
    public static final int abc_action_button_min_height_material = 0x7f070305;
    public static final int abc_action_button_min_width_material = 0x7f070306;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070307;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070308;
    public static final int abc_alert_dialog_button_dimen = 0x7f070309;
    public static final int abc_button_inset_horizontal_material = 0x7f07030a;
    public static final int abc_button_inset_vertical_material = 0x7f07030b;
    public static final int abc_button_padding_horizontal_material = 0x7f07030c;
    public static final int abc_button_padding_vertical_material = 0x7f07030d;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07030e;
    public static final int abc_config_prefDialogWidth = 0x7f07030f;
    public static final int abc_control_corner_material = 0x7f070310;
    public static final int abc_control_inset_material = 0x7f070311;
    public static final int abc_control_padding_material = 0x7f070312;
    public static final int abc_dialog_corner_radius_material = 0x7f070313;
    public static final int abc_dialog_fixed_height_major = 0x7f070314;
    public static final int abc_dialog_fixed_height_minor = 0x7f070315;
    public static final int abc_dialog_fixed_width_major = 0x7f070316;
    public static final int abc_dialog_fixed_width_minor = 0x7f070317;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070318;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070319;
    public static final int abc_dialog_min_width_major = 0x7f07031a;
    public static final int abc_dialog_min_width_minor = 0x7f07031b;
    public static final int abc_dialog_padding_material = 0x7f07031c;
    public static final int abc_dialog_padding_top_material = 0x7f07031d;
    public static final int abc_dialog_title_divider_material = 0x7f07031e;
    /**
     * These two differ only in the last word and sit one apart, at 0x7f07031f and 0x7f070320;
     * nothing in the class links them, so any choice between the dark and light variant is made by
     * the caller.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07031f;
    public static final int abc_disabled_alpha_material_light = 0x7f070320;
    public static final int abc_dropdownitem_icon_width = 0x7f070321;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070322;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070323;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070324;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070325;
    public static final int abc_edit_text_inset_top_material = 0x7f070326;
    public static final int abc_floating_window_z = 0x7f070327;
    public static final int abc_list_item_height_large_material = 0x7f070328;
    public static final int abc_list_item_height_material = 0x7f070329;
    public static final int abc_list_item_height_small_material = 0x7f07032a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07032b;
    public static final int abc_panel_menu_list_width = 0x7f07032c;
    public static final int abc_progress_bar_height_material = 0x7f07032d;
    public static final int abc_search_view_preferred_height = 0x7f07032e;
    public static final int abc_search_view_preferred_width = 0x7f07032f;
    public static final int abc_seekbar_track_background_height_material = 0x7f070330;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070331;
    public static final int abc_select_dialog_padding_start_material = 0x7f070332;
    public static final int abc_switch_padding = 0x7f070333;
    /**
     * The text-size constants run from 0x7f070334 to 0x7f070345 and their numeric order follows
     * the names, not any order of size, so comparing two of these IDs with < says nothing about
     * which resolved dimension is larger.
     */
    public static final int abc_text_size_body_1_material = 0x7f070334;
    public static final int abc_text_size_body_2_material = 0x7f070335;
    public static final int abc_text_size_button_material = 0x7f070336;
    public static final int abc_text_size_caption_material = 0x7f070337;
    public static final int abc_text_size_display_1_material = 0x7f070338;
    public static final int abc_text_size_display_2_material = 0x7f070339;
    public static final int abc_text_size_display_3_material = 0x7f07033a;
    public static final int abc_text_size_display_4_material = 0x7f07033b;
    public static final int abc_text_size_headline_material = 0x7f07033c;
    public static final int abc_text_size_large_material = 0x7f07033d;
    public static final int abc_text_size_medium_material = 0x7f07033e;
    public static final int abc_text_size_menu_header_material = 0x7f07033f;
    public static final int abc_text_size_menu_material = 0x7f070340;
    public static final int abc_text_size_small_material = 0x7f070341;
    public static final int abc_text_size_subhead_material = 0x7f070342;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070343;
    public static final int abc_text_size_title_material = 0x7f070344;
    public static final int abc_text_size_title_material_toolbar = 0x7f070345;
    /**
     * A new run starts here: the value jumps from 0x7f070345 to 0x7f07035a, and the seven compat_
     * constants then climb by one to 0x7f070360. Because of such jumps, the position of a constant
     * in this file cannot be turned into its value by counting.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07035a;
    public static final int compat_button_inset_vertical_material = 0x7f07035b;
    public static final int compat_button_padding_horizontal_material = 0x7f07035c;
    public static final int compat_button_padding_vertical_material = 0x7f07035d;
    public static final int compat_control_corner_material = 0x7f07035e;
    public static final int compat_notification_large_icon_max_height = 0x7f07035f;
    public static final int compat_notification_large_icon_max_width = 0x7f070360;
    /**
     * These two, at 0x7f070390 and 0x7f070391, are separate from abc_disabled_alpha_material_dark
     * and abc_disabled_alpha_material_light above, even though the names differ only by that
     * prefix; each pair holds its own distinct IDs, so swapping one constant for its look-alike
     * changes which resource is named.
     */
    public static final int disabled_alpha_material_dark = 0x7f070390;
    public static final int disabled_alpha_material_light = 0x7f070391;
    /**
     * The highlight and hint constants form one run of seven, 0x7f0703a4 through 0x7f0703aa, after
     * another jump from 0x7f070391.
     */
    public static final int highlight_alpha_material_colored = 0x7f0703a4;
    public static final int highlight_alpha_material_dark = 0x7f0703a5;
    public static final int highlight_alpha_material_light = 0x7f0703a6;
    public static final int hint_alpha_material_dark = 0x7f0703a7;
    public static final int hint_alpha_material_light = 0x7f0703a8;
    public static final int hint_pressed_alpha_material_dark = 0x7f0703a9;
    public static final int hint_pressed_alpha_material_light = 0x7f0703aa;
    /**
     * The fifteen notification constants are contiguous, from 0x7f07045b to 0x7f070469 (0x469
     * minus 0x45b is 14 steps).
     */
    public static final int notification_action_icon_size = 0x7f07045b;
    public static final int notification_action_text_size = 0x7f07045c;
    public static final int notification_big_circle_margin = 0x7f07045d;
    public static final int notification_content_margin_start = 0x7f07045e;
    public static final int notification_large_icon_height = 0x7f07045f;
    public static final int notification_large_icon_width = 0x7f070460;
    public static final int notification_main_column_padding_top = 0x7f070461;
    public static final int notification_media_narrow_margin = 0x7f070462;
    public static final int notification_right_icon_size = 0x7f070463;
    public static final int notification_right_side_padding_top = 0x7f070464;
    public static final int notification_small_icon_background_padding = 0x7f070465;
    public static final int notification_small_icon_size_as_large = 0x7f070466;
    public static final int notification_subtext_size = 0x7f070467;
    public static final int notification_top_pad = 0x7f070468;
    public static final int notification_top_pad_large_text = 0x7f070469;
    /**
     * The final run of eight tooltip constants ends at 0x7f07047b, the largest value in the class;
     * the two y_offset entries, for touch and non-touch, are distinct IDs one apart, so the caller
     * picks between them.
     */
    public static final int tooltip_corner_radius = 0x7f070474;
    public static final int tooltip_horizontal_padding = 0x7f070475;
    public static final int tooltip_margin = 0x7f070476;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070477;
    public static final int tooltip_precise_anchor_threshold = 0x7f070478;
    public static final int tooltip_vertical_padding = 0x7f070479;
    public static final int tooltip_y_offset_non_touch = 0x7f07047a;
    public static final int tooltip_y_offset_touch = 0x7f07047b;
}
