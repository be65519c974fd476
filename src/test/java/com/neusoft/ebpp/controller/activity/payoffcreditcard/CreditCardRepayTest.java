/*
 * Tests credit-card repayment from the main page: the saved-card form, the new-card form, payment
 * and the repayment history. pref writes the app's stored userAuth or realname values through the
 * top activity, so each test can change the gates before tapping the repay entry. pay finishes any
 * open order with the pay password and returns to the card list, and the server's creditCards
 * records are then checked for the chosen reminder day and for deletion.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.controller.activity.tradeinfo.TradeRecordActivity;
import com.neusoft.ebpp.model.session.AppPreferences;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditCardRepayTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String error(AppDriver app, int id) {
        return String.valueOf(((TextView) app.find(id)).getError());
    }

    private static void pref(AppDriver app, String key, String value) {
        // Uses the top activity as the context, so a screen must be open when this is called.
        AppPreferences.getInstance().saveStringValue(app.top(), key, value);
    }

    /** Pays the open order with the debit card the stand-in remembers, up to the repayment's success page. */
    private static void pay(AppDriver app) throws Exception {
        app.top(PayActivity.class);
        // Both tests pay with the same six-digit password and expect the repayment's own success
        // page before the card list.
        app.type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).top(CreditCardPaySuccess.class);
        app.tap(R.id.credit_finish).top(CreditcardListActivity.class);
    }

    @Test
    public void aSavedCardIsRepaidWithTheAmountKeptInRangeAndTheRepaymentShowsInTheHistory() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        // With userAuth empty the repay entry sends the user to the add-card screen with the
        // real-name prompt.
        pref(app, "userAuth", "");
        app.tap(R.id.layout_cc_pay).top(AddBankCardActivity.class);
        assertEquals(string(R.string.credit_card_go_to_realname), ShadowToast.getTextOfLatestToast());
        app.tap(R.id.bar_left).top(MainActivity.class);

        pref(app, "userAuth", "true");
        app.tap(R.id.layout_cc_pay).tapItem(R.id.creditcard_listview, 1).top(CreditcardFilledActivity.class);
        assertEquals("15日", app.text(R.id.tv_date));
        assertFalse(app.find(R.id.btn_confirm).isEnabled());
        // Each pair is typed and shown value: 5000 becomes 2000.0, 0.5 becomes 1.0 and 12.345
        // keeps two decimals as 12.34, so the amount stays between 1 and 2000.
        String[][] clamped = {{"5000", "2000.0"}, {"0.5", "1.0"}, {"12.345", "12.34"}};
        for (String[] amount : clamped) {
            assertEquals(amount[1], app.type(R.id.tvAmt, amount[0]).text(R.id.tvAmt));
        }
        assertTrue(app.find(R.id.btn_confirm).isEnabled());
        app.type(R.id.tvAmt, "");
        assertEquals("请输入还款金额", error(app, R.id.tvAmt));
        assertFalse(app.find(R.id.btn_confirm).isEnabled());
        // The agreement box starts checked here, so this tap unchecks it and disables confirm;
        // tapping again and picking day 20 enables it.
        app.type(R.id.tvAmt, "100").tap(R.id.cb_protocol);
        assertFalse(app.find(R.id.btn_confirm).isEnabled());
        app.tap(R.id.cb_protocol).tap(R.id.tv_date).pick(20);
        assertTrue(app.find(R.id.btn_confirm).isEnabled());

        app.tap(R.id.btn_confirm);
        pay(app);
        // The chosen reminder day is stored on the saved card.
        assertEquals("20", app.server.state().find("creditCards", "cardNo", "6225880000005678").getString("remindDate"));

        app.tap(R.id.bar_right_text).top(TradeRecordActivity.class);
        app.tapItem(R.id.lvRecord, 1);
        assertEquals("信用卡还款", app.text(R.id.tvValueOrderName));
        assertEquals("¥ 100.00", app.text(R.id.tvValueBillAmt));
        assertEquals(string(R.string.order_status_jiaofeichenggong), app.text(R.id.tvBillState));
    }

    @Test
    public void theFormChecksNameNumberBankAmountAndAgreementInTurnThenANewCardIsRepaidAndDeleted() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        // With no stored real name, typing a card number flags the name field instead.
        pref(app, "realname", "");
        app.tap(R.id.layout_cc_pay).tapItem(R.id.creditcard_listview, 2).top(CreditCardFormActivity.class);
        app.type(R.id.creditcard_cardno, "6225");
        assertEquals(string(R.string.hint_cc_norealname), error(app, R.id.creditcard_name));
        app.tap(R.id.bar_left).top(CreditcardListActivity.class);

        pref(app, "realname", "张三");
        app.tapItem(R.id.creditcard_listview, 2).top(CreditCardFormActivity.class);
        TextView cardNo = (TextView) app.find(R.id.creditcard_cardno);
        // Typing and then clearing the number gives the required error; four digits plus the
        // keyboard's done action give the length error.
        app.type(R.id.creditcard_cardno, "6225").type(R.id.creditcard_cardno, "");
        assertEquals(string(R.string.input_cardnumber), error(app, R.id.creditcard_cardno));
        app.type(R.id.creditcard_cardno, "6225");
        cardNo.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(string(R.string.hint_cc_error_wrong_cardlength), error(app, R.id.creditcard_cardno));
        app.type(R.id.creditcard_cardno, "4367420000001111");
        cardNo.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The bank name is filled from the card number once the lookup settles.
        assertEquals("建设银行", app.settle().text(R.id.creditcard_bank_name));

        // 3000 is out of range; 500 passes, but this form's agreement box starts unchecked, so a
        // toast asks for it.
        app.type(R.id.creditcard_amt, "3000");
        assertEquals(string(R.string.hint_cc_amt_range), error(app, R.id.creditcard_amt));
        app.type(R.id.creditcard_amt, "500");
        assertEquals(string(R.string.hint_cc_checkbox), ShadowToast.getTextOfLatestToast());
        assertFalse(app.find(R.id.btn_pay).isEnabled());
        app.tap(R.id.creditcard_checkbox).tap(R.id.layout_ri).pick(10);
        assertTrue(app.find(R.id.btn_pay).isEnabled());

        app.tap(R.id.btn_pay);
        pay(app);
        // The array is fetched before the deletion and checked after it, so these checks rely on
        // list returning the server's live array.
        JSONArray cards = app.server.state().list("creditCards");
        assertEquals("10", app.server.state().find("creditCards", "cardNo", "4367420000001111").getString("remindDate"));

        ListView list = (ListView) app.find(R.id.creditcard_listview);
        // The long-click listener is called directly for position 2 with a null view, then the
        // deletion is confirmed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        app.tap(R.id.btn_positive);
        assertFalse(AppDriver.texts(list).contains("4367 **** **** 1111"));
        assertEquals(1, cards.length());
        // Only the card already saved before this test remains.
        assertEquals("6225880000005678", cards.getJSONObject(0).getString("cardNo"));
    }
}
