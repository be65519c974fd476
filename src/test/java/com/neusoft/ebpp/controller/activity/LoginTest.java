/*
 * Covers the login screen and what surrounds it: the app-version check on start, field checks,
 * remembered credentials, and how an ended session returns the user to login. Some tests change
 * the server state between launch and waitFor, so the start-up requests made while the app settles
 * see the change. The popup helper reads the application's latest popup window, and null means
 * none has been shown.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.session.AppPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Returns the popup window the application showed last, or null if none; the update prompt is
     * checked through it.
     */
    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aSignedInUserWithEverythingSetReachesTheMainScreenWithTheOrgsSynced() throws Exception {
        // Signing in fills the local org table, so OrgDao finds rows once MainActivity is on top.
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        app.top(MainActivity.class);
        assertFalse(new OrgDao(app.top()).queryAll().isEmpty());
    }

    @Test
    public void aCurrentAppPassesQuietlyANewerOneOffersAnUpdateAnOutdatedOneMustUpdate() throws Exception {
        // With the seeded version data the app reaches login without any update popup.
        AppDriver.toLogin();
        assertNull(popup());

        AppDriver app = AppDriver.launch();
        JSONObject version = app.server.state().data.getJSONObject("appVersion");
        // The edit comes after launch but before waitFor, so the version check run while the app
        // settles sees version 2 as newer.
        version.getJSONObject("newestVersion").put("verCode", "2");
        app.waitFor(Duration.ofSeconds(2)).top(LoginActivity.class);
        // An optional update offers update_nexttime, and btn_negative dismisses the popup.
        assertTrue(AppDriver.texts(popup().getContentView()).contains(string(R.string.update_nexttime)));
        app.tap(R.id.btn_negative);
        assertFalse(popup().isShowing());

        app = AppDriver.launch();
        version = app.server.state().data.getJSONObject("appVersion");
        version.getJSONObject("newestVersion").put("verCode", "2");
        // With mandatoryBelow set to 2 the running version counts as outdated, so only the
        // positive button stays visible and the popup has no close or skip.
        version.put("mandatoryBelow", 2);
        app.waitFor(Duration.ofSeconds(2)).top(LoginActivity.class);
        assertTrue(popup().isShowing());
        assertEquals(View.VISIBLE, app.find(R.id.btn_positive).getVisibility());
        assertEquals(View.GONE, app.find(R.id.btn_negative).getVisibility());
        assertEquals(View.GONE, app.find(R.id.img_close).getVisibility());
    }

    @Test
    public void emptyFieldsAreFlaggedWithoutARequestAndAWrongPasswordShowsTheServersMessage() throws Exception {
        // A single space counts as an empty username, and the username is checked first, so only
        // its error shows.
        AppDriver app = AppDriver.toLogin().type(R.id.edt_username, " ").type(R.id.edt_password, "wrong99").tap(R.id.btn_login);
        assertEquals(string(R.string.input_valid_username), ((EditText) app.find(R.id.edt_username)).getError());
        app.type(R.id.edt_username, "zhangsan").type(R.id.edt_password, "").tap(R.id.btn_login);
        assertEquals(string(R.string.input_valid_password), ((EditText) app.find(R.id.edt_password)).getError());
        // Neither invalid case sends a request, so no toast has appeared yet.
        assertNull(ShadowToast.getTextOfLatestToast());

        // abc123456 differs from the right password by a trailing 6, so the server rejects it and
        // its message appears as a toast.
        app.type(R.id.edt_password, "abc123456").tap(R.id.btn_login).top(LoginActivity.class);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUserNameAndARememberedPasswordStoredEncryptedComeBackOnTheNextStart() throws Exception {
        AppDriver app = AppDriver.toLogin().type(R.id.edt_username, "zhangsan").type(R.id.edt_password, "abc12345");
        ((CheckBox) app.find(R.id.cb_savepassword)).setChecked(true);
        app.tap(R.id.btn_login).top(MainActivity.class);
        String stored = AppPreferences.getInstance().getStringValue(app.top(), "password2");
        // The remembered password is kept under password2 in preferences and must not equal the
        // plain text.
        assertNotEquals("abc12345", stored);

        // A fresh start restores the name, the password and the checkbox, and the restored
        // password signs in again.
        app = AppDriver.toLogin();
        assertEquals("abc12345", app.text(R.id.edt_password));
        assertTrue(((CheckBox) app.find(R.id.cb_savepassword)).isChecked());
        assertEquals("zhangsan", app.text(R.id.edt_username));
        app.tap(R.id.btn_login).top(MainActivity.class);
    }

    @Test
    public void requestsOnAnEndedSessionSendTheUserBackToOneLoginScreen() throws Exception {
        AppDriver app = AppDriver.signIn("lisi", "abc12345");
        // Ending u1002's sessions makes the next request from the verify-mobile screen return an
        // expired token, which leads back to login with token_expires.
        app.server.state().endSessions("u1002");
        app.type(R.id.verifymobile_edt_mobile, "13800000002").tap(R.id.btn_send_valcode).top(LoginActivity.class);
        assertEquals(string(R.string.token_expires), ShadowToast.getTextOfLatestToast());

        app = AppDriver.signIn("zhangsan", "abc12345");
        app.server.state().endSessions("u1001");
        app.tap(R.id.layout_my_account).top(LoginActivity.class); // its requests all answer 0052
        // Several requests fail at once here, yet the driver finds a single screen left, the login
        // one.
        assertEquals(1, app.screens().size());
    }
}
