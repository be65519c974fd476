/*
 * Drives the settings screen's two password-change forms through one script. Each test passes the
 * row to open, the four view ids, the server user field and nine input triples. The triples run in
 * a fixed order: the first seven trip the screen's local checks, the eighth carries a wrong old
 * password that the server refuses, and the ninth succeeds. The server's user record is read
 * before and after, which shows that only the last submit changes the stored value.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    /**
     * CHECKS and FLAGGED are parallel arrays indexed by the first seven input triples. Entry i is
     * the expected error text and the index into ids (0 old, 1 new, 2 confirm) of the field that
     * must show it. For example, triple 3 has old equal to new, so same_old_new_password lands on
     * field 1. input_valid_password appears twice because triples 4 and 5 fail the format on the
     * old field and then on the new field.
     */
    private static final int[] CHECKS = {R.string.input_old_password, R.string.input_new_password, R.string.input_confirm_password,
        R.string.same_old_new_password, R.string.input_valid_password, R.string.input_valid_password, R.string.input_same_password};
    /**
     * Values stay within 0 to 2, so ids[3], the submit button, is never read as an error field.
     */
    private static final int[] FLAGGED = {0, 1, 2, 1, 0, 1, 2};

    /** Types old, new and confirmation into the three fields (ids[0..2]) and submits (ids[3]). */
    private static AppDriver submit(AppDriver app, int[] ids, String... values) throws Exception {
        // Only three values are typed, so every inputs row needs at least three strings; the
        // fourth id is the button, not a field.
        for (int i = 0; i < 3; i++) {
            app.type(ids[i], values[i]);
        }
        return app.tap(ids[3]);
    }

    /** The screen's checks in order, each flagging its field without a request; then a wrong old
     *  password refused by the server; then the change, confirmed back to the settings. */
    private static void change(int row, int[] ids, String key, String[][] inputs) throws Exception {
        // The form is reached through the account page, its right bar button and then the row
        // passed in.
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account).tap(R.id.bar_right).tap(row);
        // Later assertions read key from this one object after each submit, so a change made by
        // the server must appear on it.
        JSONObject user = app.server.state().find("users", "userId", "u1001");
        String before = user.getString(key);
        for (int i = 0; i < CHECKS.length; i++) {
            submit(app, ids, inputs[i]);
            assertEquals("check " + i, RuntimeEnvironment.getApplication().getString(CHECKS[i]),
                    ((EditText) app.find(ids[FLAGGED[i]])).getError().toString());
        }
        // After seven failing submits the value is unchanged, which shows that none of the local
        // checks reached the server.
        assertEquals(before, user.getString(key));
        submit(app, ids, inputs[7]);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        submit(app, ids, inputs[8]);
        // Index 1 of the ninth triple is the new password, which is now the stored value.
        assertEquals(inputs[8][1], user.getString(key));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_modify_ok), app.text(R.id.text_message));
        // Dismissing the success dialog has to bring the settings screen back on top.
        app.tap(R.id.btn_positive).top(SettingsActivity.class);
    }

    @Test
    public void theLoginPasswordChangesAfterTheScreensChecksInOrder() throws Exception {
        // The first triple has a single space as the old password and still expects
        // input_old_password, so whitespace counts as empty.
        change(R.id.setting_change_password, new int[] {R.id.modifypsw_oldpsw, R.id.modifypsw_newpsw, R.id.modifypsw_confrim_newpsw,
            R.id.modifypsw_submit}, "pwd", new String[][] {
                {" ", "", ""}, {"abc12345", "", ""}, {"abc12345", "abc123456", ""}, {"abc12345", "abc12345", "abc12345"},
                {"abc", "abc123456", "abc123456"}, {"abc12345", "abc_123", "abc_123"}, {"abc12345", "abc123456", "abc123457"},
                {"abc99999", "abc123456", "abc123456"}, {"abc12345", "abc123456", "abc123456"}});
    }

    @Test
    public void thePayPasswordChangesAfterTheScreensChecksInOrder() throws Exception {
        // Here the second triple puts a space in the new field and expects input_new_password on
        // field 1.
        change(R.id.setting_change_paypassword, new int[] {R.id.modifypaypsw_oldpsw, R.id.modifypaypsw_newpsw,
            R.id.modifypaypsw_confrim_newpsw, R.id.modifypaypsw_submit}, "payPwd", new String[][] {
                {"", "", ""}, {"123456", " ", ""}, {"123456", "654321", ""}, {"123456", "123456", "123456"},
                {"12345", "654321", "654321"}, {"123456", "65432a", "65432a"}, {"123456", "654321", "654320"},
                {"111111", "654321", "654321"}, {"123456", "654321", "654321"}});
    }
}
