/*
 * Tests sign-up from the login screen. The first test covers a code request with its countdown,
 * reading the code the stub server recorded, a login password, and a pay password on
 * ActivateFFBActivity, ending on MainActivity with both passwords stored on the server. The second
 * test shows the checks that stop sign-up: an already registered number, unequal passwords and a
 * wrong code.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aNewNumberGetsACodeThenWithAPayPasswordSignsUpAndIsLoggedIn() throws Exception {
        AppDriver app = AppDriver.toLogin().tap(R.id.btn_regist);
        // Asking for a code disables the button and turns its text into a countdown of digits
        // followed by "s".
        app.type(R.id.register_edt_phonenumber, "13900000009").tap(R.id.register_valcode);
        Button send = (Button) app.find(R.id.register_valcode);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+s"));
        // After 60 seconds of waiting the countdown is over: the button is enabled again and shows
        // its original label.
        app.waitFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals(string(R.string.send_valcode), send.getText().toString());

        // The code is read from what the stub server recorded for the signup purpose and this
        // number, so no real message is needed.
        String code = app.server.state().sentValcode("signup", "13900000009");
        app.type(R.id.register_edt_valcode, code);
        ((EditText) app.find(R.id.register_edt_valcode)).onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        // settle lets the work set off by Done finish before the passwords are typed.
        app.settle().type(R.id.register_edt_password, "pass1234")
                .type(R.id.register_edt_confirm_password, "pass1234").tap(R.id.register_finish).top(ActivateFFBActivity.class);
        // Setting the pay password and its confirmation completes activation and opens the main
        // screen.
        app.type(R.id.activateffb_edt_paypsw, "654321").type(R.id.activateffb_edt_confirm_psw, "654321")
                .tap(R.id.activateffb_finish).top(MainActivity.class);
        // The new user is looked up by mobile; both passwords must be stored exactly as typed.
        JSONObject user = app.server.state().find("users", "mobile", "13900000009");
        assertEquals("pass1234", user.getString("pwd"));
        assertEquals("654321", user.getString("payPwd"));
    }

    @Test
    public void aKnownNumberUnequalPasswordsOrAWrongCodeStopTheSignUp() throws Exception {
        AppDriver app = AppDriver.toLogin().tap(R.id.btn_regist);
        app.type(R.id.register_edt_phonenumber, "13800000001").tap(R.id.register_valcode);
        // A known number is rejected on the number field itself, and assertNull confirms that no
        // code was recorded for it.
        assertEquals(string(R.string.mobile_exist), ((EditText) app.find(R.id.register_edt_phonenumber)).getError());
        assertNull(app.server.state().sentValcode("signup", "13800000001"));

        app.type(R.id.register_edt_phonenumber, "13900000009");
        ((EditText) app.find(R.id.register_edt_phonenumber)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Adding "1" makes the string longer than the real code, so it can never match.
        String wrong = app.settle().server.state().sentValcode("signup", "13900000009") + "1";
        assertFalse(app.find(R.id.register_valcode).isEnabled()); // Done on the number asked for the code
        app.type(R.id.register_edt_valcode, wrong).type(R.id.register_edt_password, "pass1234")
                .type(R.id.register_edt_confirm_password, "pass4321").tap(R.id.register_finish);
        assertEquals(string(R.string.input_same_password),
                ((EditText) app.find(R.id.register_edt_confirm_password)).getError());
        // With matching passwords the wrong code reaches the server, whose refusal is toasted
        // while the screen stays on RegisterActivity.
        app.type(R.id.register_edt_confirm_password, "pass1234").tap(R.id.register_finish).top(RegisterActivity.class);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
