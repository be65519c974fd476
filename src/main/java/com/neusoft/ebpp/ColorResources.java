/*
 * Maps ninety color names to int constants that share the high bits 0x7f07 and differ only in
 * their low sixteen bits. Those low bits run from 0x0000 to 0x0059, and each value in that range
 * is used exactly once. Other code reads these fields by name. The class computes nothing and
 * holds no mutable state, so there is no call order to keep. Each field is a static final int set
 * from a literal, so the compiler copies its value into every class that reads it, and a changed
 * number here reaches those callers only after they are recompiled.
 */
package com.neusoft.ebpp;

/**
 * Final and made only of static constants, so an instance would carry no data and a lookup is a
 * plain field read.
 */
public final class ColorResources {
    /**
     * Fields are listed in character order of their names, not by value. abc_search_url_text_holo
     * holds the largest value, 0x0059, while the next line holds the smallest, 0x0000. A new
     * constant's number must therefore be checked against the whole list to stay unique.
     */
    public static final int abc_search_url_text_holo=0x7f070059;
    public static final int abc_search_url_text_normal=0x7f070000;
    public static final int abc_search_url_text_pressed=0x7f070002;
    public static final int abc_search_url_text_selected=0x7f070001;
    public static final int agreement=0x7f070029;
    public static final int alert_dialog_cancel=0x7f070035;
    public static final int alert_dialog_line=0x7f070034;
    public static final int alert_dialog_positive=0x7f070036;
    public static final int alpha_bg=0x7f070012;
    public static final int alpha_white=0x7f070008;
    public static final int autopay_set_bg=0x7f070031;
    public static final int autopay_setting_recharge=0x7f070033;
    public static final int autopay_text=0x7f070032;
    public static final int bill_status_unpayed=0x7f070025;
    /**
     * The four black fields are numbered 0x0003, 0x0006, 0x0004 and 0x0005 in listed order, so
     * neighbouring names do not imply neighbouring values.
     */
    public static final int black=0x7f070003;
    public static final int black_bg=0x7f07000e;
    public static final int black_dark=0x7f070006;
    public static final int black_light=0x7f070004;
    public static final int black_light_cp=0x7f070005;
    public static final int blue=0x7f070016;
    public static final int blue_light=0x7f070017;
    public static final int blue_wechat_cs=0x7f070018;
    public static final int card_number=0x7f070023;
    public static final int coupon_black_light=0x7f07002f;
    public static final int coupon_text_light=0x7f07002e;
    public static final int givemark_cancel=0x7f07003c;
    public static final int givemark_ok=0x7f07003d;
    public static final int gray=0x7f07000b;
    public static final int gray_car_penalty=0x7f07000d;
    public static final int gray_dark=0x7f07000c;
    public static final int gray_light=0x7f070009;
    public static final int gray_light2=0x7f07000a;
    public static final int gray_light_text=0x7f070010;
    public static final int gray_pop_bg=0x7f070011;
    public static final int gray_text=0x7f07000f;
    public static final int green=0x7f070013;
    public static final int green_cs=0x7f07003b;
    public static final int grey_cp_disable=0x7f07003e;
    public static final int line_split=0x7f070024;
    public static final int little_gray=0x7f070015;
    public static final int market_text=0x7f07002b;
    public static final int orange=0x7f07003f;
    public static final int orange_yellow=0x7f070030;
    public static final int pager_point_normal=0x7f07001d;
    public static final int pager_point_selected=0x7f07001c;
    public static final int pay=0x7f07001b;
    public static final int payed=0x7f07001a;
    /**
     * The twenty numbered pie_color fields hold 0x0040 through 0x0053 in order of their numeric
     * suffix, even though character order places pie_color10 to pie_color19 before pie_color2. A
     * suffix n maps to 0x7f070040 plus n, for example 0x7f070040 + 12 = 0x7f07004c for
     * pie_color12, but only while this run stays contiguous.
     */
    public static final int pie_color0=0x7f070040;
    public static final int pie_color1=0x7f070041;
    public static final int pie_color10=0x7f07004a;
    public static final int pie_color11=0x7f07004b;
    public static final int pie_color12=0x7f07004c;
    public static final int pie_color13=0x7f07004d;
    public static final int pie_color14=0x7f07004e;
    public static final int pie_color15=0x7f07004f;
    public static final int pie_color16=0x7f070050;
    public static final int pie_color17=0x7f070051;
    public static final int pie_color18=0x7f070052;
    public static final int pie_color19=0x7f070053;
    public static final int pie_color2=0x7f070042;
    public static final int pie_color3=0x7f070043;
    public static final int pie_color4=0x7f070044;
    public static final int pie_color5=0x7f070045;
    public static final int pie_color6=0x7f070046;
    public static final int pie_color7=0x7f070047;
    public static final int pie_color8=0x7f070048;
    public static final int pie_color9=0x7f070049;
    /**
     * The five named pie fields continue the run at 0x0054 to 0x0058, so pie_color19 at 0x0053 is
     * the last numbered slot before them.
     */
    public static final int pie_electric=0x7f070056;
    public static final int pie_gas=0x7f070057;
    public static final int pie_other=0x7f070058;
    public static final int pie_tongxun=0x7f070054;
    public static final int pie_water=0x7f070055;
    public static final int possible_result_points=0x7f070020;
    public static final int province_bg=0x7f070028;
    public static final int red=0x7f07002a;
    public static final int red_light=0x7f070019;
    public static final int register_grey1=0x7f070026;
    public static final int register_grey2=0x7f070027;
    public static final int result_view=0x7f07001f;
    public static final int small=0x7f07002c;
    public static final int store_no_data=0x7f07002d;
    public static final int trading_info=0x7f070021;
    public static final int utility_support=0x7f070022;
    public static final int viewfinder_mask=0x7f07001e;
    public static final int vip_text_color=0x7f070037;
    public static final int white=0x7f070007;
    public static final int white_gray=0x7f070014;
    public static final int white_light=0x7f070038;
    public static final int yellow_dark=0x7f070039;
    public static final int yellow_light=0x7f07003a;
}
