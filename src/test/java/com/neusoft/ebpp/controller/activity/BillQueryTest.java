/*
 * Covers the bill search screens reached from the main screen after sign-in: mobile by phone
 * number, broadband/phone by account with a password, and cable TV by barcode. Each search either
 * lands on PayBillActivity, whose list rows flatten to month, amount and status, or stays put with
 * a field error, popup or toast. Two tests edit the stub server's data before searching, removing
 * search items or orgs, to check how the screens behave when that data is missing. Back is always
 * two bar_left taps from a bill list (list, then search screen) and one from a search screen.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The mobile, broadband/phone and cable-TV bill screens of the business hall. */
@RunWith(RobolectricTestRunner.class)
public class BillQueryTest {

    /**
     * Resolves a resource string from the Robolectric application, so assertions follow the app's
     * own wording rather than copied literals.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a field without an error fails
     * the equality check instead of throwing.
     */
    private static String error(AppDriver app, int id) {
        return String.valueOf(((EditText) app.find(id)).getError());
    }

    @Test
    public void aMobileBroadbandOrTvNumberOrBarcodeOpensItsBills() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_mobile_bill);
        assertEquals("中国移动上海公司", app.text(R.id.tvBillOrg));
        app.type(R.id.etPhone, "13800000001").tap(R.id.btnSearch).top(PayBillActivity.class);
        // Two bills, newest month first, each giving month, amount and status in that order.
        assertEquals(Arrays.asList("2026-03", "88.00", "待缴费", "2026-02", "76.00", "已缴费"),
                AppDriver.texts(app.find(R.id.lvPayBill)));

        // pick(1) chooses the second bill-number type, which shows the password row and changes
        // the hint checked next.
        app.tap(R.id.bar_left).tap(R.id.bar_left).tap(R.id.layout_net_tel).tap(R.id.llBillNoType).pick(1);
        assertEquals(View.VISIBLE, app.find(R.id.llPwd).getVisibility());
        assertEquals("请输入宽带账户密码", app.text(R.id.tvRemind));
        app.type(R.id.etPhone, "5100012345").type(R.id.etPwd, "123456").tap(R.id.btnSearch).top(PayBillActivity.class);
        assertEquals(Arrays.asList("2026-03", "99.00", "待缴费"), AppDriver.texts(app.find(R.id.lvPayBill)));

        app.tap(R.id.bar_left).tap(R.id.bar_left).tap(R.id.layout_tv);
        assertEquals("条形码", app.text(R.id.tvBillTypeName));
        assertEquals(View.VISIBLE, app.find(R.id.btnScan).getVisibility());
        // "DF20" is too short for the barcode pattern; the error is built from the item name
        // followed by pattern_error.
        app.type(R.id.etPhone, "DF20").tap(R.id.btnSearch);
        assertEquals("条形码" + string(R.string.pattern_error), error(app, R.id.etPhone));
        app.type(R.id.etPhone, "DF2026030001").tap(R.id.btnSearch).top(PayBillActivity.class);
        assertEquals("DF2026030001", app.text(R.id.tvBillNo));
        app.tapItem(R.id.lvPayBill, 0).top(PayActivity.class);
        // Tapping the first bill opens payment with its amount shown as ￥ plus two decimals.
        assertEquals("￥26.00", app.text(R.id.text_amt));
    }

    @Test
    public void searchItemsWithoutALengthOrASecondItemKeepTheScreensOpenAndTheNumberUnlimited() throws Exception {
        AppDriver app = AppDriver.toLogin();
        JSONArray items = app.server.state().data.getJSONArray("searchItems");
        // The loop runs backwards so that remove(i) never shifts an element that is still to be
        // visited.
        for (int i = items.length() - 1; i >= 0; i--) {
            items.getJSONObject(i).put("itemLength", "");
            if ("条形码".equals(items.getJSONObject(i).getString("itemName"))) {
                items.remove(i); // the cable-TV operator keeps one item
            }
        }
        app.type(R.id.edt_username, "zhangsan").type(R.id.edt_password, "abc12345").tap(R.id.btn_login);
        // An 11-digit number still reaches the bill list when every itemLength is empty.
        app.tap(R.id.layout_mobile_bill).type(R.id.etPhone, "13800000001").tap(R.id.btnSearch).top(PayBillActivity.class);
        app.tap(R.id.bar_left).tap(R.id.bar_left).tap(R.id.layout_net_tel).top(BroadbandTelActivity.class);
        app.tap(R.id.bar_left).tap(R.id.layout_tv).top(TVActivity.class);
        // With the barcode item gone, the TV screen falls back to the one item left, 用户证号.
        assertEquals("用户证号", app.text(R.id.tvBillTypeName));
    }

    @Test
    public void theScreensCheckTheirInputInOrderAndSayWhenNoBillIsFound() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_mobile_bill).tap(R.id.btnSearch);
        // An empty number is caught first, before any pattern check.
        assertEquals("请输入手机号码", error(app, R.id.etPhone));
        // Ten digits fails the phone pattern.
        app.type(R.id.etPhone, "1380000000").tap(R.id.btnSearch);
        assertEquals("手机号码" + string(R.string.pattern_error), error(app, R.id.etPhone));
        // The second org has no bill for this number, so the screen stays on MobileBillActivity
        // and shows a popup instead of a list.
        app.tap(R.id.llBillOrg).pick(1).type(R.id.etPhone, "13800000001").tap(R.id.btnSearch).top(MobileBillActivity.class);
        assertTrue(AppDriver.texts(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).contains(string(R.string.no_bill_searched)));

        // btn_positive closes that popup; then a valid broadband number without a password is
        // stopped at the password field.
        app.tap(R.id.btn_positive).tap(R.id.bar_left).tap(R.id.layout_net_tel).tap(R.id.llBillNoType).pick(1)
                .type(R.id.etPhone, "5100012345").tap(R.id.btnSearch);
        assertEquals(string(R.string.ple_password), error(app, R.id.etPwd));
        app.type(R.id.etPwd, "654321").tap(R.id.btnSearch).top(BroadbandTelActivity.class);
        // A wrong password passes the local checks, and the server's message comes back as a toast
        // while the screen stays.
        assertEquals("账户密码错误", ShadowToast.getTextOfLatestToast());

        // Removing every org with this productId leaves the TV screen with no org to search, which
        // the search reports as ple_choose_org.
        JSONArray orgs = app.server.state().data.getJSONArray("orgs");
        for (int i = orgs.length() - 1; i >= 0; i--) {
            if ("1000000208".equals(orgs.getJSONObject(i).getString("productId"))) {
                orgs.remove(i);
            }
        }
        app.tap(R.id.bar_left).tap(R.id.layout_tv).tap(R.id.btnSearch);
        assertEquals(string(R.string.ple_choose_org), ShadowToast.getTextOfLatestToast());
    }
}
