/*
 * Part of the backend stand-in (see StubServer): orders for each product, pay tools, coupons, payment
 * and the trade history it adds to.
 */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PayApi {

    static final String MOBILE_RECHARGE = "1000000205";
    static final String CAR_PENALTY = "1000000204";
    static final String CREDIT_CARD = "1000000215";
    static final String FFB_RECHARGE = "1000000010";
    static final String MERCHANT = "888889900000010";
    /** Money paid into an account: only a debit card may pay it, and no coupon applies. */
    private static final List<String> INTO_ACCOUNT = Arrays.asList(FFB_RECHARGE, CREDIT_CARD);
    /** What the server keeps on an order besides the order's own fields. */
    private static final String[] ORDER_PARTS = {"billIds", "billNoTitle", "prepaidBill", "mobileRechargeBill",
            "creditCard", "peccancyIds", "payDtl"};

    private PayApi() {
    }

    static void register(StubServer s) {
        s.register("v1/createOrderForPostpaidBill", PayApi::postpaidOrder);
        s.register("v1/createProductOrder", PayApi::productOrder);
        s.register("v1/createOrderForPrepaidBill", PayApi::prepaidOrder);
        s.register("v1/createOrderForMobileRechargeBill", PayApi::mobileRechargeOrder);
        s.register("v1/createOrderForCreditCardBill", PayApi::creditCardOrder);
        s.register("v1/createOrderForCarPeccancyBill", PayApi::carPenaltyOrder);
        s.register("v1/listAvailablePayTool", PayApi::payTools);
        s.register("v1/listAvailableCoupons", c -> {
            JSONObject order = order(c, c.user());
            c.put("coupon", c.state.filter("coupons", coupon -> coupon.optString("userId").equals(order.optString("userId"))
                    && applies(coupon, order)));
        });
        s.register("v1/listCouponsByUserId", c -> {
            JSONObject user = c.user();
            String dister = c.param("disterId");
            c.put("coupon", c.state.filter("coupons", coupon -> coupon.optString("userId").equals(user.optString("userId"))
                    && (dister.isEmpty() || inScope(coupon, "Dister", "", dister))));
        });
        s.register("v1/pay", PayApi::pay);
        s.register("v2/pay", PayApi::pay);
        s.register("v1/getBalance", c -> {
            JSONObject user = c.user();
            c.put("balance", tool(c, user, c.param("payToolType"), c.param("payToolCardNo"), c.param("payToolPwd"))
                    .getString("balance"));
        });
        s.register("v1/listTradeHis", PayApi::tradeHistory);
        s.register("v1/getTradeDtl", PayApi::tradeDetail);
        s.register("v2/getTradeDtl", PayApi::tradeDetail);
    }

    // ---------------------------------------------------------------- orders

    /** A new unpaid order of the user for the product, paid to the org (buyer) under the number. */
    private static JSONObject newOrder(Call c, JSONObject user, String productId, String buyerId, String buyerName,
            String number, long total) throws Exception {
        String now = State.now("yyyyMMddHHmmss");
        JSONObject order = new JSONObject().put("orderId", c.state.nextId(State.now("yyyyMMdd")))
                .put("userId", user.getString("userId")).put("loginName", user.optString("loginName"))
                .put("productId", productId).put("orderType", "01")
                .put("orderName", c.state.data.getJSONObject("productNames").optString(productId) + "-" + number)
                .put("orderTotalFee", String.valueOf(total)).put("orderPayFee", String.valueOf(total))
                .put("orderCharge", "0").put("orderDiscount", "0").put("orderPayStatus", "00").put("orderDeliverStatus", "00")
                .put("orderDate", State.now("yyyy-MM-dd")).put("orderCreateTime", now).put("updateTime", now)
                .put("buyerId", buyerId).put("buyerName", buyerName).put("disterId", MERCHANT).put("expiresMins", "30");
        c.state.list("orders").put(order);
        c.put("order", State.without(order, ORDER_PARTS));
        return order;
    }

    /** One unpaid bill: by barcode (qryType "00") or number, of the org and month asked. */
    private static void postpaidOrder(Call c) throws Exception {
        JSONObject user = c.user();
        boolean byBarcode = "00".equals(c.param("qryType"));
        JSONArray bills = c.state.filter("bills", BillApi.same(c, "billOrg", "billOrg")
                .and(byBarcode ? BillApi.same(c, "billBarcode", "billBarcode") : BillApi.same(c, "billNo", "billNo"))
                .and(b -> c.param("billMonth").isEmpty() || b.optString("billMonth").equals(c.param("billMonth")))
                .and(b -> "00".equals(b.optString("status"))));
        billOrder(c, user, bills).put("billNoTitle", c.param("billNoTitle"));
    }

    /** Several unpaid bills of the user's choosing (their ids, comma-separated) in one order. */
    private static void productOrder(Call c) throws Exception {
        List<String> ids = Arrays.asList(c.required("catalog", "请选择账单").split(","));
        billOrder(c, c.user(), c.state.filter("bills", b -> ids.contains(b.optString("billId")) && "00".equals(b.optString("status"))));
    }

    private static JSONObject billOrder(Call c, JSONObject user, JSONArray bills) throws Exception {
        if (bills.length() == 0) {
            throw new ApiError("0020", "账单不存在或已缴清");
        }
        long total = 0;
        JSONArray ids = new JSONArray();
        for (int i = 0; i < bills.length(); i++) {
            total += State.fen(bills.getJSONObject(i), "billAmt");
            ids.put(bills.getJSONObject(i).getString("billId"));
        }
        JSONObject bill = bills.getJSONObject(0);
        return newOrder(c, user, bill.getString("productId"), bill.getString("billOrg"), bill.optString("billOrgName"),
                bill.getString("billNo"), total).put("billIds", ids);
    }

    /** A prepaid amount for an org's number; the FFB recharge pays into a wallet account. */
    private static void prepaidOrder(Call c) throws Exception {
        JSONObject user = c.user();
        String productId = c.required("productId", "缺少产品编号");
        String number = c.required("billNo", "请输入账号");
        long amount = c.amount("billAmt");
        if (FFB_RECHARGE.equals(productId) && c.state.find("wallets", "accountId", number) == null) {
            throw new ApiError("0020", "付费宝账户不存在");
        }
        JSONObject bill = new JSONObject().put("billId", c.state.nextId("pb")).put("productId", productId)
                .put("billOrg", c.param("billOrg")).put("billOrgName", c.param("billOrgName")).put("billNo", number)
                .put("billAmt", String.valueOf(amount)).put("userId", user.getString("userId")).put("status", "00")
                .put("addTime", State.now("yyyyMMddHHmmss"));
        newOrder(c, user, productId, c.param("billOrg"), c.param("billOrgName"), number, amount).put("prepaidBill", bill);
    }

    /** A recharge product of the number's operator; the user pays its fee. */
    private static void mobileRechargeOrder(Call c) throws Exception {
        JSONObject user = c.user();
        String mobile = c.required("mobile", "请输入手机号码");
        JSONObject segment = CardApi.segment(c, mobile);
        JSONObject product = c.state.find("mobileProducts", "prodDefinId", c.param("prodDefineId"));
        if (product == null || !product.optString("corpCode").equals(segment.optString("corpCode"))) {
            throw new ApiError("0020", "充值面额不存在");
        }
        JSONObject bill = new JSONObject().put("rechargeRequestId", c.state.nextId("rr")).put("productId", MOBILE_RECHARGE)
                .put("provinceName", segment.optString("provinceName")).put("areaCode", segment.optString("areaCode"))
                .put("ispName", segment.optString("corp")).put("providerCode", segment.optString("corpCode")).put("mobile", mobile)
                .put("prodDefineId", product.getString("prodDefinId")).put("rechargeAmount", product.getString("rechargeAmount"))
                .put("rechargeFee", product.getString("rechargeFee")).put("rechargeStatus", "00").put("payState", "00")
                .put("userId", user.getString("userId")).put("rechargeRequestTime", State.now("yyyyMMddHHmmss"));
        JSONObject order = newOrder(c, user, MOBILE_RECHARGE, segment.optString("orgId"), segment.optString("corp"), mobile,
                State.fen(product, "rechargeFee"));
        order.put("mobileRechargeBill", bill.put("orderId", order.getString("orderId")));
    }

    /** A repayment into a credit card. */
    private static void creditCardOrder(Call c) throws Exception {
        JSONObject user = c.user();
        String cardNo = c.required("cardNo", "请输入信用卡卡号");
        JSONObject bin = CardApi.creditBin(c, cardNo);
        JSONObject card = new JSONObject().put("cardNo", cardNo).put("cardNoType", bin.getString("issueCode"))
                .put("userRealName", c.param("userRealName")).put("mobile", c.param("mobile")).put("remindDate", c.param("remindDate"));
        newOrder(c, user, CREDIT_CARD, bin.getString("issueCode"), bin.getString("issueName"), cardNo, c.amount("refundAmt"))
                .put("creditCard", card);
    }

    /** The chosen unpaid penalties of one car; the order's amount is what they cost. */
    private static void carPenaltyOrder(Call c) throws Exception {
        JSONObject user = c.user();
        String plate = c.param("cardProv") + c.param("cardNo");
        List<String> ids = Arrays.asList(c.required("peccancyIds", "请选择违章记录").split(","));
        JSONArray penalties = c.state.filter("penalties", p -> ids.contains(p.optString("id")) && plate.equals(p.optString("plate"))
                && !"true".equals(p.optString("paid")));
        if (penalties.length() != ids.size()) {
            throw new ApiError("0020", "违章记录不存在或已缴纳");
        }
        long total = 0;
        for (int i = 0; i < penalties.length(); i++) {
            total += State.fen(penalties.getJSONObject(i), "price");
        }
        newOrder(c, user, CAR_PENALTY, c.param("city"), penalties.getJSONObject(0).optString("officeName"), plate, total)
                .put("peccancyIds", new JSONArray(ids));
    }

    private static JSONObject order(Call c, JSONObject user) throws Exception {
        return c.state.mine("orders", user, "orderId", c.required("orderId", "缺少订单号"), "订单不存在");
    }

    // ---------------------------------------------------------------- pay tools and coupons

    /** The user's wallet (FFB account), opened with nothing in it the first time it is wanted. */
    static JSONObject wallet(Call c, JSONObject user) throws Exception {
        JSONObject wallet = c.state.find("wallets", "userId", user.getString("userId"));
        if (wallet == null) {
            wallet = new JSONObject().put("userId", user.getString("userId")).put("accountId", c.state.nextId("88000"))
                    .put("balance", "0").put("frozenAmount", "0").put("status", "00").put("lastPayTool", "");
            c.state.list("wallets").put(wallet);
        }
        return wallet;
    }

    static JSONObject ffb(Call c, JSONObject user) throws Exception {
        JSONObject wallet = wallet(c, user);
        return State.without(wallet, "lastPayTool")
                .put("availableBalance", String.valueOf(State.fen(wallet, "balance") - State.fen(wallet, "frozenAmount")))
                .put("userName", user.optString("realName")).put("mobile", user.optString("mobile"));
    }

    /** Whether the pay tool (type "00" bank card, "01" wallet, "02" FFT card) may pay for the product. */
    private static boolean accepts(String productId, String type, JSONObject tool) {
        return !INTO_ACCOUNT.contains(productId) || "00".equals(type) && "01".equals(tool.optString("cardType"));
    }

    private static void payTools(Call c) throws Exception {
        JSONObject user = c.user();
        String productId = c.param("orderId").isEmpty() ? c.param("productId") : order(c, user).getString("productId");
        JSONObject anyCard = new JSONObject();
        JSONArray bankCards = new JSONArray();
        JSONArray mine = c.state.mine("bankCards", user);
        for (int i = 0; i < mine.length(); i++) {
            if (accepts(productId, "00", mine.getJSONObject(i))) {
                bankCards.put(CardApi.card(mine.getJSONObject(i)));
            }
        }
        c.put("payTool", new JSONObject().put("supportFfb", String.valueOf(accepts(productId, "01", anyCard)))
                .put("supportFftCard", String.valueOf(accepts(productId, "02", anyCard))).put("supportBankCard", "true")
                .put("supportBankCardType", accepts(productId, "00", anyCard) ? "00" : "01")
                .put("ffb", ffb(c, user)).put("fftCardList", CardApi.fftCards(c, user)).put("bankCardList", bankCards)
                .put("lastPayTool", wallet(c, user).optString("lastPayTool")));
    }

    /** A pay tool's record (holding its balance) after its password is checked: the user's pay password
     *  for the wallet and bank cards, the card's own for an FFT card. */
    static JSONObject tool(Call c, JSONObject user, String type, String number, String pwd) throws Exception {
        JSONObject tool;
        if ("01".equals(type)) {
            tool = wallet(c, user);
        } else if ("00".equals(type)) {
            tool = c.state.mine("bankCards", user, "cardNo", number, "银行卡不存在");
        } else if ("02".equals(type)) {
            tool = CardApi.fftCard(c, number);
        } else {
            throw new ApiError("0001", "请选择支付方式");
        }
        String expected = "02".equals(type) ? tool.optString("pwd") : user.optString("payPwd");
        if (pwd.isEmpty() || !pwd.equals(expected)) {
            throw new ApiError("0021", "02".equals(type) ? "卡密码错误" : "支付密码错误");
        }
        return tool;
    }

    /** Whether the coupon may take money off the order: not paid into an account, usable, in its dates,
     *  its minimum reached, for the order's biller and seller. */
    private static boolean applies(JSONObject coupon, JSONObject order) {
        String today = State.now("yyyy-MM-dd");
        return !INTO_ACCOUNT.contains(order.optString("productId")) && "01".equals(coupon.optString("status"))
                && coupon.optString("startDate").compareTo(today) <= 0 && coupon.optString("endDate").compareTo(today) >= 0
                && State.fen(order, "orderTotalFee") >= State.fen(coupon, "needAmount")
                && inScope(coupon, "Buyer", order.optString("productId"), order.optString("buyerId"))
                && inScope(coupon, "Dister", "", order.optString("disterId"));
    }

    /** isAll{kind} "1", or an entry of {kind}Scopes for the product (any when it names none) and org. */
    private static boolean inScope(JSONObject coupon, String kind, String productId, String orgId) {
        if ("1".equals(coupon.optString("isAll" + kind))) {
            return true;
        }
        JSONArray scopes = coupon.optJSONArray(kind.toLowerCase() + "Scopes");
        for (int i = 0; scopes != null && i < scopes.length(); i++) {
            JSONObject scope = scopes.optJSONObject(i);
            if ((scope.optString("productId").isEmpty() || scope.optString("productId").equals(productId))
                    && (scope.optString("orgId").isEmpty() || scope.optString("orgId").equals(orgId))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- payment

    /** Pays the order with the tool: the amount less the coupon leaves the tool's balance. */
    private static void pay(Call c) throws Exception {
        JSONObject user = c.user();
        JSONObject order = order(c, user);
        if (!"00".equals(order.optString("orderPayStatus"))) {
            throw new ApiError("0023", "订单已支付");
        }
        String type = c.param("payToolType");
        JSONObject tool = tool(c, user, type, c.param("payToolCardNo"), c.param("payToolPwd"));
        if (!accepts(order.getString("productId"), type, tool)) {
            throw new ApiError("0024", "该支付方式不能用于此业务");
        }
        long total = State.fen(order, "orderTotalFee");
        long discount = 0;
        JSONObject coupon = null;
        if (!c.param("couponId").isEmpty()) {
            coupon = c.state.mine("coupons", user, "couponId", c.param("couponId"), "优惠券不存在");
            if (!applies(coupon, order)) {
                throw new ApiError("0024", "优惠券不可用");
            }
            discount = Math.min(total, State.fen(coupon, "amount"));
        }
        State.addFen(tool, "balance", discount - total);
        if (coupon != null) {
            coupon.put("status", "02");
        }
        String now = State.now("yyyyMMddHHmmss");
        JSONObject payDtl = new JSONObject().put("payTool", type).put("payAcctNo", "01".equals(type)
                ? tool.getString("accountId") : tool.getString("cardNo"));
        JSONObject bin = "00".equals(type) ? CardApi.bin(c, tool.getString("cardNo")) : null;
        if (bin != null) {
            payDtl.put("issueCode", bin.getString("issueCode")).put("issueName", bin.getString("issueName"))
                    .put("cardName", bin.getString("cardName")).put("cardType", bin.getString("cardType"));
        }
        order.put("orderPayFee", String.valueOf(total - discount)).put("orderDiscount", String.valueOf(discount))
                .put("orderPayStatus", "02").put("orderDeliverStatus", "02").put("orderPayTime", now)
                .put("orderFinishTime", now).put("updateTime", now).put("payDtl", payDtl);
        wallet(c, user).put("lastPayTool", new JSONObject().put("payToolType", type)
                .put("payToolCardNo", payDtl.getString("payAcctNo")).toString());
        deliver(c, user, order);
    }

    /** What the paid order's product means: bills paid, the wallet recharged, the number recharged,
     *  the credit card kept, the penalties settled. */
    private static void deliver(Call c, JSONObject user, JSONObject order) throws Exception {
        JSONArray billIds = order.optJSONArray("billIds");
        for (int i = 0; billIds != null && i < billIds.length(); i++) {
            JSONObject bill = c.state.find("bills", "billId", billIds.getString(i)).put("status", "04");
            BillApi.saveBillClass(c, user, bill.getString("productId"), bill.getString("billOrg"), bill.getString("billNo"),
                    bill.optString("billNoType"), order.optString("billNoTitle"));
        }
        JSONObject prepaid = order.optJSONObject("prepaidBill");
        if (prepaid != null) {
            prepaid.put("status", "04").put("updTime", order.getString("orderPayTime"));
            if (FFB_RECHARGE.equals(prepaid.getString("productId"))) {
                State.addFen(c.state.find("wallets", "accountId", prepaid.getString("billNo")), "balance",
                        State.fen(prepaid, "billAmt"));
            }
        }
        JSONObject recharge = order.optJSONObject("mobileRechargeBill");
        if (recharge != null) {
            recharge.put("rechargeStatus", "02").put("payState", "02").put("rechargeFinishTime", order.getString("orderPayTime"));
            c.state.list("mobileRecharges").put(recharge);
            BillApi.saveBillClass(c, user, MOBILE_RECHARGE, order.getString("buyerId"), recharge.getString("mobile"), "1",
                    "手机号码");
        }
        JSONObject card = order.optJSONObject("creditCard");
        if (card != null) {
            CardApi.saveCreditCard(c, user, card);
        }
        JSONArray penalties = order.optJSONArray("peccancyIds");
        for (int i = 0; penalties != null && i < penalties.length(); i++) {
            c.state.find("penalties", "id", penalties.getString(i)).put("paid", "true");
        }
    }

    // ---------------------------------------------------------------- trade history

    /** The user's paid orders, newest first, a page of limit from the offset-th (from 1). */
    private static void tradeHistory(Call c) throws Exception {
        JSONObject user = c.user();
        List<Object> orders = new ArrayList<Object>();
        JSONArray mine = c.state.mine("orders", user);
        for (int i = 0; i < mine.length(); i++) {
            if (!"00".equals(mine.getJSONObject(i).optString("orderPayStatus"))) {
                orders.add(State.without(mine.getJSONObject(i), ORDER_PARTS));
            }
        }
        orders.sort((a, b) -> ((JSONObject) b).optString("orderCreateTime").compareTo(((JSONObject) a).optString("orderCreateTime")));
        int from = Math.max(0, Integer.parseInt(c.param("offset").isEmpty() ? "1" : c.param("offset")) - 1);
        int limit = c.param("limit").isEmpty() ? 20 : Integer.parseInt(c.param("limit"));
        c.put("orderList", new JSONArray(orders.subList(Math.min(from, orders.size()), Math.min(from + limit, orders.size()))));
    }

    private static void tradeDetail(Call c) throws Exception {
        JSONObject order = order(c, c.user());
        JSONArray billIds = order.optJSONArray("billIds");
        JSONObject bill = billIds == null ? null : c.state.find("bills", "billId", billIds.getString(0));
        c.put("tradeDtl", new JSONObject().put("order", State.without(order, ORDER_PARTS))
                .put("postpaidBill", bill == null ? null : State.without(bill, "billPwd"))
                .put("prepaidBill", order.optJSONObject("prepaidBill")).put("payDtl", order.optJSONObject("payDtl"))
                .put("mobileRechargeBill", order.optJSONObject("mobileRechargeBill")));
    }
}
