/*
 * Exercises binding a bank card from the account's card list: the card-number lookup, the field
 * checks for debit and credit cards, the SMS code and the record kept on the server. The tests
 * seed and read the backend's state through app.server.state(). They assert on view errors, toasts
 * and the activity on top. The credit-card test depends on the checks running in a fixed order,
 * with an error staying on a field while later taps check other fields.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.myaccount.BankCardListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddBankCardTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads the error set on any TextView, which covers the CheckBox cb_agree as well as the
     * EditTexts; null means no error is set.
     */
    private static CharSequence error(AppDriver app, int id) {
        return ((TextView) app.find(id)).getError();
    }

    /**
     * Types holder, id card, mobile and code in that order and returns the same driver, so callers
     * can chain a tap after it.
     */
    private static AppDriver fill(AppDriver app, String holder, String idCard, String mobile, String code) throws Exception {
        return app.type(R.id.edt_account_holder_name, holder).type(R.id.edt_idcard, idCard).type(R.id.edt_mobile, mobile)
                .type(R.id.edt_valcode, code);
    }

    @Test
    public void anUnauthenticatedUserBindsADebitCardWithTheSmsCodeAndCountsAsAuthenticated() throws Exception {
        AppDriver app = AppDriver.toLogin();
        // Marks the seeded user as unauthenticated with an empty real name before login, so the
        // account page shows the unauthenticated label and binding a card is what fills the name
        // in.
        app.server.state().find("users", "userId", "u1001").put("userAuth", false).put("realName", "");
        app.type(R.id.edt_username, "zhangsan").type(R.id.edt_password, "abc12345").tap(R.id.btn_login).tap(R.id.layout_my_account);
        assertEquals(string(R.string.unauthen), app.text(R.id.text_realname));
        // From the card list, bar_right opens card adding and btn_positive confirms a prompt
        // before AddBankCardActivity is on top.
        app.tap(R.id.layout_bank_card).tap(R.id.bar_right).tap(R.id.btn_positive).top(AddBankCardActivity.class);

        // btn_search looks the number up. For this number the app shows the bank name and the
        // debit type and hides the CVN2 row, which only the credit-card case below uses.
        app.type(R.id.edt_card_number, "6217000000000004321").tap(R.id.btn_search);
        assertEquals("建设银行", app.text(R.id.text_cardname));
        assertEquals(string(R.string.debit_card), app.text(R.id.text_card_type));
        assertEquals(View.GONE, app.find(R.id.layout_cvn2).getVisibility());
        fill(app, "张三", "310101199001011234", "13800000001", "").tap(R.id.btn_valcode);
        // Requesting a code disables the button. The code itself is then read from what the server
        // state recorded as sent for bindBankCard to this mobile.
        assertFalse(app.find(R.id.btn_valcode).isEnabled());
        app.type(R.id.edt_valcode, app.server.state().sentValcode("bindBankCard", "13800000001")).tap(R.id.btn_bind);

        // The list masks the bound number to its first and last four digits in groups of four:
        // 6217 **** **** 4321.
        assertTrue(AppDriver.texts(app.top(BankCardListActivity.class).getWindow().getDecorView()).contains("6217 **** **** 4321"));
        JSONObject card = app.server.state().find("bankCards", "cardNo", "6217000000000004321");
        assertEquals("u1001", card.getString("userId"));
        // Back on the main screen, the account page shows the holder name entered while binding,
        // which the test had emptied at the start.
        app.tap(R.id.bar_left).top(MainActivity.class);
        assertEquals("张三", app.text(R.id.text_realname));
    }

    @Test
    public void theCardNumberThenEachFieldOfACreditCardIsChecked() throws Exception {
        // The number 6222020000000001234 is already bound in the seeded state, so the search only
        // shows a toast and the form stays unchanged.
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account).tap(R.id.layout_bank_card)
                .tap(R.id.bar_right).type(R.id.edt_card_number, "6222020000000001234").tap(R.id.btn_search);
        assertEquals(string(R.string.bank_card_binded), ShadowToast.getTextOfLatestToast());
        // A nine-digit number fails the format check on the field itself. An unknown prefix passes
        // that check and is rejected by the lookup with a toast instead.
        app.type(R.id.edt_card_number, "622202000").tap(R.id.btn_search);
        assertEquals(string(R.string.please_input_correct_bank_card), error(app, R.id.edt_card_number));
        app.type(R.id.edt_card_number, "9999000000000001").tap(R.id.btn_search);
        assertEquals("暂不支持该银行卡", ShadowToast.getTextOfLatestToast());

        // This number is looked up as a credit card, which brings in the CVN2 and validity-term
        // fields checked below.
        app.type(R.id.edt_card_number, "4367420000001234").tap(R.id.btn_search);
        assertEquals(string(R.string.credit_card), app.text(R.id.text_card_type));
        // Tapping cb_agree unchecks the agreement. The Latin letters do not stay in the holder
        // field, so holder, CVN2 and agreement all report errors after one tap.
        app.type(R.id.edt_account_holder_name, "Zhang").tap(R.id.cb_agree).tap(R.id.btn_bind);
        assertEquals("", app.text(R.id.edt_account_holder_name));
        assertNotNull(error(app, R.id.cb_agree));
        assertEquals(string(R.string.please_input_card_holder_username), error(app, R.id.edt_account_holder_name));
        assertEquals(string(R.string.please_input_cvn2), error(app, R.id.edt_cvn2));
        // Tapping cb_agree again re-checks it. The seven-digit mobile then stops the code request
        // with a phone error.
        fill(app.tap(R.id.cb_agree), "张三", "3101011990", "1380000", "").tap(R.id.btn_valcode);
        assertEquals(string(R.string.error_phone), error(app, R.id.edt_mobile));
        // With the mobile still wrong, bind reports it again and also flags the CVN2 "12", which
        // is a digit short.
        app.type(R.id.edt_cvn2, "12").tap(R.id.btn_bind);
        assertEquals(string(R.string.error_phone), error(app, R.id.edt_mobile));
        assertEquals(string(R.string.cvn2_format_error), error(app, R.id.edt_cvn2));
        // Phone and CVN2 now pass. The ten-character id card and the still empty validity term are
        // flagged.
        fill(app, "张三", "3101011990", "13800000001", "12345").type(R.id.edt_cvn2, "123").tap(R.id.btn_bind);
        assertEquals(string(R.string.input_idcard), error(app, R.id.edt_idcard));
        assertEquals(string(R.string.please_input_valitidyterm), error(app, R.id.edt_validity_term));
        // The full 18-character id card passes. The five-digit code breaks the code rule and "12"
        // breaks the validity-term format, which "1230" satisfies on the next step.
        fill(app, "张三", "310101199001011234", "13800000001", "12345").type(R.id.edt_validity_term, "12").tap(R.id.btn_bind);
        assertEquals(string(R.string.valcode_rule), error(app, R.id.edt_valcode));
        assertEquals(string(R.string.valitidyterm_format_error), error(app, R.id.edt_validity_term));

        // Every field now passes locally, so the request reaches the server, which rejects the
        // made-up code with its own toast text.
        app.type(R.id.edt_valcode, "000000").type(R.id.edt_validity_term, "1230").tap(R.id.btn_bind);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
