/*
 * Holds a flat table of named int constants, each a public static final field set from an integer
 * literal, so each is a compile-time constant that other classes read by name. No method, instance
 * state or call order is involved: a caller just writes ResourceIds followed by a field name and
 * gets a fixed number. Fields are listed in character order of their names, not in order of their
 * values. As a result, two neighbouring lines can hold values hundreds apart, and a run of
 * consecutive values can be scattered across the list.
 */
package com.neusoft.ebpp;

/**
 * Declared final, so no subclass can add or shadow constants. No constructor is written, so Java
 * supplies a default one. Every member is static, though, so callers use the class name and never
 * need an instance.
 */
public final class ResourceIds {
    /**
     * Sorts first because name order here follows character codes, where an uppercase T (84) comes
     * before any lowercase letter (a is 97). Its value of 2131362123 lies near the top of the
     * range, so a name's position in the list says nothing about its value.
     */
    public static final int TextView1 = 2131362123;
    /**
     * The next line's name sorts right after this one, yet the two values are far apart.
     * about_version_code is 2131361812 and about_webview is 2131362161, which is 349 higher.
     */
    public static final int about_version_code = 2131361812;
    public static final int about_webview = 2131362161;
    public static final int account_list = 2131362107;
    public static final int action_bar = 2131361836;
    public static final int action_bar_activity_content = 2131361793;
    public static final int action_bar_container = 2131361835;
    public static final int action_bar_overlay_layout = 2131361839;
    public static final int action_bar_root = 2131361834;
    public static final int action_bar_subtitle = 2131361843;
    public static final int action_bar_title = 2131361842;
    public static final int action_context_bar = 2131361837;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter = 2131361795;
    public static final int action_mode_close_button = 2131361844;
    /**
     * At 2131362349 this is well inside the signed int range. Integer.MAX_VALUE (2147483647) minus
     * 2131362349 leaves 16121298, so the literal needs no long suffix and stays positive.
     */
    public static final int action_settings = 2131362349;
    /**
     * The three activateffb constants have consecutive values in the order paypsw 2131362169,
     * confirm_psw 2131362170, finish 2131362171. Name order puts confirm_psw first, which shows
     * again that the listing is not by value.
     */
    public static final int activateffb_edt_confirm_psw = 2131362170;
    public static final int activateffb_edt_paypsw = 2131362169;
    public static final int activateffb_finish = 2131362171;
    public static final int activity_chooser_view_content = 2131361845;
    public static final int adress = 2131362167;
    public static final int always = 2131361823;
    public static final int arrow = 2131362180;
    public static final int auto_focus = 2131361798;
    public static final int autopayset_expandlistview = 2131362109;
    public static final int back = 2131362192;
    public static final int bank_icon = 2131361874;
    public static final int bar_city = 2131362282;
    public static final int bar_left = 2131361986;
    public static final int bar_right = 2131362284;
    public static final int bar_right_text = 2131362285;
    public static final int bar_title = 2131362283;
    public static final int beginning = 2131361830;
    public static final int billTypeIcon = 2131362090;
    public static final int bill_list = 2131362108;
    public static final int billcontainer = 2131362001;
    /**
     * Because these fields are compile-time constants, they can serve as case labels in a switch.
     * If two labels in one switch resolve to the same number, javac rejects it as a duplicate case
     * label. So constants used together in a switch must keep distinct values.
     */
    public static final int btn = 2131362166;
    /**
     * btnBack and btn_back on a later line are separate fields with different values (2131361903
     * and 2131361973). Writing the wrong spelling still compiles but yields the other number.
     */
    public static final int btnBack = 2131361903;
    public static final int btnCancel = 2131362173;
    public static final int btnConfirm = 2131362156;
    public static final int btnDontUse = 2131361920;
    public static final int btnOpen = 2131361974;
    /**
     * The same camel-case versus underscore split applies here. btnPay is 2131361959 while btn_pay
     * is 2131361938, and the two are not interchangeable.
     */
    public static final int btnPay = 2131361959;
    public static final int btnScan = 2131361915;
    public static final int btnSearch = 2131361916;
    public static final int btnUse = 2131361926;
    public static final int btn_add_more = 2131362332;
    public static final int btn_apply = 2131362099;
    public static final int btn_back = 2131361973;
    public static final int btn_bind = 2131361888;
    public static final int btn_car_no_city_sel = 2131362110;
    public static final int btn_car_no_saved = 2131362111;
    /**
     * btn_confirm (2131362041) differs from btnConfirm (2131361944 is layout_transfer; btnConfirm
     * itself is 2131362156). Swapping one for the other compiles silently.
     */
    public static final int btn_confirm = 2131362041;
    public static final int btn_edt_number = 2131361879;
    public static final int btn_get_valcode = 2131362202;
    public static final int btn_illegal_area_sel = 2131362114;
    public static final int btn_illegal_city_sel = 2131362113;
    public static final int btn_login = 2131362218;
    public static final int btn_negative = 2131362172;
    public static final int btn_pay = 2131361938;
    public static final int btn_positive = 2131362076;
    public static final int btn_recharge = 2131361947;
    public static final int btn_regist = 2131362219;
    public static final int btn_search = 2131361872;
    /**
     * Three valcode buttons carry unrelated values: btn_send_valcode is 2131362347, btn_valcode is
     * 2131361884 and btn_get_valcode is 2131362202. Each must be referenced by its exact name.
     */
    public static final int btn_send_valcode = 2131362347;
    public static final int btn_valcode = 2131361884;
    public static final int button1 = 2131362340;
    public static final int card = 2131362262;
    public static final int cb_agree = 2131361889;
    public static final int cb_protocol = 2131362177;
    public static final int cb_savepassword = 2131362216;
    public static final int checkbox = 2131361853;
    public static final int checkcardbalance_psw = 2131362194;
    public static final int checkcardbalance_submit = 2131362195;
    public static final int city = 2131362240;
    public static final int clearinput_edittext = 2131362078;
    public static final int clearinput_imageview = 2131362079;
    public static final int clearinput_label = 2131362077;
    public static final int collapseActionView = 2131361824;
    /**
     * Like every field here, container is a constant expression, so javac copies 2131361905 into
     * any class that references it. After a value changes, every referencing class must be
     * recompiled, or it keeps the old number.
     */
    public static final int container = 2131361905;
    public static final int copyright = 2131361996;
    /**
     * The cp_ names split into two value clusters. cp_car_number 2131362184, cp_amt 2131362185,
     * cp_number 2131362187, cp_score 2131362188 and cp_pay 2131362191 sit together, interleaved
     * with tv_service_fee, lv_penalty and layout_pay. cp_topline through cp_reason fill 2131362321
     * to 2131362331, interleaved with icon_where and icon_reason.
     */
    public static final int cp_amt = 2131362185;
    public static final int cp_buttomline = 2131362323;
    public static final int cp_car_number = 2131362184;
    public static final int cp_checkbox = 2131362322;
    public static final int cp_gotooffice = 2131362327;
    public static final int cp_number = 2131362187;
    public static final int cp_pay = 2131362191;
    public static final int cp_reason = 2131362331;
    public static final int cp_rmb = 2131362324;
    public static final int cp_score = 2131362188;
    public static final int cp_score_icon = 2131362325;
    public static final int cp_topline = 2131362321;
    public static final int cp_when = 2131362326;
    public static final int cp_where = 2131362329;
    /**
     * Most creditcard_ values fall between 2131361929 and 2131361940, with layout_bank (1932),
     * layout_ri (1936) and btn_pay (1938) filling gaps in that span. creditcard_listview at
     * 2131362125 and credit_finish at 2131361927 lie outside it.
     */
    public static final int credit_finish = 2131361927;
    public static final int creditcard_agreement = 2131361940;
    public static final int creditcard_amt = 2131361935;
    public static final int creditcard_bank_icon = 2131361933;
    public static final int creditcard_bank_line = 2131361931;
    public static final int creditcard_bank_name = 2131361934;
    public static final int creditcard_cardno = 2131361930;
    public static final int creditcard_checkbox = 2131361939;
    public static final int creditcard_listview = 2131362125;
    public static final int creditcard_name = 2131361929;
    public static final int creditcard_ri = 2131361937;
    public static final int debug_view = 2131362165;
    /**
     * decode, decode_failed and decode_succeeded take 2131361799 to 2131361801. The encode_failed
     * and encode_succeeded fields further down continue that run at 2131361802 and 2131361803.
     */
    public static final int decode = 2131361799;
    public static final int decode_failed = 2131361800;
    public static final int decode_succeeded = 2131361801;
    public static final int default_activity_button = 2131361848;
    public static final int detail = 2131362291;
    public static final int dialog = 2131361828;
    /**
     * disableHome opens a run of consecutive values spread across the alphabet. disableHome
     * 2131361817, homeAsUp 1818, showCustom 1819, showHome 1820, showTitle 1821, useLogo 1822,
     * always 1823, collapseActionView 1824, ifRoom 1825, never 1826, withText 1827.
     */
    public static final int disableHome = 2131361817;
    public static final int divider = 2131361878;
    public static final int dropdown = 2131361829;
    public static final int editText1 = 2131362341;
    public static final int edit_query = 2131361856;
    public static final int edt_account_holder_name = 2131361880;
    public static final int edt_amt = 2131361946;
    public static final int edt_card_number = 2131361870;
    public static final int edt_card_password = 2131362043;
    public static final int edt_cvn2 = 2131361886;
    public static final int edt_dialog_psd = 2131362236;
    public static final int edt_fft_card_no = 2131362072;
    public static final int edt_fft_card_pwd = 2131362073;
    public static final int edt_idcard = 2131361881;
    public static final int edt_mobile = 2131361882;
    public static final int edt_no = 2131362033;
    /**
     * Three similar password fields are distinct: edt_password is 2131362040, edt_pwd is
     * 2131362035 and edt_card_password is 2131362043. Only the exact name selects the intended
     * value.
     */
    public static final int edt_password = 2131362040;
    public static final int edt_pay_pwd = 2131362074;
    public static final int edt_pwd = 2131362035;
    public static final int edt_text = 2131362084;
    public static final int edt_username = 2131362213;
    public static final int edt_valcode = 2131361883;
    public static final int edt_validity_term = 2131361887;
    public static final int empty = 2131362290;
    public static final int encode_failed = 2131361802;
    public static final int encode_succeeded = 2131361803;
    public static final int end = 2131361831;
    public static final int etAlias = 2131362095;
    public static final int etAmt = 2131361956;
    public static final int etBillAlias = 2131362098;
    public static final int etBillName = 2131362139;
    public static final int etBillNo = 2131361980;
    public static final int etDevice = 2131362093;
    public static final int etPayCard = 2131362038;
    public static final int etPhone = 2131361911;
    public static final int etPwd = 2131361913;
    public static final int etReceiverCard = 2131362036;
    public static final int etSearch = 2131361987;
    public static final int et_car_id = 2131362118;
    public static final int et_car_no = 2131362112;
    public static final int et_engine = 2131362116;
    public static final int expand_activities_button = 2131361846;
    public static final int expanded_menu = 2131361852;
    public static final int finish = 2131362207;
    /**
     * The forget_ fields are not consecutive. forget_edt_username 2131362199 and
     * forget_edt_valcode 2131362201 have layout_valcode (2200) between them. forget_edt_new_psw
     * 2131362205 and forget_edt_confirm_new_psw 2131362206 follow layout_new_psw (2204), and
     * finish (2207) comes right after.
     */
    public static final int forget_edt_confirm_new_psw = 2131362206;
    public static final int forget_edt_new_psw = 2131362205;
    public static final int forget_edt_username = 2131362199;
    public static final int forget_edt_valcode = 2131362201;
    public static final int givemarks_cancel = 2131362208;
    public static final int givemarks_ok = 2131362209;
    public static final int gridview = 2131361810;
    public static final int hint_autopay_bybill = 2131362086;
    /**
     * home is 2131361792. action_bar_activity_content, action_menu_divider and
     * action_menu_presenter follow it in value at 2131361793 to 2131361795, even though they are
     * listed far above.
     */
    public static final int home = 2131361792;
    public static final int homeAsUp = 2131361818;
    public static final int icon = 2131361850;
    public static final int icon_reason = 2131362330;
    public static final int icon_where = 2131362328;
    public static final int ifRoom = 2131361825;
    public static final int im_bank_icon = 2131362120;
    public static final int image = 2131361847;
    public static final int img_arrow = 2131362334;
    public static final int img_bottom_hall = 2131362270;
    public static final int img_clear = 2131362034;
    public static final int img_close = 2131362176;
    public static final int img_fft_card = 2131362276;
    public static final int img_info = 2131361945;
    public static final int img_my_account = 2131362279;
    public static final int img_my_bill = 2131362273;
    public static final int img_progress = 2131362335;
    public static final int imresult = 2131362100;
    /**
     * The inbox_ names are consecutive in value: listview 2131361948, title 2131361949, date
     * 2131361950, desc 2131361951. Name order puts date first.
     */
    public static final int inbox_date = 2131361950;
    public static final int inbox_desc = 2131361951;
    public static final int inbox_listview = 2131361948;
    public static final int inbox_title = 2131361949;
    public static final int ivArrow = 2131361958;
    public static final int ivCamera = 2131362050;
    public static final int ivCardList = 2131362193;
    public static final int ivCardListPay = 2131362039;
    public static final int ivCardListRe = 2131362037;
    public static final int ivCouponArrow = 2131362070;
    public static final int ivCouponLine = 2131362071;
    public static final int ivIcon = 2131361891;
    public static final int ivInfomation = 2131361952;
    public static final int ivLast = 2131362044;
    public static final int ivLine = 2131362133;
    public static final int ivNext = 2131362046;
    public static final int ivOrg = 2131361975;
    public static final int ivPayStatus = 2131362153;
    public static final int ivRebate = 2131362132;
    public static final int ivTrade = 2131362157;
    public static final int ivdiscountLine = 2131362063;
    public static final int launch_product_query = 2131361804;
    /**
     * layLeft (2131362142) and layRight (2131362047) are a similar-looking pair whose values are
     * 95 apart. Neither can be derived from the other.
     */
    public static final int layLeft = 2131362142;
    public static final int layRight = 2131362047;
    public static final int laySearchStore = 2131362307;
    public static final int layout_balance_search = 2131362304;
    public static final int layout_bank = 2131361932;
    public static final int layout_bank_card = 2131362316;
    public static final int layout_banner = 2131362302;
    public static final int layout_bao = 2131362312;
    public static final int layout_car_engine = 2131362115;
    public static final int layout_car_id = 2131362117;
    public static final int layout_car_penalty = 2131362300;
    public static final int layout_cc_pay = 2131362301;
    public static final int layout_charge_date = 2131361898;
    public static final int layout_charge_way = 2131361900;
    public static final int layout_contact = 2131362196;
    public static final int layout_container = 2131362055;
    public static final int layout_coupon = 2131362318;
    public static final int layout_cvn2 = 2131361885;
    public static final int layout_edt_number = 2131362198;
    public static final int layout_fees = 2131362058;
    public static final int layout_fft_card = 2131362275;
    public static final int layout_hall = 2131362269;
    public static final int layout_inbox = 2131362310;
    public static final int layout_input = 2131362168;
    public static final int layout_login_forgetpassword = 2131362215;
    public static final int layout_login_password = 2131362214;
    public static final int layout_login_username = 2131362212;
    public static final int layout_maininput = 2131362210;
    public static final int layout_manager = 2131362053;
    public static final int layout_meter = 2131362293;
    public static final int layout_mobile_bill = 2131362297;
    public static final int layout_mobile_refill = 2131362296;
    public static final int layout_modify_password = 2131362052;
    public static final int layout_modify_pwd = 2131362305;
    public static final int layout_my_account = 2131362278;
    public static final int layout_my_bill = 2131362272;
    public static final int layout_net_tel = 2131362298;
    public static final int layout_new_psw = 2131362204;
    public static final int layout_pay = 2131362190;
    public static final int layout_recharge = 2131361943;
    public static final int layout_refreshing = 2131362333;
    public static final int layout_ri = 2131361936;
    public static final int layout_scan = 2131362292;
    public static final int layout_search = 2131361868;
    public static final int layout_search_balance = 2131362051;
    public static final int layout_select_paytool = 2131362064;
    public static final int layout_sms_sent_hint = 2131362203;
    public static final int layout_squares = 2131362294;
    public static final int layout_title = 2131362174;
    public static final int layout_trade_history = 2131362320;
    public static final int layout_transfer = 2131361944;
    public static final int layout_transfer_balance = 2131362306;
    public static final int layout_tv = 2131362299;
    public static final int layout_utility = 2131362295;
    public static final int layout_valcode = 2131362200;
    public static final int layout_vip_card = 2131362314;
    public static final int line = 2131362268;
    public static final int listMode = 2131361814;
    public static final int list_item = 2131361849;
    public static final int list_view = 2131361907;
    public static final int llAlias = 2131362094;
    public static final int llAmount = 2131362140;
    public static final int llArea = 2131361988;
    public static final int llBarCity = 2131362281;
    public static final int llBeneficiary = 2131362027;
    public static final int llBillNoType = 2131361910;
    public static final int llBillOrg = 2131361909;
    public static final int llCategory = 2131361990;
    public static final int llChoose = 2131361983;
    public static final int llContent = 2131361906;
    public static final int llCoupon = 2131362068;
    public static final int llCouponIcon = 2131362131;
    public static final int llDefaultOrgs = 2131361984;
    public static final int llDevice = 2131362091;
    public static final int llEmpty = 2131361919;
    public static final int llFailureBill = 2131362146;
    public static final int llMark = 2131362048;
    public static final int llMobileAmt = 2131361955;
    public static final int llMore = 2131361985;
    public static final int llNoneCuccessBill = 2131362143;
    public static final int llOrgs = 2131361982;
    public static final int llPie = 2131362144;
    public static final int llPwd = 2131361912;
    public static final int llRemind = 2131361992;
    public static final int llUnsuccessBill = 2131362149;
    public static final int ll_discount = 2131362061;
    public static final int ll_poundage = 2131362059;
    public static final int login_forgetpassword = 2131362217;
    public static final int logo = 2131362211;
    public static final int lvBill = 2131362087;
    public static final int lvCoupon = 2131361904;
    public static final int lvCusscessBill = 2131362049;
    public static final int lvOrg = 2131361994;
    public static final int lvPayBill = 2131361979;
    public static final int lvRecord = 2131362032;
    public static final int lvStore = 2131361993;
    public static final int lv_card_no = 2131362119;
    public static final int lv_penalty = 2131362189;
    public static final int mainAccount = 2131362082;
    public static final int main_listview = 2131362085;
    public static final int middle = 2131361832;
    /**
     * Three password-change groups each take four consecutive values in the order oldpsw, newpsw,
     * confrim_newpsw, submit. modifycardpsw_ uses 2131362220 to 2131362223, modifypsw_ uses
     * 2131362224 to 2131362227, and modifypaypsw_ uses 2131362228 to 2131362231, although the
     * names sort card, pay, then plain.
     */
    public static final int modifycardpsw_confrim_newpsw = 2131362222;
    public static final int modifycardpsw_newpsw = 2131362221;
    public static final int modifycardpsw_oldpsw = 2131362220;
    public static final int modifycardpsw_submit = 2131362223;
    public static final int modifypaypsw_confrim_newpsw = 2131362230;
    public static final int modifypaypsw_newpsw = 2131362229;
    public static final int modifypaypsw_oldpsw = 2131362228;
    public static final int modifypaypsw_submit = 2131362231;
    public static final int modifypsw_confrim_newpsw = 2131362226;
    public static final int modifypsw_newpsw = 2131362225;
    public static final int modifypsw_oldpsw = 2131362224;
    public static final int modifypsw_submit = 2131362227;
    public static final int myaccount_newmsg = 2131362311;
    public static final int mybill = 2131361960;
    public static final int mytitle = 2131361908;
    public static final int never = 2131361826;
    public static final int no_data_view = 2131362088;
    public static final int none = 2131361833;
    public static final int normal = 2131361815;
    /**
     * The notification_ fields are consecutive in value: icon 2131362286, title 2131362287, text
     * 2131362288, time 2131362289. Alphabetical listing places title last.
     */
    public static final int notification_icon = 2131362286;
    public static final int notification_text = 2131362288;
    public static final int notification_time = 2131362289;
    public static final int notification_title = 2131362287;
    public static final int pay_hint = 2131362075;
    public static final int paytool_expandlistview = 2131362126;
    public static final int personalinfo_layout_change_password = 2131362237;
    public static final int personalinfo_layout_logout = 2131362238;
    public static final int piechart = 2131362145;
    public static final int point_view = 2131362303;
    public static final int preview_view = 2131361917;
    public static final int primary = 2131362182;
    public static final int progress_circular = 2131361796;
    public static final int progress_horizontal = 2131361797;
    public static final int province = 2131362239;
    public static final int quit = 2131361805;
    public static final int radio = 2131361855;
    /**
     * The register_ fields span 2131362241 to 2131362246 in the order phonenumber, edt_valcode,
     * valcode, password, confirm_password, finish. The registerffb_ fields continue at 2131362247
     * to 2131362251 in the order idcardnumber, realname, paypsw, confrim_paypsw, finish.
     */
    public static final int register_edt_confirm_password = 2131362245;
    public static final int register_edt_password = 2131362244;
    public static final int register_edt_phonenumber = 2131362241;
    public static final int register_edt_valcode = 2131362242;
    public static final int register_finish = 2131362246;
    public static final int register_valcode = 2131362243;
    public static final int registerffb_edt_confrim_paypsw = 2131362250;
    public static final int registerffb_edt_idcardnumber = 2131362247;
    public static final int registerffb_edt_paypsw = 2131362249;
    public static final int registerffb_edt_realname = 2131362248;
    public static final int registerffb_finish = 2131362251;
    public static final int restart_preview = 2131361806;
    public static final int return_scan_result = 2131361807;
    public static final int scrollView1 = 2131361928;
    public static final int scroll_card = 2131361873;
    /**
     * Values from 2131361856 (edit_query) to 2131361867 (search_voice_btn) cover the search_
     * fields. submit_area takes 2131361865, between search_close_btn (1864) and search_go_btn
     * (1866).
     */
    public static final int search_badge = 2131361858;
    public static final int search_bar = 2131361857;
    public static final int search_book_contents_failed = 2131361808;
    public static final int search_book_contents_succeeded = 2131361809;
    public static final int search_button = 2131361859;
    public static final int search_close_btn = 2131361864;
    public static final int search_edit_frame = 2131361860;
    public static final int search_go_btn = 2131361866;
    public static final int search_mag_icon = 2131361861;
    public static final int search_plate = 2131361862;
    public static final int search_src_text = 2131361863;
    public static final int search_voice_btn = 2131361867;
    public static final int searchshop_category = 2131362081;
    public static final int searchshop_listview = 2131362252;
    public static final int searchshop_location = 2131362080;
    public static final int secondry = 2131362183;
    /**
     * The setting_ fields form one run from 2131362253 to 2131362261. The order is
     * change_password, change_paypassword, contact_cs, givemarks, want_to_comment, about,
     * checkversion, versionlabel, logout. The separate personalinfo_ pair takes 2131362237 and
     * 2131362238.
     */
    public static final int setting_about = 2131362258;
    public static final int setting_change_password = 2131362253;
    public static final int setting_change_paypassword = 2131362254;
    public static final int setting_checkversion = 2131362259;
    public static final int setting_contact_cs = 2131362255;
    public static final int setting_givemarks = 2131362256;
    public static final int setting_logout = 2131362261;
    public static final int setting_versionlabel = 2131362260;
    public static final int setting_want_to_comment = 2131362257;
    public static final int shortcut = 2131361854;
    public static final int showCustom = 2131361819;
    public static final int showHome = 2131361820;
    public static final int showTitle = 2131361821;
    public static final int sliding_layout = 2131362141;
    public static final int sp1_title = 2131362337;
    public static final int splash_enter = 2131362338;
    public static final int splash_view_pager = 2131362339;
    public static final int split = 2131361813;
    public static final int split_action_bar = 2131361838;
    public static final int sub_account = 2131362083;
    public static final int subaccount_expandlistview = 2131361995;
    public static final int submit_area = 2131361865;
    public static final int tabMode = 2131361816;
    public static final int text = 2131361961;
    public static final int textView5 = 2131362234;
    public static final int textView6 = 2131362235;
    public static final int text_account = 2131361941;
    public static final int text_amt = 2131362056;
    public static final int text_bal_not_enough = 2131362066;
    public static final int text_balance = 2131361942;
    public static final int text_bank_card_piece = 2131362317;
    public static final int text_bank_name = 2131362127;
    public static final int text_bao_balance = 2131362313;
    public static final int text_bottom_hall = 2131362271;
    public static final int text_card_no = 2131362128;
    public static final int text_card_number = 2131361877;
    public static final int text_card_type = 2131361876;
    public static final int text_cardname = 2131361875;
    public static final int text_coupon_piece = 2131362319;
    public static final int text_fft_card = 2131362277;
    public static final int text_info = 2131362067;
    public static final int text_left = 2131362179;
    public static final int text_message = 2131362197;
    public static final int text_mobile = 2131362309;
    public static final int text_my_account = 2131362280;
    public static final int text_my_bill = 2131362274;
    public static final int text_no_bill = 2131361978;
    public static final int text_pay_name = 2131362065;
    public static final int text_realname = 2131362308;
    public static final int text_right = 2131362181;
    public static final int text_status = 2131362336;
    public static final int text_tips = 2131361869;
    public static final int text_title = 2131362175;
    public static final int text_vip_card = 2131362315;
    public static final int title = 2131361851;
    public static final int top_action_bar = 2131361840;
    /**
     * tv1 through tv6 are 2131362101 to 2131362106, one apart in numeric order. Here the digit
     * suffix does match value order.
     */
    public static final int tv1 = 2131362101;
    public static final int tv2 = 2131362102;
    public static final int tv3 = 2131362103;
    public static final int tv4 = 2131362104;
    public static final int tv5 = 2131362105;
    public static final int tv6 = 2131362106;
    public static final int tvADR = 2131362264;
    public static final int tvAgreement = 2131361890;
    public static final int tvAmount = 2131362129;
    public static final int tvAmountAstrict = 2131361924;
    public static final int tvAmt = 2131361957;
    public static final int tvArea = 2131361989;
    public static final int tvBankName = 2131361901;
    public static final int tvBill = 2131362159;
    public static final int tvBillAmtTitle = 2131361997;
    public static final int tvBillMonth = 2131362045;
    public static final int tvBillName = 2131361892;
    public static final int tvBillNo = 2131361897;
    public static final int tvBillNoType = 2131361977;
    public static final int tvBillOrg = 2131361895;
    public static final int tvBillState = 2131361999;
    public static final int tvBillTitle = 2131362024;
    public static final int tvBillType = 2131362025;
    public static final int tvBillTypeName = 2131361896;
    public static final int tvCard = 2131362160;
    public static final int tvCardNo = 2131361902;
    public static final int tvCategory = 2131361991;
    public static final int tvChargeDate = 2131361899;
    public static final int tvClickMore = 2131361981;
    /**
     * tvContent1 through tvContent5 take 2131361968 to 2131361972. These follow directly after
     * tvTitle1 through tvTitle5 at 2131361963 to 2131361967, so each content value is its title
     * value plus 5, for example tvTitle3 1965 and tvContent3 1970.
     */
    public static final int tvContent1 = 2131361968;
    public static final int tvContent2 = 2131361969;
    public static final int tvContent3 = 2131361970;
    public static final int tvContent4 = 2131361971;
    public static final int tvContent5 = 2131361972;
    public static final int tvCouponAmount = 2131361922;
    public static final int tvCouponAmout = 2131362069;
    public static final int tvCouponName = 2131361921;
    public static final int tvCouponNameTitle = 2131362057;
    public static final int tvDH = 2131362265;
    public static final int tvDate = 2131361923;
    public static final int tvEndDate = 2131362136;
    public static final int tvFDJC = 2131362263;
    public static final int tvHY = 2131362267;
    public static final int tvHint = 2131362089;
    public static final int tvInfo = 2131361871;
    public static final int tvLocale = 2131361953;
    public static final int tvMobileLab = 2131362028;
    public static final int tvMonth = 2131362151;
    public static final int tvMsg = 2131362155;
    public static final int tvOderDate = 2131362158;
    public static final int tvOperator = 2131361954;
    public static final int tvOrderAmt = 2131361894;
    public static final int tvOrderId = 2131361893;
    public static final int tvOrderNo = 2131362023;
    public static final int tvOrg = 2131361976;
    public static final int tvOrgName = 2131362138;
    public static final int tvOther = 2131362130;
    public static final int tvPayCardNo = 2131362031;
    public static final int tvPayDate = 2131361998;
    public static final int tvPayStatus = 2131362154;
    public static final int tvPayWay = 2131362030;
    public static final int tvPremiumFee = 2131362152;
    public static final int tvQY = 2131362266;
    public static final int tvRealAmt = 2131361962;
    public static final int tvReceiveCardNo = 2131362029;
    public static final int tvRechargeAmount = 2131362026;
    public static final int tvRemind = 2131361914;
    public static final int tvStartDate = 2131362134;
    public static final int tvStatus = 2131362137;
    public static final int tvSuccessCount = 2131362147;
    public static final int tvSumAmount = 2131362148;
    public static final int tvTitle1 = 2131361963;
    public static final int tvTitle2 = 2131361964;
    public static final int tvTitle3 = 2131361965;
    public static final int tvTitle4 = 2131361966;
    public static final int tvTitle5 = 2131361967;
    /**
     * The tvTitle and tvValue pairs have no fixed offset. For BillAmt the value field (2131362005)
     * is one below the title field (2131362006). For Fee and PayTool the value is one above. For
     * Coupon and Refund it is two above. For OrderNo, OrderName, BillType, OrgName and BillNo it
     * is five above, e.g. tvTitleOrderNo 2131362013 and tvValueOrderNo 2131362018.
     */
    public static final int tvTitleBillAmt = 2131362006;
    public static final int tvTitleBillNo = 2131362017;
    public static final int tvTitleBillType = 2131362015;
    public static final int tvTitleCoupon = 2131362009;
    public static final int tvTitleFee = 2131362007;
    public static final int tvTitleOrderName = 2131362014;
    public static final int tvTitleOrderNo = 2131362013;
    public static final int tvTitleOrgName = 2131362016;
    public static final int tvTitlePayTool = 2131362003;
    public static final int tvTitleRefund = 2131362010;
    public static final int tvTo = 2131362135;
    public static final int tvUnsuccessCount = 2131362150;
    public static final int tvUseAstrict = 2131361925;
    public static final int tvValueBillAmt = 2131362005;
    public static final int tvValueBillNo = 2131362022;
    public static final int tvValueBillType = 2131362020;
    public static final int tvValueCoupon = 2131362011;
    public static final int tvValueFee = 2131362008;
    public static final int tvValueOrderName = 2131362019;
    public static final int tvValueOrderNo = 2131362018;
    public static final int tvValueOrgName = 2131362021;
    public static final int tvValuePayTool = 2131362004;
    public static final int tvValueRefund = 2131362012;
    /**
     * The underscore names in this block differ from their camel-case lookalikes. tv_bank_name
     * 2131362232 versus tvBankName 2131361901, tv_card_no 2131362233 versus tvCardNo 2131361902,
     * tv_date 2131362124 versus tvDate 2131361923.
     */
    public static final int tv_bank_name = 2131362232;
    public static final int tv_card_info = 2131362121;
    public static final int tv_card_no = 2131362233;
    public static final int tv_date = 2131362124;
    public static final int tv_des_of_equip = 2131362092;
    public static final int tv_discount = 2131362062;
    public static final int tv_poundage = 2131362060;
    public static final int tv_protocol = 2131362178;
    public static final int tv_service_fee = 2131362186;
    public static final int tv_user_name = 2131362122;
    public static final int up = 2131361841;
    public static final int useLogo = 2131361822;
    /**
     * vBlank (2131362000) and vBlank2 (2131362002) are not adjacent in value. billcontainer holds
     * 2131362001 between them, and tvBillState (2131361999) sits just before.
     */
    public static final int vBlank = 2131362000;
    public static final int vBlank2 = 2131362002;
    /**
     * The verify fields are consecutive in value. verifyidcard_ idcardnumber, realname and finish
     * take 2131362342 to 2131362344, and verifymobile_ edt_mobile and edt_valcode take 2131362345
     * and 2131362346. btn_send_valcode (2347) sits before verifymobile_btn_confirm (2348).
     */
    public static final int verifyidcard_edt_idcardnumber = 2131362342;
    public static final int verifyidcard_edt_realname = 2131362343;
    public static final int verifyidcard_finish = 2131362344;
    public static final int verifymobile_btn_confirm = 2131362348;
    public static final int verifymobile_edt_mobile = 2131362345;
    public static final int verifymobile_edt_valcode = 2131362346;
    public static final int view_billorg = 2131362097;
    public static final int view_pager = 2131362054;
    public static final int view_protocol = 2131362096;
    /**
     * viewfinder_view is 2131361918, one above preview_view at 2131361917. btnScan (1915) and
     * btnSearch (1916) precede both in value.
     */
    public static final int viewfinder_view = 2131361918;
    public static final int web_view = 2131362042;
    public static final int webiew_loading = 2131362162;
    /**
     * Several webview-like names hold different values: webview 2131361811, web_view 2131362042,
     * about_webview 2131362161. webiew_loading, webview_layout_notes and webview_notes run
     * 2131362162 to 2131362164, right after about_webview.
     */
    public static final int webview = 2131361811;
    public static final int webview_layout_notes = 2131362163;
    public static final int webview_notes = 2131362164;
    /**
     * Sorts last because w follows the other leading letters used here. Its value, 2131361827,
     * ends the run that began with disableHome and sits among the lowest numbers in the table.
     */
    public static final int withText = 2131361827;
}
