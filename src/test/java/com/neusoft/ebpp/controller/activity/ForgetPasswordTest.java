/*
 * Walks the password reset from the login screen: a username is required before a code is sent,
 * and a wrong code is refused by the server. The right code stores the new login password. The
 * code is read from the server state's record of codes sent for findPwd to the user's mobile.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aCodeSentToTheUsersNumberSetsANewPasswordThatThenLogsIn() throws Exception {
        AppDriver app = AppDriver.toLogin().tap(R.id.login_forgetpassword);
        app.tap(R.id.btn_get_valcode);
        assertEquals(string(R.string.input_valid_username), ((EditText) app.find(R.id.forget_edt_username)).getError());

        app.type(R.id.forget_edt_username, "zhangsan").tap(R.id.btn_get_valcode);
        // sms_sent_hint is filled with 0001, the last four digits of the mobile 13800000001 the
        // code was sent to.
        assertEquals(String.format(string(R.string.sms_sent_hint), "0001"), app.text(R.id.layout_sms_sent_hint));
        String code = app.server.state().sentValcode("findPwd", "13800000001");
        // Appending a digit makes the code wrong. The page stays on top and shows the server's
        // toast.
        app.type(R.id.forget_edt_valcode, code + "1").type(R.id.forget_edt_new_psw, "newpass99")
                .type(R.id.forget_edt_confirm_new_psw, "newpass99").tap(R.id.finish).top(ForgetPasswordActivity.class);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        app.type(R.id.forget_edt_valcode, code).tap(R.id.finish);
        // Success shows a dialog message, and confirming it leads to MainActivity while the server
        // holds the new pwd.
        assertEquals(string(R.string.modify_finish), app.text(R.id.text_message));
        app.tap(R.id.btn_positive).top(MainActivity.class);
        assertEquals("newpass99", app.server.state().find("users", "loginName", "zhangsan").getString("pwd"));
    }
}
