/*
 * Covers mobile verification after sign-in. Sending a code disables the send button; the code the
 * fake server recorded for that number is read back and entered, and confirming marks the user as
 * verified on the server. A user without a pay password is taken to set one, and Done on the
 * keyboard submits it; otherwise the main screen follows. The second test also checks the
 * empty-field errors, and that a wrong code keeps the user on the verification screen with a
 * toast.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyMobileTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String error(AppDriver app, int id) {
        CharSequence error = ((EditText) app.find(id)).getError();
        // Converts the error to a String but keeps null when no error is set, so assertEquals
        // compares text either way.
        return error == null ? null : error.toString();
    }

    @Test
    public void aVerifiedNumberLeadsToThePayPasswordWhenNoneIsSetWhichDoneSets() throws Exception {
        AppDriver app = AppDriver.signIn("lisi", "abc12345");
        app.type(R.id.verifymobile_edt_mobile, "13800000012").tap(R.id.btn_send_valcode);
        // The send button is disabled right after the code is sent.
        assertFalse(app.find(R.id.btn_send_valcode).isEnabled());
        String code = app.server.state().sentValcode("verifyMobile", "13800000012");
        app.type(R.id.verifymobile_edt_valcode, code).tap(R.id.verifymobile_btn_confirm).top(ActivateFFBActivity.class);
        JSONObject lisi = app.server.state().find("users", "userId", "u1002");
        assertTrue(lisi.getBoolean("mobileAuth"));
        assertEquals("13800000012", lisi.getString("mobile"));

        app.type(R.id.activateffb_edt_paypsw, "654321").type(R.id.activateffb_edt_confirm_psw, "654321");
        ((EditText) app.find(R.id.activateffb_edt_confirm_psw)).onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        app.settle().top(MainActivity.class);
        assertTrue(lisi.getBoolean("payPwdSet"));
    }

    @Test
    public void everyEmptyFieldIsFlaggedAWrongCodeRefusedAndWithAPayPasswordTheMainScreenFollows() throws Exception {
        AppDriver app = AppDriver.toLogin();
        // Setting payPwdSet before login makes the app go to the main screen after verification
        // rather than to the set-password screen.
        app.server.state().find("users", "userId", "u1002").put("payPwdSet", true);
        app.type(R.id.edt_username, "lisi").type(R.id.edt_password, "abc12345").tap(R.id.btn_login);
        app.tap(R.id.verifymobile_btn_confirm);
        // A single confirm tap sets errors on both empty fields.
        assertEquals(string(R.string.phonenumber_cannot_be_null), error(app, R.id.verifymobile_edt_mobile));
        assertEquals(string(R.string.input_valcode), error(app, R.id.verifymobile_edt_valcode));

        app.type(R.id.verifymobile_edt_mobile, "13800000002").tap(R.id.btn_send_valcode);
        String code = app.server.state().sentValcode("verifyMobile", "13800000002");
        // Appending a digit makes the code wrong, so the screen stays put.
        app.type(R.id.verifymobile_edt_valcode, code + "1").tap(R.id.verifymobile_btn_confirm).top(VerifyMobileActivity.class);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        app.type(R.id.verifymobile_edt_valcode, code).tap(R.id.verifymobile_btn_confirm).top(MainActivity.class);
    }
}
