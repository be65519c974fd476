/*
 * Tests the wallet screen: a recharge paid by bank card and a transfer between two wallet
 * accounts, with results checked both on screen and in the server's stored wallets. walletScreen
 * signs in, waits for the hall's banner pager to load, selects page 3 and touches it, so each test
 * starts on FfbInfoActivity showing 30.00. string and error let assertions compare a field's error
 * with the app's own message resources, and balance reads a wallet's stored amount, kept in
 * hundredths of the shown value.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.FfbRechargeActivity;
import com.neusoft.ebpp.controller.activity.pay.NewPaySuccessActivity;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.controller.views.BusinessHallPagerView;
import com.neusoft.ebpp.controller.views.BusinessHallPagerViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FfbInfoTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static CharSequence error(AppDriver app, int id) {
        return ((TextView) app.find(id)).getError();
    }

    /** The wallet screen is reached as the app reaches it: a hall banner's page:// link. */
    private static AppDriver walletScreen() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account).tap(R.id.layout_hall);
        ViewPager banners = app.view(BusinessHallPagerView.class).findViewById(R.id.view_pager);
        // Waits until the pager reports loaded so page 3 exists before it is selected.
        app.until(() -> BusinessHallPagerViewTest.loaded(banners));
        // The jump is made without smooth scrolling and then settled, so the touch lands on page
        // 3's link.
        banners.setCurrentItem(3, false);
        app.settle();
        app.touch(banners, false).top(FfbInfoActivity.class);
        assertEquals("￥30.00", app.text(R.id.text_balance));
        return app;
    }

    private static String balance(AppDriver app, String accountId) throws Exception {
        // Stored balances are strings in hundredths: "5000" is shown as 50.00.
        return app.server.state().find("wallets", "accountId", accountId).getString("balance");
    }

    @Test
    public void aRechargeIsCheckedPaidWithABankCardAndGrowsTheBalance() throws Exception {
        AppDriver app = walletScreen().tap(R.id.layout_recharge);
        // Each wrong amount is flagged on the field: zero gives input_amt, 2000.01 gives the
        // maximum message, and empty gives ple_input_amt.
        app.type(R.id.edt_amt, "0").tap(R.id.btn_recharge);
        assertEquals(string(R.string.input_amt), error(app, R.id.edt_amt));
        app.type(R.id.edt_amt, "2000.01").tap(R.id.btn_recharge);
        assertEquals(string(R.string.ffb_recharge_max), error(app, R.id.edt_amt));
        app.type(R.id.edt_amt, "").tap(R.id.btn_recharge);
        assertEquals(string(R.string.ple_input_amt), error(app, R.id.edt_amt));

        app.type(R.id.edt_amt, "20").tap(R.id.btn_recharge);
        // Before any choice the pay tool shown is the user's stored debit card.
        assertTrue(app.text(R.id.text_pay_name).contains("工商银行借记卡"));
        // Item 2 of the tool list opens the add-card screen, where this card number is refused
        // with the limit_debit_card toast.
        app.tap(R.id.layout_select_paytool).tapItem(R.id.paytool_expandlistview, 2).top(AddBankCardActivity.class);
        app.type(R.id.edt_card_number, "4367420000001234").tap(R.id.btn_search);
        assertEquals(string(R.string.limit_debit_card), ShadowToast.getTextOfLatestToast());
        // Two back taps return to PayActivity, which still uses the debit card it showed first.
        app.tap(R.id.bar_left).tap(R.id.bar_left).top(PayActivity.class);
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(NewPaySuccessActivity.class);
        // 3000 plus a recharge of 20 (2000 hundredths) gives 5000.
        assertEquals("5000", balance(app, "8800001001"));
        app.tap(R.id.btn_back).top(FfbRechargeActivity.class);
        app.tap(R.id.bar_left).top(FfbInfoActivity.class);
        assertEquals("￥50.00", app.text(R.id.text_balance));
    }

    @Test
    public void aTransferRunsAllChecksAtOnceAndMovesMoneyOnlyWithTheRightPasswordAndBalance() throws Exception {
        AppDriver app = walletScreen().tap(R.id.layout_transfer);
        // One tap flags all three fields at once: a nine-digit account number, an empty amount and
        // a five-digit password.
        app.type(R.id.edt_no, "880000100").type(R.id.edt_pwd, "12345").tap(R.id.btn_pay);
        assertEquals(string(R.string.ple_input_ten_bao), error(app, R.id.edt_no));
        assertEquals(string(R.string.ple_input_amt), error(app, R.id.edt_amt));
        assertEquals(string(R.string.please_input_six_number_password), error(app, R.id.edt_pwd));
        app.type(R.id.edt_no, "8800001001").type(R.id.edt_amt, "5").type(R.id.edt_pwd, "123456").tap(R.id.btn_pay);
        // Sending to the signed-in user's own wallet is refused, and the message sits on the
        // amount field.
        assertEquals(string(R.string.cant_transfer_self), error(app, R.id.edt_amt));

        // A wrong six-digit password passes the form checks and is refused with a toast from the
        // server.
        app.type(R.id.edt_no, "8800001002").type(R.id.edt_pwd, "123457").tap(R.id.btn_pay);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // 30.01 is just over the 30.00 balance, so it is refused for lack of funds.
        app.type(R.id.edt_amt, "30.01").type(R.id.edt_pwd, "123456").tap(R.id.btn_pay);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_amt, "5").tap(R.id.btn_pay);
        assertTrue(AppDriver.texts(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).contains(string(R.string.transfer_ffb_success)));
        // The sender drops from 3000 to 2500 after sending 5.00, and the receiver ends at 1500, so
        // it held 1000 before.
        assertEquals("2500", balance(app, "8800001001"));
        assertEquals("1500", balance(app, "8800001002"));
        app.tap(R.id.btn_positive).tap(R.id.bar_left).top(FfbInfoActivity.class);
        assertEquals("￥25.00", app.text(R.id.text_balance));
    }
}
