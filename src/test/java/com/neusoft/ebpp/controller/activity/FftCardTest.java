/*
 * Covers the fft card pages reached from the main screen's card tab: balance query, password
 * change and transfer between cards. Each test opens one page while signed in and walks the field
 * checks one failure at a time. It then verifies the result both in the popup the page shows and
 * in the server state's fftCards records. The popup helper reads whatever popup window the
 * application showed last, so it is called right after the action that should open one.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FftCardTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static CharSequence error(AppDriver app, int id) {
        return ((TextView) app.find(id)).getError();
    }

    private static List<String> popup() {
        return AppDriver.texts(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /**
     * Finds the card by number in the server state and returns one field as a string, such as pwd
     * or balance.
     */
    private static String card(AppDriver app, String cardNo, String key) throws Exception {
        return app.server.state().find("fftCards", "cardNo", cardNo).getString(key);
    }

    /**
     * Signs in, opens the card tab, then taps the given item to reach one page.
     */
    private static AppDriver fftPage(int item) throws Exception {
        return AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_fft_card).tap(item);
    }

    @Test
    public void theBalanceOfAChosenOrTypedCardShowsWithItsPassword() throws Exception {
        // The card number sits in a clear-input field, which is why all three checks here read
        // clearinput_edittext rather than a page-specific id.
        AppDriver app = fftPage(R.id.layout_balance_search).tap(R.id.checkcardbalance_submit);
        assertEquals(string(R.string.input_cardnumber), error(app, R.id.clearinput_edittext));
        // Eight digits fail as not a card number. A full number with a four-digit password then
        // fails on the password length.
        app.type(R.id.clearinput_edittext, "88880000").tap(R.id.checkcardbalance_submit);
        assertEquals(string(R.string.please_input_fft_card_no), error(app, R.id.clearinput_edittext));
        app.type(R.id.clearinput_edittext, "888800000000001002").type(R.id.checkcardbalance_psw, "2222").tap(R.id.checkcardbalance_submit);
        assertEquals(string(R.string.please_input_six_card_password), error(app, R.id.checkcardbalance_psw));
        // A well-formed number and password go to the server, which answers a wrong password with
        // its toast.
        app.type(R.id.checkcardbalance_psw, "222223").tap(R.id.checkcardbalance_submit);
        assertEquals("卡密码错误", ShadowToast.getTextOfLatestToast());

        // Emptying the field and confirming a card from ivCardList fills in card ...1001, shown in
        // groups of six, four, four and four digits.
        app.type(R.id.clearinput_edittext, "").tap(R.id.ivCardList).tap(R.id.btn_positive);
        assertEquals("888800 0000 0000 1001", app.text(R.id.clearinput_edittext));
        app.type(R.id.checkcardbalance_psw, "111111").tap(R.id.checkcardbalance_submit);
        // fft_querybalance_result is a format string, filled here with 200.00 as the app fills it.
        // After the query the password field is emptied.
        assertTrue(popup().contains(String.format(string(R.string.fft_querybalance_result), "200.00")));
        assertEquals("", app.text(R.id.checkcardbalance_psw));
    }

    @Test
    public void aCardPasswordChangeIsCheckedInOrderAndOnlyTheNewPasswordWorksAfterwards() throws Exception {
        // With no number the number check fires first. Once a number is there, the empty old
        // password fails its six-digit check next.
        AppDriver app = fftPage(R.id.layout_modify_pwd).tap(R.id.modifycardpsw_submit);
        assertEquals(string(R.string.input_cardnumber), error(app, R.id.clearinput_edittext));
        app.type(R.id.clearinput_edittext, "888800000000001002").tap(R.id.modifycardpsw_submit);
        assertEquals(string(R.string.please_input_six_card_password), error(app, R.id.modifycardpsw_oldpsw));
        // A 16-digit number fails the card-number check although the passwords are well formed.
        // With the 18-digit number back, the five-digit 22222 fails as an invalid old password.
        app.type(R.id.clearinput_edittext, "8888000000000010").type(R.id.modifycardpsw_oldpsw, "22222")
                .type(R.id.modifycardpsw_newpsw, "654321").type(R.id.modifycardpsw_confrim_newpsw, "654321").tap(R.id.modifycardpsw_submit);
        assertEquals(string(R.string.please_input_fft_card_no), error(app, R.id.clearinput_edittext));
        app.type(R.id.clearinput_edittext, "888800000000001002").tap(R.id.modifycardpsw_submit);
        assertEquals(string(R.string.input_valid_password), error(app, R.id.modifycardpsw_oldpsw));
        // Old and new both 654321 trips the same-password rule on the new field before the
        // confirmation is compared.
        app.type(R.id.modifycardpsw_oldpsw, "654321").tap(R.id.modifycardpsw_submit);
        assertEquals(string(R.string.same_old_new_password), error(app, R.id.modifycardpsw_newpsw));
        // With a valid old password, only the mismatched confirmation is left, so the error moves
        // to the confirm field.
        app.type(R.id.modifycardpsw_oldpsw, "222222").type(R.id.modifycardpsw_confrim_newpsw, "654322").tap(R.id.modifycardpsw_submit);
        assertEquals(string(R.string.input_same_password), error(app, R.id.modifycardpsw_confrim_newpsw));

        app.type(R.id.modifycardpsw_confrim_newpsw, "654321").tap(R.id.modifycardpsw_submit);
        assertTrue(popup().contains(string(R.string.change_finish)));
        assertEquals("654321", card(app, "888800000000001002", "pwd"));
        // Retrying with the old password 222222 is refused by the server, and the stored pwd stays
        // 654321, so only the new password is accepted.
        app.tap(R.id.btn_positive).type(R.id.modifycardpsw_oldpsw, "222222").type(R.id.modifycardpsw_newpsw, "123123")
                .type(R.id.modifycardpsw_confrim_newpsw, "123123").tap(R.id.modifycardpsw_submit);
        assertEquals("卡密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", card(app, "888800000000001002", "pwd"));
    }

    @Test
    public void aTransferGoesOnlyToAnotherVipCardWithinTheLimitAndMovesTheBalances() throws Exception {
        // Typing the receiver alone flags it at once: card 3001 fails the receiver_card_is_vip
        // check, and that error stays while the other fields are checked on confirm.
        AppDriver app = fftPage(R.id.layout_transfer_balance).type(R.id.etReceiverCard, "888800000000003001");
        assertEquals(string(R.string.receiver_card_is_vip), error(app, R.id.etReceiverCard));
        // 5000.01 trips amt_limit_notice and the five-digit 11111 fails the password length, so
        // three errors show together.
        app.type(R.id.etPayCard, "888800000000001001").type(R.id.edt_amt, "5000.01").type(R.id.edt_password, "11111").tap(R.id.btn_confirm);
        assertEquals(string(R.string.receiver_card_is_vip), error(app, R.id.etReceiverCard));
        assertEquals(string(R.string.amt_limit_notice), error(app, R.id.edt_amt));
        assertEquals(string(R.string.please_input_six_card_password), error(app, R.id.edt_password));
        // Using the same card to pay and receive is refused on the pay field.
        app.type(R.id.etReceiverCard, "888800000000001001").type(R.id.edt_amt, "10").type(R.id.edt_password, "111111").tap(R.id.btn_confirm);
        assertEquals(string(R.string.pay_card_catnot_receiver_card), error(app, R.id.etPayCard));

        app.type(R.id.etReceiverCard, "888800000000001002").tap(R.id.btn_confirm);
        assertTrue(popup().contains(string(R.string.transfer_success)));
        // Balances are kept in hundredths. Card 1001, shown as 200.00 earlier, holds 20000, loses
        // 1000 for the amount 10 and ends at 19000. Card 1002 gains the same 1000.
        assertEquals("19000", card(app, "888800000000001001", "balance"));
        assertEquals("6000", card(app, "888800000000001002", "balance"));
    }
}
