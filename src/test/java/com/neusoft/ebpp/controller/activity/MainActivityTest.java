/*
 * Follows the main screen after sign-in: a public message dialog shown once and marked read, page
 * changes by swipe, by tabs and by bar buttons, and the press-again-to-quit back key. Each child
 * activity opened is finished. settle lets the main screen come back before the next tap.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.autopay.ApplyAutoPayMainActivity;
import com.neusoft.ebpp.controller.activity.autopay.AutopaySetActivity2;
import com.neusoft.ebpp.customize.FullScreenDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void thePagesSwitchBySwipeAndTabsThePublicMessageShowsOnceAndBackAsksToPressAgain() throws Exception {
        AppDriver app = AppDriver.toLogin();
        // Dropping the first entry of m1001's readBy makes the message unread for this user, so
        // logging in shows it. Confirming writes u1001 back at index 0.
        JSONArray readBy = app.server.state().find("messages", "messageId", "m1001").getJSONArray("readBy");
        readBy.remove(0);
        app.type(R.id.edt_username, "zhangsan").type(R.id.edt_password, "abc12345").tap(R.id.btn_login);
        MainActivity main = app.top(MainActivity.class);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("3月20日0:00至6:00系统升级，期间暂停缴费服务，给您带来不便敬请谅解。", app.text(R.id.tvMsg));
        // The dialog window must be wider than half the main window.
        assertTrue(popup.getWindow().getDecorView().getWidth() > main.getWindow().getDecorView().getWidth() / 2);
        app.tap(R.id.btnConfirm);
        assertFalse(popup.isShowing());
        assertEquals("u1001", readBy.getString(0));
        assertEquals(app.top().getString(R.string.business_hall), app.text(R.id.bar_title));

        View pager = main.findViewById(R.id.view_pager);
        // Dragging left by 60% of the pager width moves to page 1, the autopay page, whose bar
        // buttons open the two autopay activities below.
        app.drag(pager, -pager.getWidth() * 0.6f, 0);
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertEquals(main.getString(R.string.bill_autopay), app.text(R.id.bar_title));
        app.tap(R.id.bar_left).top(AutopaySetActivity2.class).finish();
        app.settle().tap(R.id.bar_right).top(ApplyAutoPayMainActivity.class).finish();
        app.settle().tap(R.id.layout_fft_card);
        assertEquals(main.getString(R.string.fft_card), app.text(R.id.bar_title));
        app.tap(R.id.layout_my_account);
        assertEquals(main.getString(R.string.my_account), app.text(R.id.bar_title));
        app.tap(R.id.bar_right).top(SettingsActivity.class).finish();
        app.settle().tap(R.id.layout_hall);
        assertEquals(main.getString(R.string.business_hall), app.text(R.id.bar_title));
        app.tap(R.id.layout_utility).top(SearchUtilityBillActivity.class).finish();
        app.settle().top(MainActivity.class);
        // Across all the returns to MainActivity only one FullScreenDialog was shown, so the read
        // message did not come back.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FullScreenDialog).count());

        // One back press shows click_to_quit and leaves the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.settle();
        assertEquals(main.getString(R.string.click_to_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
