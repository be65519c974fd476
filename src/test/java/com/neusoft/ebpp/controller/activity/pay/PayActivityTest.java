/*
 * Pays bills from the business hall and checks the pay screen, the receipt and the stored bill,
 * coupon and card records. waterBills searches one water bill number and clicks the first company
 * row to reach the bill list, and field reads one stored value from the server. The first test
 * pays with the default card and the coupon applied on opening; the second switches among the
 * listed pay tools and drops the coupon, checking each tool's input before paying.
 */
package com.neusoft.ebpp.controller.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.CouponChooseActivity;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.PayBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Paying a bill's order: tools, coupons, the pay password, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String field(AppDriver app, String list, String key, String value, String field) throws Exception {
        // Looks up the record in list whose key equals value and returns one string field from it.
        return app.server.state().find(list, key, value).getString(field);
    }

    /** From the business hall to the utility bills of 3100012345 at the water company. */
    private static AppDriver waterBills(AppDriver app) throws Exception {
        app.tap(R.id.layout_utility).type(R.id.etBillNo, "3100012345").tap(R.id.btnSearch);
        ((ViewGroup) app.find(R.id.llOrgs)).getChildAt(0).performClick();
        return app.settle();
    }

    @Test
    public void anUnpaidBillIsPaidWithTheLastToolAndTheBestCouponAndThenShowsAsPaid() throws Exception {
        AppDriver app = waterBills(AppDriver.signIn("zhangsan", "abc12345")).tapItem(R.id.lvPayBill, 0);
        app.top(PayActivity.class);
        // The 45.80 bill less the 5 coupon shown below comes to 40.80 to pay.
        assertEquals("￥40.80", app.text(R.id.text_amt));
        assertEquals("水电煤满30减5元", app.text(R.id.tvCouponAmout));
        assertEquals("使用工商银行借记卡(1234)", app.text(R.id.text_pay_name));

        // A wrong password keeps PayActivity open and shows the server's message.
        app.type(R.id.edt_pay_pwd, "654321").tap(R.id.btn_positive).top(PayActivity.class);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(NewPaySuccessActivity.class);
        List<String> receipt = AppDriver.texts(app.top().getWindow().getDecorView());
        assertTrue(receipt.toString(), receipt.containsAll(List.of("￥40.80", "2026年3月水费账单", "3100012345",
                "上海市自来水公司", "45.80元")));
        assertEquals(View.VISIBLE, app.find(R.id.btnOpen).getVisibility());
        assertEquals("04", field(app, "bills", "billId", "B1001", "status"));
        assertEquals("02", field(app, "coupons", "couponId", "c1001", "status"));
        // Balances are stored in hundredths: 1000000 less 4080 paid leaves 995920.
        assertEquals("995920", field(app, "bankCards", "cardNo", "6222020000000001234", "balance"));

        app.tap(R.id.btn_back).top(MainActivity.class);
        waterBills(app).top(PayBillActivity.class);
        // After paying, the bill list's third text marks the bill as paid.
        assertEquals("已缴费", AppDriver.texts(app.find(R.id.lvPayBill)).get(2));
    }

    @Test
    public void otherToolsAndCouponsCanBeChosenAndEachToolsInputIsCheckedFirst() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_net_tel)
                .type(R.id.etPhone, "62345678").tap(R.id.btnSearch).tapItem(R.id.lvPayBill, 0);
        assertEquals("￥118.00", app.text(R.id.text_amt));

        // The tool at position 1 lacks funds: the warning label shows at once, yet the password
        // length is checked before the balance.
        app.tap(R.id.layout_select_paytool).tapItem(R.id.paytool_expandlistview, 1).top(PayActivity.class);
        assertEquals(View.VISIBLE, app.find(R.id.text_bal_not_enough).getVisibility());
        app.type(R.id.edt_pay_pwd, "12345").tap(R.id.btn_positive);
        assertEquals(string(R.string.please_input_six_number_password), ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(PayActivity.class);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // The tool at position 8 takes a card number and password; a 10-digit number is refused
        // before anything is sent.
        app.tap(R.id.layout_select_paytool).tapItem(R.id.paytool_expandlistview, 8)
                .type(R.id.edt_fft_card_no, "8888000000").type(R.id.edt_fft_card_pwd, "444444").tap(R.id.btn_positive);
        assertEquals(string(R.string.please_input_fft_card_no), ShadowToast.getTextOfLatestToast());

        // Position 6 opens the add-card screen, and backing out returns to the tool list.
        app.tap(R.id.layout_select_paytool).tapItem(R.id.paytool_expandlistview, 6).top(AddBankCardActivity.class);
        app.tap(R.id.bar_left).tapItem(R.id.paytool_expandlistview, 4).tap(R.id.llCoupon).top(CouponChooseActivity.class);
        app.tap(R.id.btnDontUse).top(PayActivity.class);
        // Declining the coupon raises the total from 118.00 to 120.00, so the coupon had taken
        // 2.00 off.
        assertEquals("￥120.00", app.text(R.id.text_amt));
        app.type(R.id.edt_fft_card_pwd, "111111").tap(R.id.btn_positive).top(NewPaySuccessActivity.class);
        assertEquals("01", field(app, "coupons", "couponId", "c1002", "status")); // declined after the wallet attempt sent it
        // The card paying 120.00 is left with 8000 hundredths.
        assertEquals("8000", field(app, "fftCards", "cardNo", "888800000000001001", "balance"));
    }
}
