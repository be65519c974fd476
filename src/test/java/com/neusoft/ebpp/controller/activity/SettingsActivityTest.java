/*
 * Covers the settings screen opened from the account tab. It checks each row's destination
 * (dialer, web pages, the rating dialog and its store link) and that the debug view stays hidden.
 * It also checks that logout clears the session on both the device and the server. The second test
 * runs the version check through its failure, current, optional and mandatory outcomes by editing
 * the server's appVersion record between checks. started() takes the next recorded activity
 * intent, so each call consumes one intent and must follow the action that started it.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.setttings.ContactCustomerServiceActivity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.session.AppPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The last intent the app started, also one no screen of the app answers (dialer, browser, store). */
    private static String started() {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so the
        // next call sees the following intent or null.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Joins action and data with a space, so a dial intent reads as its action, a space and
        // its tel: URI.
        return intent.getAction() + " " + intent.getData();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theRowsDialOpenTheirPagesAndTheStoreAndLogOutEndsTheSession() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account).tap(R.id.bar_right);
        assertEquals("当前版本：1.0", app.text(R.id.setting_versionlabel));
        app.tap(R.id.setting_contact_cs).top(ContactCustomerServiceActivity.class);
        app.tap(R.id.layout_contact);
        assertEquals(Intent.ACTION_DIAL + " tel:021-00000000", started());
        app.tap(R.id.bar_left).tap(R.id.setting_want_to_comment);
        // The token is read before logout clears it, both to build the expected suggestion URL and
        // to replay it after logout.
        String token = AppPreferences.getInstance().getToken(app.top());
        assertEquals("https://portal.billpay.example:1443/hydra/webview/suggest.do?token=" + token,
                app.top(WebViewActivity.class).getIntent().getStringExtra(WebViewActivity.KEY_URL));
        app.tap(R.id.bar_left).tap(R.id.setting_about).top(WebViewActivity.class);
        assertEquals(string(R.string.about_us), app.text(R.id.bar_title));
        // Two touches of the about page with true must still leave the debug view gone.
        app.touch(app.find(R.id.about_webview), true).touch(app.find(R.id.about_webview), true);
        assertEquals(View.GONE, app.find(R.id.debug_view).getVisibility());
        app.tap(R.id.bar_left).tap(R.id.setting_givemarks);
        Dialog marks = ShadowDialog.getLatestDialog();
        // The rating dialog must be wider than half of the screen's decor width.
        assertTrue(marks.getWindow().getDecorView().getWidth() > app.top().getWindow().getDecorView().getWidth() / 2);
        app.tap(R.id.givemarks_ok);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.neusoft.ebpp", started());
        // Confirming the rating both starts the store intent and dismisses the dialog.
        assertFalse(marks.isShowing());

        app.tap(R.id.setting_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle().top(LoginActivity.class);
        // Concatenating the three values makes one assertion that all of them are empty; a null
        // among them would append "null" and fail it.
        assertEquals("", AppPreferences.getInstance().getToken(app.top()) + AppPreferences.getInstance().getUserId(app.top())
                + AppPreferences.getInstance().getMobile(app.top()));
        // Replays the pre-logout token against the fake server, whose reply must carry return code
        // 0052.
        String reply = new HttpsClient(app.top()).post("v1/getUserInfo", "timestamp=1&token=" + token + "&userId=");
        assertEquals("0052", new JSONObject(reply).getString("returnCode"));
    }

    @Test
    public void aFailedCheckOffersRetryACurrentVersionIsToldANewerOneOffersLaterOrNowAMandatoryOneOnlyNow() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account).tap(R.id.bar_right);
        // Removing the record makes the check fail; the removed object is kept so it can be put
        // back before the retry.
        JSONObject version = (JSONObject) app.server.state().data.remove("appVersion");
        app.tap(R.id.setting_checkversion);
        assertEquals(string(R.string.update_error), app.text(R.id.text_message));
        app.server.state().data.put("appVersion", version);
        // With the record restored the retry succeeds, and because no newer version is offered
        // only a toast appears.
        app.tap(R.id.btn_positive);
        assertEquals(string(R.string.new_version), ShadowToast.getTextOfLatestToast());

        // Raising the newest verCode to 2 makes an optional update: the popup offers a later
        // button, and tapping it closes the popup.
        version.getJSONObject("newestVersion").put("verCode", "2");
        app.tap(R.id.setting_checkversion).tap(R.id.btn_negative);
        assertEquals(string(R.string.update_nexttime), ((android.widget.TextView) popup().getContentView().findViewById(R.id.btn_negative)).getText().toString());
        assertFalse(popup().isShowing());

        // Setting mandatoryBelow to 2 makes the update mandatory for this install, so the later
        // button is hidden and the positive one opens the download link.
        version.put("mandatoryBelow", 2);
        app.tap(R.id.setting_checkversion);
        assertEquals(View.GONE, app.find(R.id.btn_negative).getVisibility());
        app.tap(R.id.btn_positive);
        assertEquals(Intent.ACTION_VIEW + " https://payments.example:1443/hydra/download/ebpp.apk", started());
    }
}
