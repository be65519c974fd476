/*
 * Holds 178 named int constants with no methods and no instance state, so other code reads them
 * directly as static fields. Every value is distinct, and together the values fill one unbroken
 * run of integers from 2131492864 (Widget_AppCompat_ActionBar) up to 2131493041 (edit_style_16).
 * Within each block the fields are declared in name order, not value order, so nothing may assume
 * they are sorted numerically. Each field is a static final int with a constant initializer, so
 * the Java compiler copies its value into every class that reads it, and a changed number here
 * reaches already compiled callers only once they are recompiled.
 */
package com.neusoft.ebpp;

/**
 * Marked final so no subclass can add or hide constants; it declares no constructor, so the
 * compiler supplies a public no-argument one and instances can still be created, though they carry
 * nothing.
 */
public final class StyleIds {

    /**
     * The three constants in this block take the consecutive values 2131493003, 2131493004 and
     * 2131493005. That places them just above the top of the following TextAppearance, Theme and
     * Widget block (2131493002) and just below the lowest lower-case constant (2131493006), so any
     * number inside the whole run would equal an existing field.
     */
    public static final int AppBaseTheme = 2131493003;
    public static final int AppTheme = 2131493004;

    /**
     * PayTheme is one greater than AppTheme, and no other field shares 2131493005, so code
     * comparing these values with == or listing them together as switch case labels sees them as
     * different.
     */
    public static final int PayTheme = 2131493005;

    /**
     * Names in this block run alphabetically through the Widget entries below, but their values do
     * not: this entry is 2131492963, the next is 2131492973, and the block's lowest value,
     * 2131492864, is declared much further down. The block's 139 constants cover every integer
     * from 2131492864 to 2131493002 exactly once.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131492963;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131492973;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131492975;
    /**
     * Title is declared after Subtitle, but its value, 2131492974, sits between SearchResult
     * (2131492973) and Subtitle (2131492975). The Light variants repeat that pattern at
     * 2131492976, 2131492977 and 2131492978.
     */
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131492974;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131492969;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131492970;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131492976;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131492978;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131492977;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131492971;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131492972;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131492917;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131492916;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131492912;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131492913;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131492915;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131492914;
    /**
     * The ActionBar and ActionMode text appearances are not contiguous: ActionBar_Menu is
     * 2131492890 while ActionBar_Title is 2131492869, so a related field cannot be reached by
     * adding an offset to another one.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131492890;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131492870;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131492872;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131492869;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131492871;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131492894;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131492896;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131492893;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131492895;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131492948;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131492950;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131492952;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131492949;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131492951;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131492945;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131492947;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131492944;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131492946;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131492961;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131492897;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131492910;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131492911;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131492962;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131492904;
    /**
     * The Theme_ entries occupy 2131492983 through 2131493002, and each value in that span belongs
     * to exactly one Theme_ name. Theme_Base_AppCompat_Light_DialogWhenLarge_Base holds the span's
     * top value, 2131493002.
     */
    public static final int Theme_AppCompat = 2131492983;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131492995;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131492996;
    public static final int Theme_AppCompat_CompactMenu = 2131492988;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131492989;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131492986;
    public static final int Theme_AppCompat_Light = 2131492984;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131492985;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131492987;
    public static final int Theme_Base = 2131492990;
    public static final int Theme_Base_AppCompat = 2131492992;
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 2131492997;
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 2131493001;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 2131492999;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 2131493000;
    public static final int Theme_Base_AppCompat_Light = 2131492993;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131492994;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 2131492998;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 2131493002;
    public static final int Theme_Base_Light = 2131492991;
    /**
     * Widget_AppCompat_ActionBar carries the smallest value in the file, 2131492864, and its Light
     * counterpart declared further down takes the next integer, 2131492865.
     */
    public static final int Widget_AppCompat_ActionBar = 2131492864;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131492866;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131492881;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131492887;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131492884;
    public static final int Widget_AppCompat_ActionButton = 2131492875;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131492877;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131492879;
    public static final int Widget_AppCompat_ActionMode = 2131492891;
    public static final int Widget_AppCompat_ActivityChooserView = 2131492920;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131492918;
    public static final int Widget_AppCompat_Base_ActionBar = 2131492922;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131492924;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131492933;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131492939;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131492936;
    public static final int Widget_AppCompat_Base_ActionButton = 2131492927;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131492929;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131492931;
    public static final int Widget_AppCompat_Base_ActionMode = 2131492942;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131492981;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131492979;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131492957;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 2131492965;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131492959;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131492964;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131492967;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131492954;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131492953;
    public static final int Widget_AppCompat_Base_Spinner = 2131492955;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131492900;
    /**
     * Light variants mostly take numbers next to their plain forms, for example ActionButton at
     * 2131492875 and Light_ActionButton at 2131492876. The Inverse entries break that alternation:
     * Light_ActionBar_Solid_Inverse takes 2131492868, right after Light_ActionBar_Solid at
     * 2131492867.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131492865;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131492867;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131492868;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131492882;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131492883;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131492888;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131492889;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131492885;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131492886;
    public static final int Widget_AppCompat_Light_ActionButton = 2131492876;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131492878;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131492880;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131492892;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131492921;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131492919;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131492923;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131492925;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131492926;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131492934;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131492935;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131492940;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131492941;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131492937;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131492938;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131492928;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131492930;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131492932;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131492943;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131492982;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131492980;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131492958;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131492966;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131492960;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131492968;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131492956;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131492901;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131492906;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131492903;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131492908;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131492899;
    public static final int Widget_AppCompat_ListPopupWindow = 2131492905;
    public static final int Widget_AppCompat_ListView_DropDown = 2131492902;
    public static final int Widget_AppCompat_ListView_Menu = 2131492909;
    public static final int Widget_AppCompat_PopupMenu = 2131492907;
    public static final int Widget_AppCompat_ProgressBar = 2131492874;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131492873;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131492898;

    /**
     * The lower-case block holds 36 constants covering every integer from 2131493006 to 2131493041
     * once, again ordered by name rather than by value; text_gray_light_18 has the lowest,
     * 2131493006.
     */
    public static final int account_list_text_left = 2131493031;
    public static final int account_list_text_right = 2131493032;
    public static final int blue_button_style = 2131493039;
    public static final int business_layout = 2131493023;
    public static final int dialog_alpha_style = 2131493037;
    /**
     * edit_style_16 holds 2131493041, the largest value in the file and one above edit_style_18,
     * so the numbers at the end of these names do not follow the value order.
     */
    public static final int edit_style_16 = 2131493041;
    public static final int edit_style_18 = 2131493040;
    public static final int item_notice_text = 2131493033;
    public static final int normal_edittext_padding_layout = 2131493027;
    public static final int normal_height_padding_layout = 2131493028;
    public static final int normal_left_logo_padding_layout = 2131493029;
    public static final int normal_right_logo_padding_layout = 2131493030;
    public static final int normal_textview_noleft_padding_layout = 2131493026;
    public static final int normal_textview_padding_layout = 2131493025;
    public static final int payDialog = 2131493038;
    public static final int pay_edt_style = 2131493036;
    public static final int scan_layout = 2131493024;
    public static final int text_black_14 = 2131493016;
    /**
     * text_black_16, at 2131493035, lies outside the run from 2131493006 to 2131493022 that the
     * other seventeen text_ constants fill exactly, so text_ fields cannot be picked out by a
     * single numeric range.
     */
    public static final int text_black_16 = 2131493035;
    public static final int text_black_light_16 = 2131493017;
    public static final int text_black_light_18 = 2131493020;
    public static final int text_black_light_20 = 2131493021;
    public static final int text_deep_gray_light_18 = 2131493007;
    public static final int text_gray_14 = 2131493011;
    public static final int text_gray_16 = 2131493012;
    public static final int text_gray_light_14 = 2131493009;
    public static final int text_gray_light_16 = 2131493008;
    public static final int text_gray_light_18 = 2131493006;
    public static final int text_gray_small = 2131493010;
    public static final int text_orange_16 = 2131493018;
    public static final int text_white_16 = 2131493013;
    public static final int text_white_18 = 2131493014;
    public static final int text_white_20 = 2131493015;
    public static final int text_white_light_16 = 2131493019;
    public static final int text_white_light_20 = 2131493022;
    /**
     * white_button_style (2131493034) and blue_button_style (2131493039) are not adjacent; nothing
     * in the file ties one value to another by arithmetic, so each field must be read by name.
     */
    public static final int white_button_style = 2131493034;
}
