/*
 * Gives fixed int values to a long list of names through public static final fields of a final
 * class that has no methods and no instance state. Each initializer is an int literal, so each
 * field is a compile-time constant. Code that refers to a field gets the number copied into its
 * own compiled form, and a changed value here reaches that code only when it is recompiled. The
 * fields are declared in ASCII name order, with the uppercase Illegal_area first. Their values run
 * out of order between 2131427328 and 2131427956, so names that look related need not hold
 * neighbouring numbers.
 */
package com.neusoft.ebpp;

/** A collection of resource identifiers. */

public final class ResourceIds2
{
    /**
     * Uppercase 'I' sorts before every lowercase letter, so this field opens the name-ordered
     * list. Its value, 2131427847, sits in the car block: car_no is 2131427846 and engine_no is
     * 2131427848. Where a field appears in the source says nothing about its numeric neighbours.
     */
    public static final int Illegal_area = 2131427847;

    /**
     * Declaration order and value order differ even inside this prefix. The first three abc_
     * fields hold 2131427329, 2131427330 and 2131427331, while abc_action_mode_done, declared
     * after them, holds 2131427328.
     */
    public static final int abc_action_bar_home_description = 2131427329;

    public static final int abc_action_bar_up_description = 2131427330;

    public static final int abc_action_menu_overflow_description = 2131427331;

    /**
     * This is the lowest value in the class. The thirteen abc_ fields together cover 2131427328
     * through 2131427340 with no gaps, from this field up to abc_shareactionprovider_share_with at
     * 2131427340.
     */
    public static final int abc_action_mode_done = 2131427328;

    public static final int abc_activity_chooser_view_see_all = 2131427338;

    public static final int abc_activitychooserview_choose_application = 2131427337;

    public static final int abc_searchview_description_clear = 2131427334;

    public static final int abc_searchview_description_query = 2131427333;

    public static final int abc_searchview_description_search = 2131427332;

    public static final int abc_searchview_description_submit = 2131427335;

    public static final int abc_searchview_description_voice = 2131427336;

    public static final int abc_shareactionprovider_share_with = 2131427340;

    public static final int abc_shareactionprovider_share_with_application = 2131427339;

    /**
     * about_us (2131427590) and aboutus (2131427598) differ only by an underscore but hold
     * different numbers. Code that uses one cannot switch to the other without changing the value
     * it receives.
     */
    public static final int about_us = 2131427590;

    public static final int aboutus = 2131427598;

    public static final int account = 2131427620;

    public static final int account_buyer = 2131427717;

    public static final int account_holder_name = 2131427636;

    public static final int account_no = 2131427478;

    public static final int account_username = 2131427390;

    public static final int action_settings = 2131427344;

    /**
     * add is 2131427681, while add_bank_card and add_bank_card1 are 2131427719 and 2131427720. A
     * shared prefix does not put values in the same numeric block.
     */
    public static final int add = 2131427681;

    public static final int add_bank_card = 2131427719;

    public static final int add_bank_card1 = 2131427720;

    public static final int add_bank_card_auth = 2131427680;

    public static final int add_usage_vip_card = 2131427682;

    public static final int add_use_vice_acc = 2131427375;

    public static final int add_vip_card = 2131427732;

    public static final int agree1 = 2131427767;

    public static final int agreement = 2131427770;

    public static final int all_area = 2131427458;

    public static final int all_classify = 2131427459;

    public static final int amount = 2131427473;

    public static final int amount_astrict = 2131427639;

    public static final int amount_confine = 2131427624;

    public static final int amt = 2131427689;

    public static final int amt_limit_notice = 2131427693;

    public static final int app_name = 2131427342;

    public static final int apply = 2131427796;

    /**
     * Every value from 2131427794 through 2131427831 is taken by fields spread over many prefixes.
     * For example, apply_auto_pay is 2131427794, apply is 2131427796, bill_alias is 2131427808 and
     * save_password is 2131427831. Their alphabetical spread hides how tightly they sit together.
     */
    public static final int apply_auto_pay = 2131427794;

    public static final int apply_auto_pay_bill = 2131427795;

    public static final int apply_auto_pay_detail_title = 2131427801;

    public static final int apply_autopay_by_mybill_title = 2131427804;

    /**
     * protcol1 (2131427814) and protcol2 (2131427815) are adjacent, and error_no_check_protocel
     * follows at 2131427816. The names are used exactly as spelled; references must match them
     * character for character.
     */
    public static final int apply_autopay_confirm_protcol1 = 2131427814;

    public static final int apply_autopay_confirm_protcol2 = 2131427815;

    public static final int apply_autopay_main_title = 2131427803;

    public static final int are_support = 2131427513;

    public static final int auth_info_user_card_info = 2131427744;

    public static final int autopay = 2131427377;

    public static final int autopay_account = 2131427807;

    public static final int autopay_account_info = 2131427806;

    public static final int autopay_bill = 2131427802;

    public static final int autopay_coupon = 2131427370;

    public static final int autopay_coupon_hint = 2131427955;

    /**
     * The four autopay_hint_ fields occupy 2131427827 to 2131427830. In numeric order they run
     * dianxin, yidong, lianhe, next_month, which is not the alphabetical order in which they are
     * declared.
     */
    public static final int autopay_hint_dianxin = 2131427827;

    public static final int autopay_hint_lianhe = 2131427829;

    public static final int autopay_hint_next_month = 2131427830;

    public static final int autopay_hint_yidong = 2131427828;

    /**
     * Despite the url ending, this field holds an int like every other member here, with no text
     * attached. Treating it as anything but a number is outside what this class provides.
     */
    public static final int autopay_protocol_url = 2131427826;

    public static final int autopay_setting = 2131427817;

    public static final int autopay_shown_name_no = 2131427858;

    public static final int back = 2131427354;

    public static final int balance = 2131427602;

    public static final int balance_in_card = 2131427588;

    public static final int balance_not_enough = 2131427889;

    public static final int balance_transfer = 2131427630;

    public static final int bangbangda = 2131427856;

    public static final int bank_card = 2131427606;

    public static final int bank_card_binded = 2131427752;

    public static final int bank_card_number = 2131427634;

    /**
     * The twenty-one bankname_ fields fill 2131427929 through 2131427949 with no gaps.
     * bankname_beijing holds the lowest of them and bankname_zhongxing the highest.
     */
    public static final int bankname_beijing = 2131427929;

    public static final int bankname_gongshang = 2131427930;

    public static final int bankname_guangda = 2131427931;

    public static final int bankname_guangfa = 2131427933;

    public static final int bankname_huaxia = 2131427934;

    public static final int bankname_jianshe = 2131427943;

    /**
     * Each numbered bankname_ variant sits directly above its base name: jianshe 2131427943 and
     * jianshe2 2131427944, nongye 2131427945 and 2131427946, pufa 2131427937 and 2131427938,
     * zhaoshang 2131427941 and 2131427942.
     */
    public static final int bankname_jianshe2 = 2131427944;

    /**
     * This field is declared after jianshe and jianshe2, yet its value, 2131427932, falls between
     * guangda (2131427931) and guangfa (2131427933). The source order of bank names follows the
     * names, not the numbers.
     */
    public static final int bankname_jiaotong = 2131427932;

    public static final int bankname_minsheng = 2131427935;

    public static final int bankname_nongye = 2131427945;

    public static final int bankname_nongye2 = 2131427946;

    public static final int bankname_pingan = 2131427936;

    public static final int bankname_pufa = 2131427937;

    public static final int bankname_pufa2 = 2131427938;

    public static final int bankname_shanghai = 2131427939;

    public static final int bankname_xingye = 2131427940;

    public static final int bankname_youzheng = 2131427948;

    public static final int bankname_zhaoshang = 2131427941;

    public static final int bankname_zhaoshang2 = 2131427942;

    public static final int bankname_zhongguo = 2131427947;

    public static final int bankname_zhongxing = 2131427949;

    public static final int barcode = 2131427461;

    public static final int barcode_number = 2131427742;

    public static final int beneficiary = 2131427511;

    public static final int beneficiary1 = 2131427512;

    public static final int bill = 2131427355;

    public static final int bill_alias = 2131427808;

    public static final int bill_amt = 2131427472;

    public static final int bill_autopay = 2131427378;

    public static final int bill_detail = 2131427360;

    public static final int bill_name = 2131427822;

    public static final int bill_name1 = 2131427823;

    public static final int bill_no = 2131427477;

    /**
     * bill_org is 2131427406, but bill_org1 and bill_org2 are 2131427475 and 2131427476. A numeric
     * suffix marks a separate field and gives no adjacency to the unsuffixed name.
     */
    public static final int bill_org = 2131427406;

    public static final int bill_org1 = 2131427475;

    public static final int bill_org2 = 2131427476;

    public static final int bill_type = 2131427471;

    public static final int bind = 2131427643;

    public static final int bind_and_unbind = 2131427632;

    public static final int bind_bank_card = 2131427645;

    public static final int bind_immediately = 2131427798;

    public static final int bind_new_card_paytool = 2131427901;

    public static final int bind_new_vip_paytool = 2131427902;

    public static final int bind_vip_card = 2131427667;

    public static final int broadband_remind = 2131427522;

    public static final int business_hall = 2131427362;

    public static final int cancel = 2131427562;

    public static final int cancel_autopay = 2131427565;

    public static final int cancel_space = 2131427825;

    public static final int cant_transfer_self = 2131427754;

    public static final int car_id = 2131427851;

    public static final int car_no = 2131427846;

    public static final int car_number_model = 2131427841;

    /**
     * Every value from 2131427832 (this field) through 2131427855 (result_query) is taken,
     * including fields without a car prefix such as peccancy (2131427833), pay (2131427839),
     * Illegal_area (2131427847) and engine_no (2131427848).
     */
    public static final int car_peccancy = 2131427832;

    public static final int car_peccancy_amt = 2131427837;

    public static final int car_peccancy_score = 2131427838;

    public static final int car_type = 2131427845;

    public static final int car_type_default = 2131427854;

    public static final int card_no_end = 2131427605;

    public static final int card_number = 2131427582;

    public static final int card_number1 = 2131427583;

    public static final int card_password = 2131427397;

    public static final int card_type_unknow = 2131427663;

    /**
     * The eleven cc_ fields fill 2131427906 through 2131427916. In value order they run title,
     * name, cardno, bank, amt, date, hint, pay, checkbox, agreement, history; this field,
     * cc_agreement, is second to last despite being declared first.
     */
    public static final int cc_agreement = 2131427915;

    public static final int cc_amt = 2131427910;

    public static final int cc_bank = 2131427909;

    public static final int cc_cardno = 2131427908;

    public static final int cc_checkbox = 2131427914;

    public static final int cc_date = 2131427911;

    public static final int cc_hint = 2131427912;

    public static final int cc_history = 2131427916;

    public static final int cc_name = 2131427907;

    public static final int cc_pay = 2131427913;

    public static final int cc_title = 2131427906;

    public static final int change = 2131427890;

    public static final int change_finish = 2131427551;

    public static final int change_login_password = 2131427556;

    public static final int change_pay_password = 2131427557;

    public static final int charge_date = 2131427734;

    public static final int charge_way = 2131427735;

    public static final int check_bank_card = 2131427753;

    public static final int check_look = 2131427357;

    public static final int check_mobile = 2131427676;

    public static final int check_version = 2131427589;

    public static final int checkstand = 2131427372;

    public static final int child_bill_no = 2131427451;

    public static final int choose_update = 2131427658;

    public static final int click_load_more = 2131427439;

    public static final int click_more_result = 2131427418;

    public static final int click_right = 2131427731;

    public static final int click_to_quit = 2131427751;

    /**
     * cmcc is 2131427611. The fields cu (2131427612), ct (2131427613), runxun (2131427614),
     * tietong (2131427615), wangtong (2131427616) and dongfang (2131427617) follow it without a
     * gap.
     */
    public static final int cmcc = 2131427611;

    public static final int co_bao_account = 2131427738;

    public static final int co_vip_card = 2131427740;

    public static final int common_use_vip_card = 2131427668;

    public static final int confirm = 2131427560;

    public static final int confirm_change = 2131427567;

    public static final int confirm_delete_bank_card = 2131427670;

    public static final int confirm_delete_credit_card = 2131427686;

    public static final int confirm_delete_vip_card = 2131427685;

    public static final int confirm_give_up_pay = 2131427709;

    public static final int confirm_login_password = 2131427455;

    public static final int confirm_nospace = 2131427561;

    public static final int confirm_password = 2131427456;

    public static final int confirm_pay = 2131427701;

    public static final int confirm_payfee_pay = 2131427710;

    public static final int confirm_set_new_psw = 2131427574;

    public static final int confirm_transfer = 2131427691;

    public static final int confirm_transfer_account = 2131427748;

    public static final int confirm_unbind = 2131427665;

    /**
     * The pay-password fields interleave by value: input_ffb_pay_psw 2131427545,
     * confrim_ffb_pay_psw 2131427546, input_ffb_pay_psw2 2131427547, confrim_ffb_pay_psw2
     * 2131427548. The confrim spelling must be kept in every reference.
     */
    public static final int confrim_ffb_pay_psw = 2131427546;

    public static final int confrim_ffb_pay_psw2 = 2131427548;

    public static final int contact_customer_service = 2131427870;

    public static final int contact_service_tel = 2131427594;

    public static final int contact_service_tel_time = 2131427595;

    public static final int copyright = 2131427343;

    public static final int correct_url = 2131427696;

    public static final int coupon = 2131427369;

    public static final int coupon_export = 2131427867;

    public static final int cp_gotooffice = 2131427840;

    public static final int cp_item_score = 2131427836;

    public static final int creadit_card_cant_recharge_ffb = 2131427711;

    public static final int creating_order_now = 2131427699;

    public static final int credit_card = 2131427662;

    /**
     * At 2131427956 this is the highest value in the class, one above autopay_coupon_hint at
     * 2131427955. Both sit far from credit_card, which is 2131427662.
     */
    public static final int credit_card_go_to_realname = 2131427956;

    public static final int cs_scan_barcode = 2131427878;

    public static final int ct = 2131427613;

    public static final int cu = 2131427612;

    public static final int cvn2 = 2131427640;

    public static final int cvn2_format_error = 2131427650;

    public static final int debit_card = 2131427659;

    public static final int decode = 2131427432;

    public static final int decode1 = 2131427433;

    public static final int delete_bank_card = 2131427669;

    public static final int delete_credit_card = 2131427684;

    public static final int delete_usage_vip_card = 2131427683;

    public static final int digit_check_username = 2131427341;

    public static final int discount = 2131427894;

    public static final int dongfang = 2131427617;

    public static final int dont_use_coupon = 2131427373;

    public static final int dont_use_vice_acc = 2131427374;

    public static final int download_error = 2131427600;

    /**
     * The pull-to-refresh names form one run: drag_to_refresh 2131427435, release_to_refresh
     * 2131427436, drag_up_to_refresh 2131427437, refreshing 2131427438, click_load_more 2131427439
     * and loading 2131427440.
     */
    public static final int drag_to_refresh = 2131427435;

    public static final int drag_up_to_refresh = 2131427437;

    public static final int empty_fft_card = 2131427396;

    public static final int engine_no = 2131427848;

    public static final int equip_id_for_dianxin = 2131427812;

    public static final int equip_id_for_dongfang = 2131427813;

    public static final int error_empty_amount = 2131427919;

    public static final int error_no_check_protocel = 2131427816;

    public static final int error_of_input_bill_alias = 2131427810;

    public static final int error_phone = 2131427414;

    /**
     * expires (2131427447) sits between payed (2131427446) and used (2131427448), although the
     * three are declared far apart in name order.
     */
    public static final int expires = 2131427447;

    public static final int expiry_date = 2131427627;

    public static final int explain = 2131427530;

    public static final int fee = 2131427866;

    public static final int fen = 2131427835;

    public static final int ffb_recharge = 2131427713;

    public static final int ffb_recharge_max = 2131427773;

    public static final int ffb_user_auth = 2131427679;

    public static final int fft_account = 2131427718;

    public static final int fft_card = 2131427388;

    public static final int fft_card_no = 2131427702;

    public static final int fft_card_password = 2131427395;

    public static final int fft_card_pwd = 2131427703;

    public static final int fft_querybalance_result = 2131427638;

    public static final int fft_vip_card = 2131427603;

    public static final int filter = 2131427596;

    public static final int findback_password = 2131427549;

    public static final int finish = 2131427457;

    public static final int force_update = 2131427655;

    public static final int forget_password = 2131427400;

    public static final int get_sms = 2131427793;

    public static final int getting_paytool = 2131427714;

    public static final int give_marks = 2131427872;

    public static final int give_up = 2131427799;

    public static final int go_to_realname = 2131427506;

    public static final int got_it = 2131427376;

    public static final int hasmoney = 2131427917;

    public static final int havenot_order = 2131427892;

    public static final int hint_car_xiaofu = 2131427880;

    /**
     * The nine hint_cc_ fields fill 2131427920 through 2131427928. The gap between them and
     * cc_history (2131427916) is taken by hasmoney, no_choice and error_empty_amount at 2131427917
     * to 2131427919. This leaves 2131427906 through 2131427949 unbroken into the bankname_ block.
     */
    public static final int hint_cc_amt_range = 2131427920;

    public static final int hint_cc_cardno_hint = 2131427923;

    public static final int hint_cc_checkbox = 2131427921;

    public static final int hint_cc_error_nocardinfo = 2131427925;

    public static final int hint_cc_error_notyourselfcard = 2131427926;

    public static final int hint_cc_error_verifycardinfo = 2131427927;

    public static final int hint_cc_error_wrong_cardlength = 2131427924;

    public static final int hint_cc_norealname = 2131427922;

    public static final int hint_cc_question = 2131427928;

    public static final int hint_cvn2 = 2131427954;

    public static final int hint_ffb_recharge_limit = 2131427857;

    /**
     * hint_input_fft_password (2131427672) and hint_input_fft_password2 (2131427673) sit just
     * above pay_password (2131427671) and just below please_input_six_number_password
     * (2131427674).
     */
    public static final int hint_input_fft_password = 2131427672;

    public static final int hint_input_fft_password2 = 2131427673;

    public static final int hint_not_pay_repeat = 2131427865;

    public static final int hint_of_apply_autopay_by_mybill = 2131427805;

    public static final int hint_of_input = 2131427811;

    public static final int hint_of_input_bill_alias = 2131427809;

    public static final int hint_only_self_user = 2131427951;

    public static final int hint_password = 2131427543;

    public static final int hint_pay_password = 2131427544;

    public static final int hint_plz_input_car_id = 2131427853;

    public static final int hint_plz_input_car_no = 2131427849;

    public static final int hint_plz_input_engine_no = 2131427850;

    public static final int hint_plz_input_id_card = 2131427953;

    public static final int hint_plz_input_name = 2131427952;

    /**
     * At 2131427950, hint_reload follows bankname_zhongxing (2131427949). The fields from
     * hint_only_self_user (2131427951) to credit_card_go_to_realname (2131427956) then take every
     * value up to the maximum, so 2131427906 through 2131427956 has no gaps.
     */
    public static final int hint_reload = 2131427950;

    public static final int hint_tradeinfo_refund = 2131427887;

    public static final int hint_username = 2131427542;

    public static final int idcard_number = 2131427444;

    public static final int info_remind = 2131427420;

    public static final int info_remind_bank_card = 2131427422;

    public static final int info_remind_mobile = 2131427421;

    public static final int input_amt = 2131427771;

    public static final int input_cardnumber = 2131427497;

    public static final int input_confirm_new_password = 2131427501;

    public static final int input_confirm_new_password_hint = 2131427502;

    public static final int input_confirm_password = 2131427760;

    public static final int input_ffb_pay_psw = 2131427545;

    public static final int input_ffb_pay_psw2 = 2131427547;

    public static final int input_idcard = 2131427496;

    public static final int input_new_password = 2131427759;

    public static final int input_old_password = 2131427758;

    public static final int input_password = 2131427491;

    public static final int input_password_hint = 2131427492;

    public static final int input_phone_format = 2131427494;

    public static final int input_phonenumber = 2131427500;

    public static final int input_realname = 2131427498;

    public static final int input_same_password = 2131427499;

    public static final int input_username = 2131427490;

    public static final int input_valcode = 2131427493;

    public static final int input_valid_password = 2131427488;

    public static final int input_valid_username = 2131427487;

    public static final int instructions = 2131427623;

    public static final int is_delete_bill_class = 2131427479;

    public static final int is_out_login = 2131427559;

    public static final int label_bill_no = 2131427352;

    public static final int label_select_org = 2131427405;

    /**
     * The six lal_ fields hold 2131427515 to 2131427520. By value they run electricity, water,
     * gas, ffb_transfer, vip_transfer, ffb_recharge, unlike their alphabetical declaration order.
     */
    public static final int lal_electricity = 2131427515;

    public static final int lal_ffb_recharge = 2131427520;

    public static final int lal_ffb_transfer = 2131427518;

    public static final int lal_gas = 2131427517;

    public static final int lal_vip_transfer = 2131427519;

    public static final int lal_water = 2131427516;

    public static final int limit_credit_card = 2131427756;

    public static final int limit_debit_card = 2131427755;

    public static final int loading = 2131427440;

    public static final int loading_bao_now = 2131427697;

    public static final int locate_failed = 2131427597;

    public static final int login = 2131427401;

    public static final int login_name = 2131427426;

    public static final int login_password = 2131427454;

    public static final int logout = 2131427558;

    public static final int main_account = 2131427818;

    public static final int mark_good = 2131427874;

    public static final int mark_nexttime = 2131427873;

    public static final int mobile_bill = 2131427468;

    public static final int mobile_exist = 2131427675;

    public static final int mobile_num = 2131427820;

    public static final int mobile_num_without_maohao = 2131427821;

    public static final int mobile_number = 2131427737;

    public static final int mobile_refill = 2131427467;

    /**
     * mobile_support_title (2131427525), content1 to content4 (2131427526 to 2131427529) and
     * explain (2131427530) run straight into utility_support1 at 2131427531. This makes 2131427525
     * through 2131427538 one unbroken run.
     */
    public static final int mobile_support_content1 = 2131427526;

    public static final int mobile_support_content2 = 2131427527;

    public static final int mobile_support_content3 = 2131427528;

    public static final int mobile_support_content4 = 2131427529;

    public static final int mobile_support_title = 2131427525;

    public static final int modify = 2131427563;

    public static final int modify_autopay_info = 2131427564;

    public static final int modify_card_number = 2131427635;

    public static final int modify_cardpassword = 2131427584;

    public static final int modify_finish = 2131427577;

    public static final int modify_ok = 2131427576;

    public static final int month = 2131427523;

    public static final int more_org = 2131427425;

    public static final int my = 2131427898;

    public static final int my_account = 2131427389;

    public static final int my_bill = 2131427364;

    public static final int my_car_id = 2131427852;

    public static final int my_inbox = 2131427609;

    public static final int negative = 2131427507;

    public static final int net_tel = 2131427469;

    public static final int new_password = 2131427541;

    public static final int new_psw = 2131427571;

    public static final int new_version = 2131427592;

    public static final int newmsg = 2131427610;

    public static final int next_step = 2131427431;

    public static final int no_autopay_mybill = 2131427797;

    public static final int no_bill_searched = 2131427423;

    public static final int no_bill_searched2 = 2131427424;

    public static final int no_car_info = 2131427879;

    public static final int no_choice = 2131427918;

    public static final int no_match_searched = 2131427417;

    public static final int no_result = 2131427678;

    public static final int none_coupon = 2131427729;

    public static final int none_data_default = 2131427728;

    public static final int none_my_bill = 2131427726;

    public static final int none_trade_record = 2131427727;

    public static final int none_useful_coupon = 2131427730;

    public static final int not_open_bill = 2131427367;

    public static final int note_coupon = 2131427660;

    public static final int notes = 2131427698;

    public static final int notuse_coupon = 2131427661;

    public static final int num_support = 2131427514;

    public static final int number_end = 2131427604;

    public static final int old_psw = 2131427570;

    public static final int open_phone = 2131427637;

    public static final int order_amt = 2131427707;

    /**
     * order_amt1 (2131427708) directly follows order_amt (2131427707), and order_no sits just
     * below at 2131427706. order_id, by contrast, is 2131427757.
     */
    public static final int order_amt1 = 2131427708;

    /**
     * The _no_maohao variants are not next to their base names. order_id_no_maohao 2131427860,
     * order_name_no_maohao 2131427861, pay_type_no_maohao 2131427862 and order_amt_no_maohao
     * 2131427863 sit together, followed by pay_tool at 2131427864.
     */
    public static final int order_amt_no_maohao = 2131427863;

    public static final int order_id = 2131427757;

    public static final int order_id_no_maohao = 2131427860;

    public static final int order_name_no_maohao = 2131427861;

    public static final int order_no = 2131427706;

    /**
     * The six order_status_ fields fill 2131427881 through 2131427886. By value they run tuikuan,
     * weifukuan, zhifuchenggong, jiaofeichenggong, dingdanguoqi, fukuanzhong, so this field,
     * declared first, is fifth by number.
     */
    public static final int order_status_dingdanguoqi = 2131427885;

    public static final int order_status_fukuanzhong = 2131427886;

    public static final int order_status_jiaofeichenggong = 2131427884;

    public static final int order_status_tuikuan = 2131427881;

    public static final int order_status_weifukuan = 2131427882;

    public static final int order_status_zhifuchenggong = 2131427883;

    public static final int orther_channel = 2131427644;

    public static final int other = 2131427899;

    public static final int other_fft_card = 2131427721;

    public static final int other_pay_method = 2131427508;

    public static final int paid_bill = 2131427371;

    public static final int paid_by_other_way = 2131427869;

    public static final int password = 2131427394;

    public static final int password_modify_ok = 2131427578;

    public static final int pattern_error = 2131427652;

    public static final int pay = 2131427839;

    /**
     * pay is 2131427839, inside the car block, while pay2 and pay3 are 2131427896 and 2131427897.
     * The suffix numbers do not follow the base value.
     */
    public static final int pay2 = 2131427896;

    public static final int pay3 = 2131427897;

    public static final int pay_amt = 2131427736;

    public static final int pay_bao = 2131427601;

    public static final int pay_bao_account = 2131427739;

    public static final int pay_broadbank_tel = 2131427450;

    public static final int pay_card = 2131427745;

    public static final int pay_card_catnot_receiver_card = 2131427761;

    public static final int pay_cardpsd = 2131427904;

    public static final int pay_date = 2131427361;

    public static final int pay_fee = 2131427366;

    public static final int pay_finish = 2131427724;

    public static final int pay_mobile_bill = 2131427449;

    public static final int pay_password = 2131427671;

    public static final int pay_paypsd = 2131427903;

    public static final int pay_status = 2131427481;

    public static final int pay_success_remind = 2131427772;

    public static final int pay_tool = 2131427864;

    public static final int pay_tv_bill = 2131427393;

    public static final int pay_type = 2131427725;

    public static final int pay_type_no_maohao = 2131427862;

    public static final int pay_utility = 2131427521;

    public static final int pay_vip_card = 2131427741;

    public static final int pay_way = 2131427480;

    public static final int payed = 2131427446;

    public static final int paying = 2131427723;

    public static final int peccancy = 2131427833;

    public static final int permission_remind = 2131427482;

    public static final int personal_info = 2131427566;

    public static final int phone_number = 2131427441;

    public static final int phone_number1 = 2131427442;

    public static final int phonenumber_cannot_be_null = 2131427495;

    public static final int piece = 2131427607;

    public static final int ple_child_bill_no = 2131427452;

    public static final int ple_choose_amount = 2131427510;

    public static final int ple_choose_amt = 2131427413;

    public static final int ple_choose_autopay_type = 2131427716;

    public static final int ple_choose_bill_type = 2131427409;

    public static final int ple_choose_org = 2131427408;

    public static final int ple_choose_pay_type = 2131427715;

    public static final int ple_choose_query_way = 2131427443;

    public static final int ple_chose = 2131427402;

    public static final int ple_chose_city = 2131427403;

    public static final int ple_input = 2131427407;

    public static final int ple_input_amt = 2131427412;

    public static final int ple_input_bank_card = 2131427763;

    public static final int ple_input_bao_ccount = 2131427749;

    public static final int ple_input_bill_name = 2131427381;

    public static final int ple_input_bill_no = 2131427410;

    public static final int ple_input_code = 2131427434;

    public static final int ple_input_pay_pwd = 2131427774;

    public static final int ple_input_phone = 2131427411;

    public static final int ple_input_ten_bao = 2131427762;

    public static final int ple_password = 2131427398;

    public static final int ple_user_id_num = 2131427392;

    public static final int please_input_card_holder_username = 2131427648;

    public static final int please_input_correct_bank_card = 2131427646;

    public static final int please_input_cvn2 = 2131427651;

    public static final int please_input_fft_card_no = 2131427692;

    public static final int please_input_six_card_password = 2131427694;

    public static final int please_input_six_number_password = 2131427674;

    public static final int please_input_valitidyterm = 2131427654;

    public static final int please_select_pay_type = 2131427722;

    /**
     * positive (2131427504) and positive2 (2131427505) are adjacent, then go_to_realname at
     * 2131427506 and negative at 2131427507.
     */
    public static final int positive = 2131427504;

    public static final int positive2 = 2131427505;

    public static final int poundage = 2131427893;

    public static final int poundage2 = 2131427900;

    public static final int pre_fee = 2131427368;

    public static final int premium_fee = 2131427365;

    public static final int pro_suggestion = 2131427895;

    /**
     * The six product_ fields hold 2131427382 to 2131427387 in the order electricity, water, gas,
     * mobile_bill, broadband_tel, tv. fft_card (2131427388) and my_account (2131427389) follow
     * them.
     */
    public static final int product_broadband_tel = 2131427386;

    public static final int product_electricity = 2131427382;

    public static final int product_gas = 2131427384;

    public static final int product_mobile_bill = 2131427385;

    public static final int product_tv = 2131427387;

    public static final int product_water = 2131427383;

    /**
     * The progress_ fields are scattered rather than grouped. check_app_version is 2131427345,
     * search_bill through loading run 2131427348 to 2131427351, registing through get_userinfo run
     * 2131427484 to 2131427486, and submit is 2131427555.
     */
    public static final int progress_check_app_version = 2131427345;

    public static final int progress_get_userinfo = 2131427486;

    public static final int progress_loading = 2131427351;

    public static final int progress_logining = 2131427485;

    public static final int progress_modify_card_pwd = 2131427580;

    public static final int progress_modify_login_pwd = 2131427575;

    public static final int progress_modify_pay_pwd = 2131427579;

    public static final int progress_quering = 2131427349;

    public static final int progress_query_balance = 2131427581;

    public static final int progress_registing = 2131427484;

    public static final int progress_search_bill = 2131427348;

    public static final int progress_send_sms = 2131427539;

    public static final int progress_submit = 2131427555;

    public static final int progress_submit_choose = 2131427554;

    public static final int progress_sync_org = 2131427350;

    /**
     * q_u_e_r_y (2131427586) and query (2131427585) are separate constants with different values.
     * Because both are constant expressions, both can appear as case labels in one switch only
     * while their values stay different.
     */
    public static final int q_u_e_r_y = 2131427586;

    public static final int query = 2131427585;

    public static final int query_balance = 2131427587;

    public static final int query_coupon = 2131427700;

    public static final int quick_payment_agreement = 2131427768;

    public static final int quick_payment_agreement1 = 2131427769;

    public static final int real_name = 2131427453;

    public static final int reason_model = 2131427844;

    public static final int receive_card = 2131427363;

    public static final int receive_remind_msg = 2131427379;

    public static final int receiver_account = 2131427747;

    public static final int receiver_card = 2131427746;

    public static final int receiver_card_is_vip = 2131427766;

    public static final int recent_bill = 2131427404;

    public static final int recharge = 2131427621;

    public static final int recharge_amount = 2131427474;

    public static final int recharge_amt = 2131427540;

    public static final int recharge_space = 2131427712;

    public static final int refreshing = 2131427438;

    public static final int refund_expror = 2131427868;

    public static final int register = 2131427399;

    public static final int registerffb = 2131427550;

    public static final int release_to_refresh = 2131427436;

    public static final int remind = 2131427509;

    public static final int reminder = 2131427743;

    public static final int request_faild = 2131427346;

    public static final int result_query = 2131427855;

    public static final int retry = 2131427775;

    public static final int ri = 2131427464;

    public static final int rmb = 2131427629;

    public static final int runxun = 2131427614;

    public static final int same_old_new_password = 2131427489;

    public static final int save_password = 2131427831;

    public static final int scan_barcode = 2131427460;

    public static final int scan_org_support1 = 2131427568;

    public static final int scan_org_support2 = 2131427569;

    public static final int scan_text = 2131427483;

    public static final int scan_utility_barcode = 2131427462;

    public static final int search = 2131427353;

    public static final int search_store = 2131427631;

    public static final int select_coupon = 2131427705;

    public static final int select_pay_tool = 2131427704;

    public static final int self_meter = 2131427465;

    public static final int send_valcode = 2131427429;

    public static final int service_fee_left = 2131427859;

    public static final int set_new_psw = 2131427572;

    public static final int set_new_psw2 = 2131427573;

    public static final int set_not_yet = 2131427380;

    public static final int set_register_password = 2131427599;

    public static final int set_vice_acc = 2131427626;

    public static final int settings = 2131427591;

    public static final int shanghai = 2131427503;

    public static final int sms_sent_hint = 2131427618;

    public static final int stop_bao = 2131427657;

    /**
     * store_adr (2131427427) and store_dh (2131427428) lie next to each other but far below the
     * other store_ fields. Those start at store_xxyl with 2131427776.
     */
    public static final int store_adr = 2131427427;

    /**
     * The other store_ fields fill 2131427776 through 2131427792. By value they run xxyl, ylyf,
     * glzm, dxbh, jdjj, bgjd, jypx, qcmr, shfw, pwly, csmc, lssd, spxd, cyls, then no_data_remind,
     * no_data_remind1 and no_data_toast.
     */
    public static final int store_bgjd = 2131427781;

    public static final int store_csmc = 2131427786;

    public static final int store_cyls = 2131427789;

    public static final int store_dh = 2131427428;

    public static final int store_dxbh = 2131427779;

    public static final int store_glzm = 2131427778;

    public static final int store_jdjj = 2131427780;

    public static final int store_jypx = 2131427782;

    public static final int store_lssd = 2131427787;

    public static final int store_no_data_remind = 2131427790;

    public static final int store_no_data_remind1 = 2131427791;

    public static final int store_no_data_toast = 2131427792;

    public static final int store_pwly = 2131427785;

    public static final int store_qcmr = 2131427783;

    public static final int store_shfw = 2131427784;

    public static final int store_spxd = 2131427788;

    public static final int store_xxyl = 2131427776;

    public static final int store_ylyf = 2131427777;

    public static final int system_error = 2131427677;

    public static final int than_five = 2131427824;

    public static final int tiao = 2131427834;

    public static final int tietong = 2131427615;

    public static final int time_model = 2131427842;

    public static final int to = 2131427524;

    public static final int to_bind_hint_message = 2131427800;

    public static final int to_download_apk = 2131427593;

    public static final int to_pay = 2131427445;

    public static final int token_expires = 2131427347;

    public static final int transection_history = 2131427608;

    public static final int transfer = 2131427622;

    public static final int transfer_card_notice = 2131427690;

    public static final int transfer_ffb_success = 2131427765;

    public static final int transfer_success = 2131427695;

    public static final int transfering = 2131427750;

    public static final int turn_in_card = 2131427687;

    public static final int turn_out_card = 2131427688;

    public static final int tv = 2131427470;

    public static final int unauthen = 2131427764;

    public static final int unbind = 2131427619;

    public static final int unbind_vip_card = 2131427666;

    public static final int unsuccess_bill = 2131427359;

    public static final int unsuccess_count = 2131427358;

    public static final int unsuccess_none_remind = 2131427356;

    public static final int unsupport_bank_card = 2131427647;

    public static final int up_from_fifty_cmcc = 2131427416;

    /**
     * By value, up_from_fifty_ct (2131427415) comes before up_from_fifty_cmcc (2131427416), the
     * reverse of their name order. error_phone sits just below at 2131427414.
     */
    public static final int up_from_fifty_ct = 2131427415;

    public static final int update_error = 2131427656;

    public static final int update_immediately = 2131427876;

    public static final int update_nexttime = 2131427875;

    public static final int use = 2131427888;

    public static final int use_confine = 2131427625;

    public static final int use_conpon = 2131427891;

    public static final int use_now = 2131427628;

    public static final int used = 2131427448;

    public static final int user_id_num = 2131427391;

    public static final int utility = 2131427466;

    /**
     * Unlike most numbered names here, utility_support1 to utility_support8 take 2131427531 to
     * 2131427538, so each suffix equals the value minus 2131427530.
     */
    public static final int utility_support1 = 2131427531;

    public static final int utility_support2 = 2131427532;

    public static final int utility_support3 = 2131427533;

    public static final int utility_support4 = 2131427534;

    public static final int utility_support5 = 2131427535;

    public static final int utility_support6 = 2131427536;

    public static final int utility_support7 = 2131427537;

    public static final int utility_support8 = 2131427538;

    public static final int valcode = 2131427430;

    public static final int valcode_rule = 2131427649;

    public static final int validaty_like = 2131427642;

    public static final int validaty_term = 2131427641;

    public static final int valitidyterm_format_error = 2131427653;

    public static final int verify_mobile = 2131427552;

    public static final int verify_realname = 2131427553;

    public static final int vice_account = 2131427819;

    public static final int vip_card = 2131427633;

    public static final int wangtong = 2131427616;

    public static final int want_to_comment = 2131427871;

    public static final int webview_title_12year = 2131427905;

    public static final int wechat_customer_service = 2131427877;

    public static final int where_model = 2131427843;

    public static final int year = 2131427733;

    public static final int you_can_choose = 2131427419;

    public static final int yuan = 2131427463;

    /**
     * The last name in sort order, holding 2131427664. It sits between card_type_unknow
     * (2131427663) and confirm_unbind (2131427665), two above credit_card (2131427662).
     */
    public static final int zhun_credit_card = 2131427664;
}
