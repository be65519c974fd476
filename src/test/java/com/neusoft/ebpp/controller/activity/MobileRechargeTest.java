/*
 * Covers mobile recharge from the hall: operator lookup from the typed number, choice of an amount
 * within its limits, and payment with the pay password that records the recharge on the server.
 * The second test checks that the field checks stop at the first failure, in a fixed order.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.NewPaySuccessActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static CharSequence error(AppDriver app, int id) {
        return ((TextView) app.find(id)).getError();
    }

    @Test
    public void aTelecomNumberGetsAnAmountWithinItsLimitsAndIsRechargedAfterPaying() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_mobile_refill);
        // A full number is looked up at once: the operator name and the shown amount 30.00 are
        // filled in, yet paying with that amount is refused with up_from_fifty_ct on tvAmt.
        app.type(R.id.etPhone, "13300000001");
        assertEquals("中国电信", app.text(R.id.tvOperator));
        assertEquals("30.00", app.text(R.id.tvAmt));
        app.tap(R.id.btnPay);
        assertEquals(string(R.string.up_from_fifty_ct), error(app, R.id.tvAmt));

        // Choosing an entry from the amount list and paying opens the pay-password dialog.
        // Confirming it reaches NewPaySuccessActivity and leaves a recharge record for this
        // mobile.
        app.tap(R.id.llMobileAmt).pick(1).tap(R.id.btnPay);
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(NewPaySuccessActivity.class);
        JSONObject recharge = app.server.state().find("mobileRecharges", "mobile", "13300000001");
        assertEquals("5000", recharge.getString("rechargeAmount"));
        assertEquals("02", recharge.getString("rechargeStatus"));
        app.tap(R.id.btn_back).top(MainActivity.class);
    }

    @Test
    public void theChecksStopAtTheFirstMissingOrWrongField() throws Exception {
        // The checks run phone presence, then amount presence, then phone format. The seven-digit
        // number passes the first check and fails only once an amount is given.
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_mobile_refill).tap(R.id.btnPay);
        assertEquals(string(R.string.ple_input_phone), error(app, R.id.etPhone));
        app.type(R.id.etPhone, "1380000").tap(R.id.btnPay);
        assertEquals(string(R.string.ple_input_amt), error(app, R.id.etAmt));
        app.type(R.id.etAmt, "50").tap(R.id.btnPay);
        assertEquals(string(R.string.error_phone), error(app, R.id.etPhone));

        // Typing a second number replaces the first. The lookup toasts that this number is not
        // supported and leaves no amount chosen, so paying flags tvAmt.
        app.type(R.id.etPhone, "13800000001").type(R.id.etPhone, "15000000001");
        assertEquals("暂不支持该号码", ShadowToast.getTextOfLatestToast());
        app.tap(R.id.btnPay);
        assertEquals(string(R.string.ple_choose_amt), error(app, R.id.tvAmt));
    }
}
