/*
 * Opens PayWindowController directly on the main screen for a car penalty. It checks the window's
 * amount, coupon and pay tool, a refused and then an accepted pay password, the receipt, and the
 * server marking the penalty paid. After the user's last pay tool is cleared, confirming a second
 * penalty must ask for a tool to be chosen.
 */
package com.neusoft.ebpp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.PaySuccessActivity;
import com.neusoft.ebpp.model.entity.CarInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** No screen of the app constructs PayWindowController: these tests open it on the main screen as its code expects. */
@RunWith(RobolectricTestRunner.class)
public class PayWindowControllerTest {

    @Test
    public void aPenaltyOrderIsPaidInThePayWindowWithTheLastToolAndBestCouponOrAsksForATool() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        CarInfoEntity car = new CarInfoEntity();
        // The car is built from the first entry of the server's car data.
        car.fromJson(app.server.state().data.getJSONArray("cars").getJSONObject(0));
        // 20200 in hundredths is 202.00; the window shows 200.00, which is 2.00 less, the amount
        // of the coupon it names.
        new PayWindowController(app.top(), app.top().getWindow().getDecorView()).payCarFee(car, 20200, "P1001");
        app.settle();
        assertEquals("￥200.00", app.text(R.id.text_amt));
        assertEquals("缴费立减2元", app.text(R.id.tvCouponName));
        assertEquals("工商银行", app.text(R.id.text_pay_name));

        // The wrong pay password is refused with a toast, and the window stays open for the next
        // attempt.
        app.type(R.id.edt_pay_pwd, "654321").tap(R.id.btn_positive);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(PaySuccessActivity.class);
        List<String> receipt = AppDriver.texts(app.top().getWindow().getDecorView());
        assertTrue(receipt.toString(), receipt.containsAll(List.of("￥200.00", "工商银行", "借记卡(尾号1234)")));
        // The server stores the paid flag as the string "true".
        assertEquals("true", app.server.state().find("penalties", "id", "P1001").getString("paid"));

        // With lastPayTool blank the user has no remembered tool, so the next window opens without
        // one selected.
        app.server.state().find("wallets", "userId", "u1001").put("lastPayTool", "");
        app.tap(R.id.btn_back).top(MainActivity.class);
        new PayWindowController(app.top(), app.top().getWindow().getDecorView()).payCarFee(car, 10100, "P1002");
        // Confirming at once, with no tool chosen, must show please_select_pay_type.
        app.settle().tap(R.id.btn_positive);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_pay_type),
                ShadowToast.getTextOfLatestToast());
    }
}
