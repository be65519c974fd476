/*
 * Part of the backend stand-in (see StubServer): autopay — the deduction account, the authorisations
 * (a bill paid automatically) and the monthly autopay bills.
 */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

final class AutopayApi {

    /** Autopay bill states that count as paid: deducted, or paid another way. */
    private static final String DEDUCTED = "00";
    private static final String PAID_OTHERWISE = "08";

    private AutopayApi() {
    }

    static void register(StubServer s) {
        s.register("v1/getAutopayAccInfo", AutopayApi::accountInfo);
        s.register("v1/autopayBindingCard", c -> {
            JSONObject user = c.user();
            deductFrom(c, user, c.state.mine("bankCards", user, "cardNo", c.param("bankCardNo"), "银行卡不存在"));
        });
        s.register("v1/validateBillByOrgAndBillNo", c -> validate(c, c.user()));
        s.register("v1/addAutopayAuth", AutopayApi::addAuth);
        s.register("v1/queryAutopayAuth", c -> c.put("autopayAuthList", c.state.mine("autopayAuths", c.user())));
        s.register("v1/modifyAutopayAuthBillName", c -> c.state.mine("autopayAuths", c.user(), "seqNo",
                c.param("autopayAuthId"), "自动缴费不存在").put("billName", c.required("billName", "请输入账单名称")));
        s.register("v1/cancelAutopayAuth", c -> {
            JSONObject user = c.user();
            JSONObject auth = c.state.mine("autopayAuths", user, "seqNo", c.param("authId"), "自动缴费不存在");
            PayApi.tool(c, user, "01", "", c.param("payPwd"));
            c.state.remove("autopayAuths", auth);
        });
        s.register("v1/queryAutopayBill", AutopayApi::bills);
        s.register("v1/queryAutopayBillDtl", c -> c.put("autopayBill",
                bill(c.state.mine("autopayBills", c.user(), "seqNo", c.param("billId"), "账单不存在"))));
    }

    /** The user's authorisation for the org's number, or null. */
    static JSONObject auth(Call c, JSONObject user, String orgId, String billNo) throws Exception {
        return c.state.filter("autopayAuths", a -> user.optString("userId").equals(a.optString("userId"))
                && orgId.equals(a.optString("orgId")) && billNo.equals(a.optString("billNo"))).optJSONObject(0);
    }

    /** Makes the bound card the user's deduction account. */
    private static JSONObject deductFrom(Call c, JSONObject user, JSONObject card) throws Exception {
        JSONObject account = c.state.find("autopayAccounts", "userId", user.getString("userId"));
        if (account == null) {
            account = new JSONObject().put("userId", user.getString("userId")).put("seqNo", c.state.nextId("aa"))
                    .put("status", "00");
            c.state.list("autopayAccounts").put(account);
        }
        return account.put("cardNo", card.getString("cardNo"));
    }

    /** The deduction account: the bound bank card autopay takes from; none chosen (or no longer
     *  bound) → the user's first bound card becomes it; no bound card → no autopayAccInfo. */
    private static void accountInfo(Call c) throws Exception {
        JSONObject user = c.user();
        JSONObject account = c.state.find("autopayAccounts", "userId", user.getString("userId"));
        JSONObject card = account == null ? null : c.state.mine("bankCards", user, "cardNo", account.getString("cardNo"));
        if (card == null && (card = c.state.mine("bankCards", user).optJSONObject(0)) != null) {
            account = deductFrom(c, user, card);
        }
        if (card != null) {
            c.put("autopayAccInfo", new JSONObject().put("seqNo", account.getString("seqNo"))
                    .put("status", account.getString("status")).put("realName", user.optString("realName"))
                    .put("ffbAcctId", PayApi.wallet(c, user).getString("accountId")).put("cardNo", card.getString("cardNo"))
                    .put("cardType", card.optString("cardType")).put("issuBank", card.optString("issInsCode"))
                    .put("bankName", card.optString("issInsName")));
        }
    }

    /** Autopay takes an org that offers it, a number the org holds bills for, not yet on autopay. */
    private static JSONObject validate(Call c, JSONObject user) throws Exception {
        JSONObject org = BillApi.org(c, c.required("billOrg", "请选择缴费单位"));
        String billNo = c.required("billNo", "请输入账单号");
        if (!org.optBoolean("autopay")) {
            throw new ApiError("0024", "该单位暂不支持自动缴费");
        }
        if (c.state.filter("bills", b -> org.optString("orgId").equals(b.optString("billOrg"))
                && billNo.equals(b.optString("billNo"))).length() == 0) {
            throw new ApiError("0020", "未查询到该户号");
        }
        if (auth(c, user, org.getString("orgId"), billNo) != null) {
            throw new ApiError("0023", "该账单已开通自动缴费");
        }
        return org;
    }

    private static void addAuth(Call c) throws Exception {
        JSONObject user = c.user();
        JSONObject org = validate(c, user);
        PayApi.tool(c, user, "01", "", c.param("payPwd"));
        JSONObject item = c.state.filter("searchItems", i -> org.optString("orgId").equals(i.optString("orgId"))
                && c.param("billNoType").equals(i.optString("searchType"))).optJSONObject(0);
        JSONObject auth = new JSONObject().put("seqNo", c.state.nextId("a")).put("userId", user.getString("userId"))
                .put("productId", org.getString("productId")).put("orgId", org.getString("orgId"))
                .put("orgName", org.optString("orgName")).put("billNo", c.param("billNo"))
                .put("billName", c.param("billName")).put("showName", item == null ? "户号" : item.optString("itemName"))
                .put("billNoType", c.param("billNoType")).put("status", "00").put("isNew", "1");
        c.state.list("autopayAuths").put(auth);
        c.put("autopayBill", auth);
    }

    /** The month's autopay bills; status "0" asks for the unpaid ones only. */
    private static void bills(Call c) throws Exception {
        JSONObject user = c.user();
        String month = c.required("billMonth", "请选择账单月份");
        JSONArray mine = c.state.mine("autopayBills", user);
        JSONArray found = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject bill = bill(mine.getJSONObject(i));
            String status = bill.optString("status");
            if (month.equals(bill.getString("billMonth"))
                    && (!"0".equals(c.param("status")) || !DEDUCTED.equals(status) && !PAID_OTHERWISE.equals(status))) {
                found.put(bill);
            }
        }
        c.put("autopayBillList", found);
    }

    /** An autopay bill as the app sees it: the data keeps its month as months before now (so the last
     *  six months always hold bills) and the day and time of its deduction. */
    private static JSONObject bill(JSONObject bill) throws Exception {
        YearMonth month = YearMonth.now().minusMonths(bill.optInt("monthsAgo"));
        return State.without(bill, "monthsAgo", "transDay").put("billMonth", month.format(DateTimeFormatter.ofPattern("yyyyMM")))
                .put("transTime", month.format(DateTimeFormatter.ofPattern("yyyy-MM-")) + bill.optString("transDay"));
    }
}
