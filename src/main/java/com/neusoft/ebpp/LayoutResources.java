/*
 * Names one hundred seventy-six layouts with int constants that share the high bits 0x7f03. The
 * low bits rise by exactly one per line in declaration order, from 0x0000 for abc_action_bar_decor
 * to 0x00af for verify_mobile_activity. Callers use the fields by name only, and the class has no
 * methods or mutable state, so there is no call order to keep. The values are compile-time
 * constants and are copied into each reading class, so a renumbering here reaches callers only
 * when they are recompiled.
 */
package com.neusoft.ebpp;

/**
 * Final and made only of static constants, so an instance would carry no data.
 */
public final class LayoutResources {
    /**
     * Declaration order and value order agree here, so a field's value is 0x7f030000 plus its
     * position counted from zero; the fifth field, abc_action_bar_tab, is 0x7f030004. Keeping that
     * pattern while adding a name in the middle would shift every later value by one.
     */
    public static final int abc_action_bar_decor=0x7f030000;
    public static final int abc_action_bar_decor_include=0x7f030001;
    public static final int abc_action_bar_decor_overlay=0x7f030002;
    public static final int abc_action_bar_home=0x7f030003;
    public static final int abc_action_bar_tab=0x7f030004;
    public static final int abc_action_bar_tabbar=0x7f030005;
    public static final int abc_action_bar_title_item=0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030007;
    public static final int abc_action_menu_item_layout=0x7f030008;
    public static final int abc_action_menu_layout=0x7f030009;
    public static final int abc_action_mode_bar=0x7f03000a;
    public static final int abc_action_mode_close_item=0x7f03000b;
    public static final int abc_activity_chooser_view=0x7f03000c;
    public static final int abc_activity_chooser_view_include=0x7f03000d;
    public static final int abc_activity_chooser_view_list_item=0x7f03000e;
    public static final int abc_expanded_menu_layout=0x7f03000f;
    public static final int abc_list_menu_item_checkbox=0x7f030010;
    public static final int abc_list_menu_item_icon=0x7f030011;
    public static final int abc_list_menu_item_layout=0x7f030012;
    public static final int abc_list_menu_item_radio=0x7f030013;
    public static final int abc_popup_menu_item_layout=0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030015;
    public static final int abc_search_view=0x7f030016;
    public static final int abc_simple_decor=0x7f030017;
    /**
     * Fields prefixed act_ run contiguously from 0x0018 for act_add_bank_card to 0x0043 for
     * act_vipcard_info. These forty-four entries come straight after the twenty-four abc_ fields.
     */
    public static final int act_add_bank_card=0x7f030018;
    public static final int act_autopay_charge_success=0x7f030019;
    public static final int act_autopay_coupon_list=0x7f03001a;
    public static final int act_bank_card_list=0x7f03001b;
    public static final int act_bind_vip_card=0x7f03001c;
    public static final int act_blank=0x7f03001d;
    public static final int act_broadband_tel=0x7f03001e;
    public static final int act_capture=0x7f03001f;
    public static final int act_coupon_choose=0x7f030020;
    public static final int act_coupon_info=0x7f030021;
    public static final int act_creditcard_paysuccess=0x7f030022;
    public static final int act_creditcardform=0x7f030023;
    public static final int act_ffb_info=0x7f030024;
    public static final int act_ffb_recharge=0x7f030025;
    public static final int act_inbox=0x7f030026;
    public static final int act_inbox_item=0x7f030027;
    public static final int act_mobile_bill=0x7f030028;
    public static final int act_mobile_recharge=0x7f030029;
    public static final int act_mobile_support=0x7f03002a;
    public static final int act_mybill_page=0x7f03002b;
    public static final int act_pay_agreement=0x7f03002c;
    public static final int act_pay_success=0x7f03002d;
    public static final int act_pay_success2=0x7f03002e;
    public static final int act_pay_utility=0x7f03002f;
    public static final int act_scan_org_support=0x7f030030;
    public static final int act_search_bill=0x7f030031;
    public static final int act_search_store=0x7f030032;
    public static final int act_select_org=0x7f030033;
    public static final int act_select_vice_account=0x7f030034;
    public static final int act_start=0x7f030035;
    public static final int act_trade_info_detail_container=0x7f030036;
    public static final int act_trade_info_detail_new=0x7f030037;
    public static final int act_trade_info_mobile_recharge_detail=0x7f030038;
    public static final int act_trade_record=0x7f030039;
    public static final int act_transfer_bao=0x7f03003a;
    public static final int act_transfer_card=0x7f03003b;
    public static final int act_transfer_card_info=0x7f03003c;
    public static final int act_tv=0x7f03003d;
    public static final int act_unbind_vip_card=0x7f03003e;
    public static final int act_unsuccess_autopay=0x7f03003f;
    public static final int act_utility_qrcode=0x7f030040;
    public static final int act_utility_support=0x7f030041;
    public static final int act_vip_card_list=0x7f030042;
    public static final int act_vipcard_info=0x7f030043;
    /**
     * activity_main, at 0x0044, follows every act_ name because names are listed in character
     * order and the underscore sorts before the letter i.
     */
    public static final int activity_main=0x7f030044;
    public static final int activity_pay=0x7f030045;
    public static final int customize_clear_edittext=0x7f030046;
    public static final int customize_fftcard_clear_edittext=0x7f030047;
    public static final int dialog_shopfilter=0x7f030048;
    public static final int dialogcontent_of_applayautopay=0x7f030049;
    /**
     * The thirteen fg_ fields occupy 0x004a to 0x0056, starting with fg_apply_autopay_by_my_bill.
     */
    public static final int fg_apply_autopay_by_my_bill=0x7f03004a;
    public static final int fg_apply_autopay_detail_by_tel=0x7f03004b;
    public static final int fg_apply_autopay_detail_mybill=0x7f03004c;
    public static final int fg_apply_autopay_main=0x7f03004d;
    public static final int fg_apply_autopay_result=0x7f03004e;
    public static final int fg_autopay_setting=0x7f03004f;
    public static final int fg_autopay_setting_expandlist=0x7f030050;
    public static final int fg_car_no_detail_s=0x7f030051;
    public static final int fg_car_no_list=0x7f030052;
    public static final int fg_coupon_list=0x7f030053;
    public static final int fg_creditcard_filled=0x7f030054;
    public static final int fg_creditcard_list=0x7f030055;
    public static final int fg_pay_tool_list=0x7f030056;
    public static final int item_bank_card_list=0x7f030057;
    public static final int item_vip_card=0x7f030058;
    /**
     * The lay_ group holds twenty-four fields from 0x0059 to 0x0070. It is kept apart from the
     * layout_ group that follows because the underscore sorts before the letter o.
     */
    public static final int lay_apply_aotupay_by_mybill_item=0x7f030059;
    public static final int lay_autopay_bill_item=0x7f03005a;
    public static final int lay_autopay_succeed_item=0x7f03005b;
    public static final int lay_autopay_unsuccess_item=0x7f03005c;
    public static final int lay_coupon_item=0x7f03005d;
    public static final int lay_default_org_item=0x7f03005e;
    public static final int lay_dialog_pwd=0x7f03005f;
    /**
     * The eight lay_empty_ fields form one contiguous block, 0x0060 through 0x0067.
     */
    public static final int lay_empty_bank_card=0x7f030060;
    public static final int lay_empty_bill=0x7f030061;
    public static final int lay_empty_coupon=0x7f030062;
    public static final int lay_empty_default=0x7f030063;
    public static final int lay_empty_inbox=0x7f030064;
    public static final int lay_empty_load_failed=0x7f030065;
    public static final int lay_empty_record=0x7f030066;
    public static final int lay_empty_vip_card=0x7f030067;
    public static final int lay_modify_autopay=0x7f030068;
    public static final int lay_my_bill_item=0x7f030069;
    public static final int lay_not_open_autopay=0x7f03006a;
    public static final int lay_open_autopay=0x7f03006b;
    public static final int lay_org_item=0x7f03006c;
    public static final int lay_pay_bill_item=0x7f03006d;
    public static final int lay_public_msg=0x7f03006e;
    public static final int lay_trading_record_item=0x7f03006f;
    public static final int lay_vice_account_item=0x7f030070;
    /**
     * layout_ is the largest group: forty-one fields, from layout_about at 0x0071 to
     * layout_wheel_picker at 0x0099.
     */
    public static final int layout_about=0x7f030071;
    public static final int layout_activateffb=0x7f030072;
    public static final int layout_alert_bottom_dialog=0x7f030073;
    public static final int layout_autopay_bill_item2=0x7f030074;
    public static final int layout_autopay_password_window=0x7f030075;
    public static final int layout_autopay_protocol=0x7f030076;
    public static final int layout_autopayacc_listitem=0x7f030077;
    public static final int layout_autopayset_group_listitem=0x7f030078;
    public static final int layout_base_select_item=0x7f030079;
    public static final int layout_car_no_list_item=0x7f03007a;
    /**
     * layout_carpenaltylist, layout_carpenaltylist2 and layout_carpenaltylist_empty take 0x007b,
     * 0x007c and 0x007d in that order, since the digit sorts before the underscore.
     */
    public static final int layout_carpenaltylist=0x7f03007b;
    public static final int layout_carpenaltylist2=0x7f03007c;
    public static final int layout_carpenaltylist_empty=0x7f03007d;
    public static final int layout_checkcardbalance=0x7f03007e;
    public static final int layout_contact_customer_serivce=0x7f03007f;
    public static final int layout_custom_dialog=0x7f030080;
    public static final int layout_forgetpassword=0x7f030081;
    public static final int layout_givemarks=0x7f030082;
    public static final int layout_login=0x7f030083;
    public static final int layout_modifycardpassword=0x7f030084;
    public static final int layout_modifypassword=0x7f030085;
    public static final int layout_modifypaypassword=0x7f030086;
    public static final int layout_my_alertdialog=0x7f030087;
    public static final int layout_newcard_item=0x7f030088;
    public static final int layout_passwordalertdialog=0x7f030089;
    public static final int layout_pay_window=0x7f03008a;
    public static final int layout_paytool_group_listitem=0x7f03008b;
    public static final int layout_paytool_listitem=0x7f03008c;
    public static final int layout_personalinfo=0x7f03008d;
    public static final int layout_province_city_wheel=0x7f03008e;
    public static final int layout_register=0x7f03008f;
    public static final int layout_registerffb=0x7f030090;
    public static final int layout_searchshop=0x7f030091;
    public static final int layout_setregister_password=0x7f030092;
    public static final int layout_setting=0x7f030093;
    public static final int layout_simple_wheel=0x7f030094;
    public static final int layout_store_item=0x7f030095;
    public static final int layout_trade_info_detail_base=0x7f030096;
    public static final int layout_trade_info_detail_mobile=0x7f030097;
    public static final int layout_update_version_dialog=0x7f030098;
    public static final int layout_wheel_picker=0x7f030099;
    /**
     * From 0x009a onward the same single-step sequence continues through the remaining short
     * groups, from main_ to verify_.
     */
    public static final int main_bottom=0x7f03009a;
    public static final int main_page_title=0x7f03009b;
    public static final int main_title=0x7f03009c;
    public static final int notification_custom_builder=0x7f03009d;
    /**
     * The five pager_ fields hold 0x009e to 0x00a2.
     */
    public static final int pager_autopay=0x7f03009e;
    public static final int pager_business_hall=0x7f03009f;
    public static final int pager_fft_card=0x7f0300a0;
    public static final int pager_my_account=0x7f0300a1;
    public static final int pager_my_bill=0x7f0300a2;
    public static final int penalty_item=0x7f0300a3;
    /**
     * refresh_list_foot, refresh_list_foot_more and refresh_list_head are 0x00a4, 0x00a5 and
     * 0x00a6; foot sorts before head, so both foot entries come first.
     */
    public static final int refresh_list_foot=0x7f0300a4;
    public static final int refresh_list_foot_more=0x7f0300a5;
    public static final int refresh_list_head=0x7f0300a6;
    /**
     * splash_1, splash_2 and splash_activity take 0x00a7 to 0x00a9 in that order, with digits
     * again sorting before letters.
     */
    public static final int splash_1=0x7f0300a7;
    public static final int splash_2=0x7f0300a8;
    public static final int splash_activity=0x7f0300a9;
    public static final int square_icon_item=0x7f0300aa;
    public static final int support_simple_spinner_dropdown_item=0x7f0300ab;
    /**
     * test and test_fragment are ordinary entries at 0x00ac and 0x00ad, numbered in the same
     * sequence as the rest.
     */
    public static final int test=0x7f0300ac;
    public static final int test_fragment=0x7f0300ad;
    public static final int verify_idcard_activity=0x7f0300ae;
    /**
     * verify_mobile_activity, at 0x00af, holds the last and highest value, and no field here uses
     * 0x7f0300b0.
     */
    public static final int verify_mobile_activity=0x7f0300af;
}
