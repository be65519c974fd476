/*
 * Drives the pay-password setup screen that a user without a pay password reaches after signing
 * in. The driver talks to the backend's in-memory state. The test checks the client-side field
 * checks in their order, then that a matching pair is stored on the server and the user goes on to
 * MainActivity.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivateFFBTest {

    /**
     * Resolves a string resource from the running application, so the assertions compare against
     * the same text the activity sets as an error.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aUserWithoutPayPasswordSetsOneAndReachesTheMainScreen() throws Exception {
        AppDriver app = AppDriver.signIn("wangwu", "abc12345");
        // A five-digit password is rejected on the first field before the confirmation is
        // compared, so the error lands on edt_paypsw.
        app.type(R.id.activateffb_edt_paypsw, "65432").type(R.id.activateffb_edt_confirm_psw, "65432").tap(R.id.activateffb_finish);
        assertEquals(string(R.string.hint_pay_password), ((EditText) app.find(R.id.activateffb_edt_paypsw)).getError());
        // Six digits pass the length check, and the mismatch between 654321 and 654322 then puts
        // the error on the confirm field.
        app.type(R.id.activateffb_edt_paypsw, "654321").type(R.id.activateffb_edt_confirm_psw, "654322").tap(R.id.activateffb_finish);
        assertEquals(string(R.string.input_same_password), ((EditText) app.find(R.id.activateffb_edt_confirm_psw)).getError());

        // Only the confirm field is retyped here, because the first field still holds 654321 from
        // the step above, so this tap passes every check.
        app.type(R.id.activateffb_edt_confirm_psw, "654321").tap(R.id.activateffb_finish).top(MainActivity.class);
        JSONObject wangwu = app.server.state().find("users", "userId", "u1003");
        assertEquals("654321", wangwu.getString("payPwd"));
        assertTrue(wangwu.getBoolean("payPwdSet"));
    }
}
