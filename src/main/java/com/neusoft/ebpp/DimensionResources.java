/*
 * Assigns forty-nine dimension names to int constants that share the high bits 0x7f08. Their low
 * bits cover 0x0000 to 0x0030 with no value repeated. The fields are only read by name and are
 * compiled into their readers as constants, so a changed value needs every reading class rebuilt.
 */
package com.neusoft.ebpp;

public final class DimensionResources {
    public static final int abc_action_bar_default_height=0x7f080002;
    public static final int abc_action_bar_icon_vertical_padding=0x7f080003;
    public static final int abc_action_bar_progress_bar_size=0x7f08000a;
    public static final int abc_action_bar_stacked_max_height=0x7f080009;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f080001;
    public static final int abc_action_bar_subtitle_bottom_margin=0x7f080007;
    public static final int abc_action_bar_subtitle_text_size=0x7f080005;
    public static final int abc_action_bar_subtitle_top_margin=0x7f080006;
    public static final int abc_action_bar_title_text_size=0x7f080004;
    public static final int abc_action_button_min_width=0x7f080008;
    /**
     * abc_config_prefDialogWidth holds the lowest value, 0x0000, though it is listed eleventh,
     * because the listing follows names rather than numbers.
     */
    public static final int abc_config_prefDialogWidth=0x7f080000;
    public static final int abc_dropdownitem_icon_width=0x7f080010;
    public static final int abc_dropdownitem_text_padding_left=0x7f08000e;
    public static final int abc_dropdownitem_text_padding_right=0x7f08000f;
    public static final int abc_panel_menu_list_width=0x7f08000b;
    public static final int abc_search_view_preferred_width=0x7f08000d;
    public static final int abc_search_view_text_min_width=0x7f08000c;
    public static final int activity_horizontal_margin=0x7f080015;
    public static final int activity_vertical_margin=0x7f080016;
    public static final int blue_btn_height=0x7f08002f;
    public static final int blue_btn_width=0x7f08002e;
    public static final int dialog_fixed_height_major=0x7f080013;
    public static final int dialog_fixed_height_minor=0x7f080014;
    public static final int dialog_fixed_width_major=0x7f080011;
    public static final int dialog_fixed_width_minor=0x7f080012;
    public static final int item_margin_10=0x7f08001b;
    public static final int item_margin_20=0x7f08001d;
    public static final int item_margin_5=0x7f08001a;
    public static final int item_padding_10=0x7f080018;
    public static final int item_padding_20=0x7f080019;
    public static final int item_padding_5=0x7f080017;
    /**
     * The three line_ fields count down as listed, 0x002d, 0x002c and 0x002b, so position in the
     * list says nothing about relative value.
     */
    public static final int line_05dp=0x7f08002d;
    public static final int line_1dp=0x7f08002c;
    public static final int line_2dp=0x7f08002b;
    public static final int line_black=0x7f08001e;
    /**
     * The number in each text_size name is not the field's value: text_size_10 holds 0x7f08001f.
     * The twelve text_size fields up to text_size_30 take the consecutive values 0x001f to 0x002a,
     * even where the names skip numbers.
     */
    public static final int text_size_10=0x7f08001f;
    public static final int text_size_11=0x7f080020;
    public static final int text_size_12=0x7f080021;
    public static final int text_size_13=0x7f080022;
    public static final int text_size_14=0x7f080023;
    public static final int text_size_16=0x7f080024;
    public static final int text_size_17=0x7f080025;
    public static final int text_size_18=0x7f080026;
    public static final int text_size_19=0x7f080027;
    public static final int text_size_20=0x7f080028;
    public static final int text_size_26=0x7f080029;
    public static final int text_size_30=0x7f08002a;
    public static final int top_margin=0x7f08001c;
    /**
     * trade_info_line_space, at 0x0030, holds the highest value in this class.
     */
    public static final int trade_info_line_space=0x7f080030;
}
