/*
 * Maps bank type codes to a BankType, and from there to Android drawable and string resources for
 * a card's logo and bank name. getBankTypeByCode does the core work. It tests the input for exact
 * equality against the CODE_ constants, one bank at a time, and falls back to TYPE_UNKNOW.
 * getBankNameResByCode and getBankLogoByCardNumber pass its result into the enum switches
 * getBankNameRes and getBankLogo. getBankLogoByCode runs the same chain of comparisons but picks
 * its drawable directly. All methods are static and the class keeps no state, so calls need no
 * particular order.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.text.TextUtils;

import com.neusoft.ebpp.R;

/**
 * Several banks have more than one code, and some constants hold the same string as another
 * constant of the same bank (CODE_GUANGDA_1 and CODE_GUANGDA_2 are both "03030000"). A bank
 * therefore matches when the input equals any of its constants. No string value is shared by two
 * different banks, so reordering the if/else branches below would not change which bank a code
 * resolves to.
 */
public class CardTypeHelper {
    
    /**光大银行1*/
    public static final String CODE_GUANGDA_1 = "03030000";
    /**光大银行2*/
    public static final String CODE_GUANGDA_2 = "03030000";
    /**光大银行3*/
    public static final String CODE_GUANGDA_3 = "63030000";
    /**建设银行1*/
    public static final String CODE_JIANSHE_1 = "01050000";
    /**建设银行2*/
    public static final String CODE_JIANSHE_2 = "01059999";
    /**建设银行3*/
    public static final String CODE_JIANSHE_3 = "01050000";
    /**建设银行4*/
    public static final String CODE_JIANSHE_4 = "01050001";
    /**建设银行5*/
    public static final String CODE_JIANSHE_5 = "01053930";
    /**下面是部分银行的类型代码**/
    /**华夏银行1*/
    public static final String CODE_HUAXIA_1 = "03040000";
    /**华夏银行2*/
    public static final String CODE_HUAXIA_2 = "63040000";
    /**交通银行1*/
    public static final String CODE_JIAOTONG_1 = "03010000";
    /**交通银行2*/
    public static final String CODE_JIAOTONG_2 = "03010000";
    /**邮政银行1*/
    public static final String CODE_YOUZHENG_1 = "01009999";
    /**邮政银行2*/
    public static final String CODE_YOUZHENG_2 = "01004900";
    /**邮政银行3*/
    public static final String CODE_YOUZHENG_3 = "01000000";
    /**邮政银行4*/
    public static final String CODE_YOUZHENG_4 = "61000000";
    /**广发银行1*/
    public static final String CODE_GUANGFA_1 = "03060000";
    /**广发银行2*/
    public static final String CODE_GUANGFA_2 = "03060000";
    /**工商银行1*/
    public static final String CODE_GONGSHANG_1 = "01020000";
    /**工商银行2*/
    public static final String CODE_GONGSHANG_2 = "01020000";
    /**农业银行1*/
    public static final String CODE_NONGYE_1 = "01030000";
    /**农业银行2*/
    public static final String CODE_NONGYE_2 = "01030001";
    /**农业银行3*/
    public static final String CODE_NONGYE_3 = "01030000";
    /**民生银行1*/
    public static final String CODE_MINSHENG_1 = "03050000";
    /**民生银行2*/
    public static final String CODE_MINSHENG_2 = "03050001";
    /**兴业银行1*/
    public static final String CODE_XINGYE_1 = "03090000";
    /**兴业银行2*/
    public static final String CODE_XINGYE_2 = "03090010";
    /**中国银行1*/
    public static final String CODE_ZHONGGUO_1 = "01040000";
    /**中国银行2*/
    public static final String CODE_ZHONGGUO_2 = "01040000";
    /**中信银行1*/
    public static final String CODE_ZHONGXING_1 = "63020000";
    /**中信银行2*/
    public static final String CODE_ZHONGXING_2 = "03020000";
    /**招商银行1*/
    public static final String CODE_ZHAOSHANG_1 = "03080000";
    /**招商银行2*/
    public static final String CODE_ZHAOSHANG_2 = "03080010";
    /**招商银行3*/
    public static final String CODE_ZHAOSHANG_3 = "03080000";
    /**浦发银行1*/
    public static final String CODE_PUFA_1 = "03100000";
    /**浦发银行2*/
    public static final String CODE_PUFA_2 = "63100000";
    /**浦发银行3*/
    public static final String CODE_PUFA_3 = "03100000";
    /**平安银行1*/
    public static final String CODE_PINGAN_1 = "06105840";
    /**平安银行2*/
    public static final String CODE_PINGAN_2 = "03070010";
    /**平安银行3*/
    public static final String CODE_PINGAN_3 = "04105840";
    /**平安银行4*/
    public static final String CODE_PINGAN_4 = "04100000";
    /**平安银行5*/
    public static final String CODE_PINGAN_5 = "05105840";
    /**上海银行1*/
    public static final String CODE_SHANGHAI_1 = "04012900";
    /**上海银行2*/
    public static final String CODE_SHANGHAI_2 = "04010000";
    /**上海银行3*/
    public static final String CODE_SHANGHAI_3 = "04012902";
    /**上海银行4*/
    public static final String CODE_SHANGHAI_4 = "04012902";
    /**北京银行1*/
    public static final String CODE_BEIJING_1 = "04031000";
    /**北京银行2*/
    public static final String CODE_BEIJING_2 = "64031000";
    
    /**
     * Returns the banklogo_l_ drawable for each named bank. TYPE_UNKNOW, and any constant later
     * added to BankType without a case here, fall to default and get icon_union_pay. A switch on a
     * null enum throws NullPointerException, so the in-class caller passes the result of
     * getBankTypeByCode, which is non-null on every path.
     */
    public static int getBankLogo(BankType type) {
        int logoRes;
        switch (type) {
        case TYPE_BEIJING:
            logoRes = R.drawable.banklogo_l_beijing;
            break;
        case TYPE_GONGSHANG:
            logoRes = R.drawable.banklogo_l_gongshang;
            break;
        case TYPE_GUANGDA:
            logoRes = R.drawable.banklogo_l_guangda;
            break;
        case TYPE_GUANGFA:
            logoRes = R.drawable.banklogo_l_guangfa;
            break;
        case TYPE_HUAXIA:
            logoRes = R.drawable.banklogo_l_huaxia;
            break;
        case TYPE_JIANSHE:
            logoRes = R.drawable.banklogo_l_jianshe;
            break;
        case TYPE_JIAOTONG:
            logoRes = R.drawable.banklogo_l_jiaotong;
            break;
        case TYPE_MINSHENG:
            logoRes = R.drawable.banklogo_l_minsheng;
            break;
        case TYPE_NONTYE:
            logoRes = R.drawable.banklogo_l_nongye;
            break;
        case TYPE_PINGAN:
            logoRes = R.drawable.banklogo_l_pingan;
            break;
        case TYPE_PUFA:
            logoRes = R.drawable.banklogo_l_pufa;
            break;
        case TYPE_SHANGHAI:
            logoRes = R.drawable.banklogo_l_shanghai;
            break;
        case TYPE_XINGYE:
            logoRes = R.drawable.banklogo_l_xingye;
            break;
        case TYPE_YOUZHENG:
            logoRes = R.drawable.banklogo_l_youzheng;
            break;
        case TYPE_ZHAOSHANG:
            logoRes = R.drawable.banklogo_l_zhaoshang;
            break;
        case TYPE_ZHONGGUO:
            logoRes = R.drawable.banklogo_l_zhongguo;
            break;
        case TYPE_ZHONGXING:
            logoRes = R.drawable.banklogo_l_zhongxing;
            break;
        // TYPE_UNKNOW is the only current BankType constant that reaches this branch, because
        // every other constant has its own case above.
        default:
            logoRes = R.drawable.icon_union_pay;
            break;
        }
        return logoRes;
    }

    /**
     * Returns a banklogo_s_ drawable, which is a different set from the banklogo_l_ drawables that
     * getBankLogo returns. It uses the same equality chain as getBankTypeByCode but assigns the
     * drawable directly instead of going through BankType. Keep the two chains in step when
     * editing codes, or a card's logo here could disagree with the name from getBankNameResByCode.
     * Example: "01020000" gives banklogo_s_gongshang, while " 01020000" with a leading space
     * matches nothing and keeps icon_union_pay.
     */
    public static int getBankLogoByCode(String cardTypeCode) {
        // This default covers null, empty and unmatched codes, and is overwritten only when a
        // branch below matches.
        int logoRes = R.drawable.icon_union_pay;
        // TextUtils.isEmpty is true for both null and a zero-length string, so those inputs skip
        // the whole chain.
        if (!TextUtils.isEmpty(cardTypeCode)) {
            // Each test calls equals on the constant with the input as argument, so matching is
            // exact and case-sensitive, with no trimming or prefix matching.
            if (CODE_BEIJING_2.equals(cardTypeCode) || CODE_BEIJING_1.equals(cardTypeCode)) {
                logoRes = R.drawable.banklogo_s_beijing;
        }else if (CODE_GONGSHANG_1.equals(cardTypeCode) || CODE_GONGSHANG_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_gongshang;
        }else if (CODE_GUANGDA_1.equals(cardTypeCode) || CODE_GUANGDA_3.equals(cardTypeCode) 
                || CODE_GUANGDA_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_guangda;
        }else if (CODE_GUANGFA_1.equals(cardTypeCode) || CODE_GUANGFA_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_guangfa;
        }else if (CODE_HUAXIA_2.equals(cardTypeCode) || CODE_HUAXIA_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_huaxia;
        }else if (CODE_JIAOTONG_1.equals(cardTypeCode) || CODE_JIAOTONG_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_jiaotong;
        }else if (CODE_MINSHENG_2.equals(cardTypeCode) || CODE_MINSHENG_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_minsheng;
        }else if (CODE_PINGAN_5.equals(cardTypeCode) || CODE_PINGAN_1.equals(cardTypeCode) 
                || CODE_PINGAN_2.equals(cardTypeCode) || CODE_PINGAN_3.equals(cardTypeCode) || CODE_PINGAN_4.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_pingan;
        }else if (CODE_PUFA_2.equals(cardTypeCode) || CODE_PUFA_3.equals(cardTypeCode) || CODE_PUFA_3.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_pufa;
        }else if (CODE_SHANGHAI_4.equals(cardTypeCode) || CODE_SHANGHAI_1.equals(cardTypeCode) 
                || CODE_SHANGHAI_2.equals(cardTypeCode) || CODE_SHANGHAI_4.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_shanghai;
        }else if (CODE_XINGYE_2.equals(cardTypeCode) || CODE_XINGYE_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_xingye;
        }else if (CODE_ZHAOSHANG_1.equals(cardTypeCode) || CODE_ZHAOSHANG_2.equals(cardTypeCode) 
                || CODE_ZHAOSHANG_3.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_zhaoshang;
        }else if (CODE_JIANSHE_2.equals(cardTypeCode) || CODE_JIANSHE_3.equals(cardTypeCode) 
                || CODE_JIANSHE_4.equals(cardTypeCode) || CODE_JIANSHE_5.equals(cardTypeCode) 
                || CODE_JIANSHE_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_jianshe;
        }else if (CODE_NONGYE_1.equals(cardTypeCode) || CODE_NONGYE_2.equals(cardTypeCode) 
                || CODE_NONGYE_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_nongye;
        }else if (CODE_ZHONGGUO_2.equals(cardTypeCode) || CODE_ZHONGGUO_1.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_zhongguo;
        }else if (CODE_YOUZHENG_4.equals(cardTypeCode) || CODE_YOUZHENG_1.equals(cardTypeCode) 
                || CODE_YOUZHENG_2.equals(cardTypeCode) || CODE_YOUZHENG_3.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_youzheng;
        }else if (CODE_ZHONGXING_1.equals(cardTypeCode) || CODE_ZHONGXING_2.equals(cardTypeCode)) {
            logoRes = R.drawable.banklogo_s_zhongxing;
        }
        }
        return logoRes;
    }
    

    /**
     * The argument goes to getBankTypeByCode unchanged and is compared as a type code. A bank logo
     * comes back only when it equals one of the CODE_ constants, for example "03080010" gives
     * TYPE_ZHAOSHANG and then banklogo_l_zhaoshang. Any other string gives icon_union_pay.
     */
    public static int getBankLogoByCardNumber(String cardNumber) {
        return getBankLogo(getBankTypeByCode(cardNumber));
    }
    
    /**
     * Counterpart of getBankLogo for bank-name strings, and within this class it is called only
     * from getBankNameResByCode. TYPE_UNKNOW goes to default and yields card_type_unknow. As in
     * getBankLogo, a null type would throw at the switch.
     */
    private static int getBankNameRes(BankType type) {
        int textRes;
        switch (type) {
        case TYPE_BEIJING:
            textRes = R.string.bankname_beijing;
            break;
        case TYPE_GONGSHANG:
            textRes = R.string.bankname_gongshang;
            break;
        case TYPE_GUANGDA:
            textRes = R.string.bankname_guangda;
            break;
        case TYPE_GUANGFA:
            textRes = R.string.bankname_guangfa;
            break;
        case TYPE_HUAXIA:
            textRes = R.string.bankname_huaxia;
            break;
        case TYPE_JIANSHE:
            textRes = R.string.bankname_jianshe;
            break;
        case TYPE_JIAOTONG:
            textRes = R.string.bankname_jiaotong;
            break;
        case TYPE_MINSHENG:
            textRes = R.string.bankname_minsheng;
            break;
        case TYPE_NONTYE:
            textRes = R.string.bankname_nongye;
            break;
        case TYPE_PINGAN:
            textRes = R.string.bankname_pingan;
            break;
        case TYPE_PUFA:
            textRes = R.string.bankname_pufa;
            break;
        case TYPE_SHANGHAI:
            textRes = R.string.bankname_shanghai;
            break;
        case TYPE_XINGYE:
            textRes = R.string.bankname_xingye;
            break;
        case TYPE_YOUZHENG:
            textRes = R.string.bankname_youzheng;
            break;
        case TYPE_ZHAOSHANG:
            textRes = R.string.bankname_zhaoshang;
            break;
        case TYPE_ZHONGGUO:
            textRes = R.string.bankname_zhongguo;
            break;
        case TYPE_ZHONGXING:
            textRes = R.string.bankname_zhongxing;
            break;
        default:
            textRes = R.string.card_type_unknow;
            break;
        }
        return textRes;
    }

    /**
     * Resolves a type code to its bank by exact string equality and returns at the first bank that
     * matches. For example "63100000" equals CODE_PUFA_2 and returns TYPE_PUFA, while "6310000"
     * (one digit short) matches nothing and returns TYPE_UNKNOW.
     */
    public static BankType getBankTypeByCode(
            String cardTypeCode) {
        // Null or empty input is answered before any comparison, so the chain below only sees
        // non-empty strings.
        if (TextUtils.isEmpty(cardTypeCode)) {
            return BankType.TYPE_UNKNOW;
        }
        if (CODE_BEIJING_2.equals(cardTypeCode) || CODE_BEIJING_1.equals(cardTypeCode)) {
            return BankType.TYPE_BEIJING;
        }else if (CODE_GONGSHANG_1.equals(cardTypeCode) || CODE_GONGSHANG_1.equals(cardTypeCode)) {
            return BankType.TYPE_GONGSHANG;
        }else if (CODE_GUANGDA_1.equals(cardTypeCode) || CODE_GUANGDA_3.equals(cardTypeCode) 
                || CODE_GUANGDA_1.equals(cardTypeCode)) {
            return BankType.TYPE_GUANGDA;
        }else if (CODE_GUANGFA_1.equals(cardTypeCode) || CODE_GUANGFA_1.equals(cardTypeCode)) {
            return BankType.TYPE_GUANGFA;
        }else if (CODE_HUAXIA_2.equals(cardTypeCode) || CODE_HUAXIA_1.equals(cardTypeCode)) {
            return BankType.TYPE_HUAXIA;
        }else if (CODE_JIAOTONG_1.equals(cardTypeCode) || CODE_JIAOTONG_1.equals(cardTypeCode)) {
            return BankType.TYPE_JIAOTONG;
        }else if (CODE_MINSHENG_2.equals(cardTypeCode) || CODE_MINSHENG_1.equals(cardTypeCode)) {
            return BankType.TYPE_MINSHENG;
        }else if (CODE_PINGAN_5.equals(cardTypeCode) || CODE_PINGAN_1.equals(cardTypeCode) 
                || CODE_PINGAN_2.equals(cardTypeCode) || CODE_PINGAN_3.equals(cardTypeCode) || CODE_PINGAN_4.equals(cardTypeCode)) {
            return BankType.TYPE_PINGAN;
        }else if (CODE_PUFA_2.equals(cardTypeCode) || CODE_PUFA_3.equals(cardTypeCode) || CODE_PUFA_3.equals(cardTypeCode)) {
            return BankType.TYPE_PUFA;
        }else if (CODE_SHANGHAI_4.equals(cardTypeCode) || CODE_SHANGHAI_1.equals(cardTypeCode) 
                || CODE_SHANGHAI_2.equals(cardTypeCode) || CODE_SHANGHAI_4.equals(cardTypeCode)) {
            return BankType.TYPE_SHANGHAI;
        }else if (CODE_XINGYE_2.equals(cardTypeCode) || CODE_XINGYE_1.equals(cardTypeCode)) {
            return BankType.TYPE_XINGYE;
        }else if (CODE_ZHAOSHANG_1.equals(cardTypeCode) || CODE_ZHAOSHANG_2.equals(cardTypeCode) 
                || CODE_ZHAOSHANG_3.equals(cardTypeCode)) {
            return BankType.TYPE_ZHAOSHANG;
        }else if (CODE_JIANSHE_3.equals(cardTypeCode) || CODE_JIANSHE_2.equals(cardTypeCode) 
                || CODE_JIANSHE_4.equals(cardTypeCode) || CODE_JIANSHE_5.equals(cardTypeCode) 
                || CODE_JIANSHE_1.equals(cardTypeCode)) {
            return BankType.TYPE_JIANSHE;
        }else if (CODE_NONGYE_1.equals(cardTypeCode) || CODE_NONGYE_2.equals(cardTypeCode) 
                || CODE_NONGYE_1.equals(cardTypeCode)) {
            // The CODE_NONGYE_ constants resolve to TYPE_NONTYE, which is the constant that the
            // switches in getBankLogo and getBankNameRes case on.
            return BankType.TYPE_NONTYE;
        }else if (CODE_ZHONGGUO_2.equals(cardTypeCode) || CODE_ZHONGGUO_1.equals(cardTypeCode)) {
            return BankType.TYPE_ZHONGGUO;
        }else if (CODE_YOUZHENG_4.equals(cardTypeCode) || CODE_YOUZHENG_1.equals(cardTypeCode) 
                || CODE_YOUZHENG_2.equals(cardTypeCode) || CODE_YOUZHENG_3.equals(cardTypeCode)) {
            return BankType.TYPE_YOUZHENG;
        }else if (CODE_ZHONGXING_1.equals(cardTypeCode) || CODE_ZHONGXING_2.equals(cardTypeCode)) {
            return BankType.TYPE_ZHONGXING;
        }
        // Reached when a non-empty code equals none of the constants, so callers get a non-null
        // value they can switch on.
        return BankType.TYPE_UNKNOW;
    }

    /**
     * Chains the two lookups. "01040000" resolves to TYPE_ZHONGGUO and then to
     * R.string.bankname_zhongguo, while null, empty or unknown codes give
     * R.string.card_type_unknow.
     */
    public static int getBankNameResByCode(String bankCode) {
        return getBankNameRes(getBankTypeByCode(bankCode));
    }
    
}
