/*
 * Part of the backend stand-in (see StubServer): the wallet (FFB) transfer, FFT cards, bank cards and
 * their bins, saved credit cards, and the operator and recharge amounts of mobile numbers.
 */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

final class CardApi {

    private CardApi() {
    }

    static void register(StubServer s) {
        s.register("v1/transferFfb", CardApi::transferFfb);
        s.register("v1/listFftCard", c -> c.put("fftCardList", fftCards(c, c.user())));
        s.register("v1/isFftVipCard", c -> {
            c.user();
            JSONObject card = c.state.find("fftCards", "cardNo", c.param("fftCardNo"));
            c.put("isVip", String.valueOf(card != null && card.optBoolean("vip")));
        });
        s.register("v1/addFftVipCard", CardApi::addFftVipCard);
        s.register("v1/removeFftVipCard", c -> c.state.mine("fftCards", c.user(), "cardNo", c.param("fftCardNo"), "该卡未绑定")
                .put("userId", ""));
        s.register("v1/transferFftCard", CardApi::transferFftCard);
        s.register("v1/modifyFftCardPwd", c -> PayApi.tool(c, c.user(), "02", c.param("fftCardNo"), c.param("fftCardPwd"))
                .put("pwd", c.required("fftCardNewPwd", "请输入新密码")));
        s.register("v1/listBankCard", c -> {
            JSONArray cards = c.state.mine("bankCards", c.user());
            for (int i = 0; i < cards.length(); i++) {
                cards.put(i, card(cards.getJSONObject(i)));
            }
            c.put("bankCardList", cards);
        });
        s.register("v1/verifyBankCard", c -> {
            c.user();
            JSONObject bin = bin(c, c.required("bankCardNo", "请输入银行卡号"));
            if (bin == null) {
                throw new ApiError("0024", "暂不支持该银行卡");
            }
            c.put("cardBin", State.without(bin, "bin", "panLen"));
        });
        s.register("v1/bindBankCard", CardApi::bindBankCard);
        s.register("v1/unbindBankCard", c -> {
            JSONObject user = c.user();
            JSONObject card = c.state.mine("bankCards", user, "cardNo", c.param("bankCardNo"), "银行卡不存在");
            PayApi.tool(c, user, "00", card.getString("cardNo"), c.param("payPwd"));
            card.put("userId", "");
        });
        s.register("v1/validateCreditCardBin", c -> {
            c.user();
            JSONObject bin = creditBin(c, c.required("cardNo", "请输入信用卡卡号"));
            c.put("bankCard", State.without(bin, "bin").put("pan", bin.getString("bin")).put("cardbinID", bin.getString("bin")));
        });
        s.register("v1/queryCardInfoByUserId", c -> c.put("cardInfoList", c.state.mine("creditCards", c.user())));
        s.register("v1/deleteCreditCardByCardNo", c -> c.state.remove("creditCards",
                c.state.mine("creditCards", c.user(), "cardNo", c.param("cardNo"), "信用卡不存在")));
        s.register("v1/getMobileInfo", CardApi::mobileInfo);
        s.register("v2/getMobileInfo", CardApi::mobileInfo);
    }

    /** Moves money from the user's wallet to another wallet account. */
    private static void transferFfb(Call c) throws Exception {
        JSONObject user = c.user();
        JSONObject from = PayApi.tool(c, user, "01", "", c.param("payPwd"));
        JSONObject to = c.state.find("wallets", "accountId", c.required("receiveFfb", "请输入付费宝账户"));
        if (to == null) {
            throw new ApiError("0020", "收款账户不存在");
        }
        if (to == from) {
            throw new ApiError("0024", "不能向本人账户转账");
        }
        long amount = c.amount("amt");
        State.addFen(from, "balance", -amount);
        State.addFen(to, "balance", amount);
    }

    /** The card (any issued one, bound or not), or a refusal. */
    static JSONObject fftCard(Call c, String cardNo) throws Exception {
        JSONObject card = c.state.find("fftCards", "cardNo", cardNo);
        if (card == null) {
            throw new ApiError("0020", "卡号不存在");
        }
        return card;
    }

    /** The user's bound FFT (VIP) cards as the app sees them. */
    static JSONArray fftCards(Call c, JSONObject user) throws Exception {
        JSONArray cards = c.state.mine("fftCards", user);
        for (int i = 0; i < cards.length(); i++) {
            cards.put(i, State.without(cards.getJSONObject(i), "pwd", "balance", "vip"));
        }
        return cards;
    }

    private static void addFftVipCard(Call c) throws Exception {
        JSONObject user = c.user();
        JSONObject card = fftCard(c, c.required("fftCardNo", "请输入卡号"));
        if (!card.optBoolean("vip")) {
            throw new ApiError("0024", "该卡不是记名卡，不能绑定");
        }
        if (!card.optString("userId").isEmpty()) {
            throw new ApiError("0023", "该卡已绑定");
        }
        card.put("userId", user.getString("userId"));
    }

    /** From one card (its password) to a VIP card. */
    private static void transferFftCard(Call c) throws Exception {
        JSONObject user = c.user();
        JSONObject from = PayApi.tool(c, user, "02", c.param("payFftCardNo"), c.param("fftCardPwd"));
        JSONObject to = fftCard(c, c.param("receiveFftCardNo"));
        if (!to.optBoolean("vip")) {
            throw new ApiError("0024", "收款卡不是记名卡");
        }
        if (to == from) {
            throw new ApiError("0024", "付款卡与收款卡不能相同");
        }
        long amount = c.amount("amt");
        State.addFen(from, "balance", -amount);
        State.addFen(to, "balance", amount);
    }

    /** A bank card as the app sees it: without the balance the bank keeps. */
    static JSONObject card(JSONObject card) throws Exception {
        return State.without(card, "balance", "holder", "certNo");
    }

    /** The bin the card number starts with (and has the length of), or null. */
    static JSONObject bin(Call c, String cardNo) throws Exception {
        JSONArray bins = c.state.filter("cardBins", bin -> cardNo.startsWith(bin.optString("bin"))
                && cardNo.length() == bin.optInt("panLen"));
        return bins.optJSONObject(0);
    }

    /** The bin of a credit card number ("02" credit, "03" semi-credit), or a refusal. */
    static JSONObject creditBin(Call c, String cardNo) throws Exception {
        JSONObject bin = bin(c, cardNo);
        if (bin == null || "01".equals(bin.optString("cardType"))) {
            throw new ApiError("0024", "请输入正确的信用卡卡号");
        }
        return bin;
    }

    /** With the code sent for bindBankCard: the card joins the user's (a card the bank doesn't hold
     *  yet comes with nothing on it), and the user is authenticated, taking the holder's name and ID if not yet. */
    private static void bindBankCard(Call c) throws Exception {
        JSONObject user = c.user();
        String cardNo = c.required("bankCardNo", "请输入银行卡号");
        JSONObject bin = bin(c, cardNo);
        if (bin == null) {
            throw new ApiError("0024", "暂不支持该银行卡");
        }
        c.state.checkValcode("bindBankCard", c.param("mobile"), c.param("valcode"));
        JSONObject card = c.state.find("bankCards", "cardNo", cardNo);
        if (card == null) {
            card = new JSONObject().put("cardNo", cardNo).put("balance", "0");
            c.state.list("bankCards").put(card);
        } else if (!card.optString("userId").isEmpty()) {
            throw new ApiError("0023", "该卡已绑定");
        }
        card.put("bindCardId", c.state.nextId("b")).put("userId", user.getString("userId"))
                .put("cardType", bin.getString("cardType")).put("accType", "01").put("issInsCode", bin.getString("issueCode"))
                .put("issInsName", bin.getString("issueName")).put("holder", c.required("bankCardUser", "请输入持卡人姓名"))
                .put("certNo", c.param("certNo")).put("isWithdraw", "1").put("isDefaulWithdraw", "0");
        if (!user.optBoolean("userAuth")) {
            user.put("realName", card.getString("holder")).put("certNo", c.param("certNo"));
        }
        user.put("userAuth", true);
        c.put("bankCard", card(card));
    }

    /** After a repayment: the card is among the user's saved credit cards, with its repayment day. */
    static void saveCreditCard(Call c, JSONObject user, JSONObject repaid) throws Exception {
        JSONObject card = c.state.mine("creditCards", user, "cardNo", repaid.optString("cardNo"));
        if (card == null) {
            card = new JSONObject().put("userId", user.getString("userId")).put("cardStatus", "00")
                    .put("bindDate", State.now("yyyyMMdd")).put("bindTime", State.now("HHmmss"));
            c.state.list("creditCards").put(card);
        }
        for (String key : new String[] {"cardNo", "cardNoType", "userRealName", "mobile", "remindDate"}) {
            card.put(key, repaid.optString(key));
        }
    }

    /** The number's segment (its first three digits): operator, province and area. */
    static JSONObject segment(Call c, String mobile) throws Exception {
        JSONObject segment = mobile.matches("1[0-9]{10}")
                ? c.state.find("mobileSegments", "prefix", mobile.substring(0, 3)) : null;
        if (segment == null) {
            throw new ApiError("0024", "暂不支持该号码");
        }
        return segment;
    }

    private static void mobileInfo(Call c) throws Exception {
        c.user();
        String mobile = c.required("mobile", "请输入手机号码");
        JSONObject segment = segment(c, mobile);
        JSONObject org = c.state.find("orgs", "orgId", segment.optString("orgId"));
        c.put("mobileInfo", State.without(segment, "prefix").put("mobile", mobile)
                .put("orgName", org == null ? "" : org.optString("orgName"))
                .put("support", true).put("areaSupport", true).put("numSupport", true)
                .put("mpList", c.state.filter("mobileProducts", p -> p.optString("corpCode").equals(segment.optString("corpCode")))));
    }
}
