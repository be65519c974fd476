/* Part of the backend stand-in (see StubServer): billing orgs, their search items, bills and bill classes. */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class BillApi {

    static final String WATER = "1000000209";
    static final String POWER = "1000000210";
    static final String GAS = "1000000211";
    private static final List<String> UTILITIES = Arrays.asList(WATER, POWER, GAS);

    private BillApi() {
    }

    static void register(StubServer s) {
        s.register("v1/getUtilityOrgList", c -> {
            c.user();
            c.put("waterList", orgs(c, WATER, false)).put("powerList", orgs(c, POWER, false)).put("gasList", orgs(c, GAS, false));
        });
        s.register("v1/listOrg", c -> c.put("orgList", orgs(c, product(c), false)));
        s.register("v1/listSearchItem", c -> c.put("searchItemList", items(c, product(c), false)));
        s.register("v1/listOrgAndSearchItem", c -> c.put("orgList", orgs(c, product(c), false))
                .put("searchItemList", items(c, product(c), false)));
        s.register("v1/listOrgAndSearchItemFilter", c -> c.put("orgList", orgs(c, product(c), true))
                .put("searchItemList", items(c, product(c), true)));
        s.register("v1/listUtilityBillByBillNo", c -> bills(c, "billList", same(c, "billNo", "billNo")
                .and(b -> UTILITIES.contains(b.optString("productId")))));
        s.register("v1/listBillByOrgAndBillNo", BillApi::billsByNumber);
        s.register("v1/getBillByOrgAndBarcode", c -> bills(c, "bill", same(c, "billOrg", "billOrg").and(same(c, "billBarcode", "barcode"))));
        s.register("v1/getUtilityBillByBarcode", c -> bills(c, "bill", same(c, "billBarcode", "barcode")));
        s.register("v1/getUtilityBillListByBarcode", c -> bills(c, "billList", same(c, "billBarcode", "barcode")));
        s.register("v1/listBillClass", c -> c.put("billClassList", c.state.mine("billClasses", c.user())));
        s.register("v1/listBillClassFilter", BillApi::billClassesForAutopay);
        s.register("v1/removeBillClass", c -> c.state.remove("billClasses",
                c.state.mine("billClasses", c.user(), "classId", c.param("classId"), "缴费名录不存在")));
    }

    /** Bills whose field holds the parameter's value (none when it is empty). */
    static Predicate<JSONObject> same(Call c, String field, String param) {
        return b -> !c.param(param).isEmpty() && c.param(param).equals(b.optString(field));
    }

    private static String product(Call c) throws Exception {
        c.user();
        return c.param("productId");
    }

    /** The orgs of one product (all with none given); with onlyAutopay, those that take autopay. */
    static JSONArray orgs(Call c, String productId, boolean onlyAutopay) throws Exception {
        return c.state.filter("orgs", org -> (productId.isEmpty() || productId.equals(org.optString("productId")))
                && (!onlyAutopay || org.optBoolean("autopay")));
    }

    /** The search items of those orgs. */
    private static JSONArray items(Call c, String productId, boolean onlyAutopay) throws Exception {
        JSONArray orgs = orgs(c, productId, onlyAutopay);
        Set<String> orgIds = new HashSet<String>();
        for (int i = 0; i < orgs.length(); i++) {
            orgIds.add(orgs.getJSONObject(i).getString("orgId"));
        }
        return c.state.filter("searchItems", item -> orgIds.contains(item.optString("orgId")));
    }

    static JSONObject org(Call c, String orgId) throws Exception {
        JSONObject org = c.state.find("orgs", "orgId", orgId);
        if (org == null) {
            throw new ApiError("0020", "缴费单位不存在");
        }
        return org;
    }

    /** Replies with the bills that pass the test: as a list, or the first as "bill" (none: no key). */
    private static void bills(Call c, String key, Predicate<JSONObject> test) throws Exception {
        c.user();
        JSONArray found = new JSONArray();
        JSONArray bills = c.state.filter("bills", test);
        for (int i = 0; i < bills.length(); i++) {
            found.put(State.without(bills.getJSONObject(i), "billPwd"));
        }
        c.put(key, "bill".equals(key) ? found.optJSONObject(0) : found);
    }

    /** An org's bills for a number; an account with a password wants it given. */
    private static void billsByNumber(Call c) throws Exception {
        Predicate<JSONObject> test = same(c, "billOrg", "billOrg").and(same(c, "billNo", "billNo"));
        JSONArray bills = c.state.filter("bills", test);
        for (int i = 0; i < bills.length(); i++) {
            String pwd = bills.getJSONObject(i).optString("billPwd");
            if (!pwd.isEmpty() && !pwd.equals(c.param("billPwd"))) {
                throw new ApiError("0021", "账户密码错误");
            }
        }
        bills(c, "billList", test);
    }

    /** The saved bills whose org takes autopay and that have no autopay yet. */
    private static void billClassesForAutopay(Call c) throws Exception {
        JSONObject user = c.user();
        JSONArray all = c.state.mine("billClasses", user);
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            JSONObject org = c.state.find("orgs", "orgId", item.optString("orgId"));
            if (org != null && org.optBoolean("autopay")
                    && AutopayApi.auth(c, user, item.optString("orgId"), item.optString("billNo")) == null) {
                found.put(item);
            }
        }
        c.put("billClassList", found);
    }

    /** After a payment: the user's bill class for this org and number, added or brought up to date. */
    static void saveBillClass(Call c, JSONObject user, String productId, String orgId, String billNo, String billNoType,
            String billNoTitle) throws Exception {
        JSONArray same = c.state.filter("billClasses", item -> user.optString("userId").equals(item.optString("userId"))
                && orgId.equals(item.optString("orgId")) && billNo.equals(item.optString("billNo")));
        JSONObject item = same.optJSONObject(0);
        if (item == null) {
            JSONObject org = c.state.find("orgs", "orgId", orgId);
            item = new JSONObject().put("classId", c.state.nextId("bc")).put("userId", user.getString("userId"))
                    .put("productId", productId).put("orgId", orgId).put("orgName", org == null ? "" : org.optString("orgName"))
                    .put("billNo", billNo).put("billNoType", billNoType).put("billPwd", "").put("billNoTitle", billNoTitle)
                    .put("addTime", State.now("yyyyMMddHHmmss"));
            c.state.list("billClasses").put(item);
        }
        item.put("updTime", State.now("yyyyMMddHHmmss"));
    }
}
