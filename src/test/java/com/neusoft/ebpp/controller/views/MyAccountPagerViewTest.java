/*
 * Verifies the account page. It checks the seven figures shown after sign-in and the balance row's
 * popup closing on confirm. It checks that the inbox, coupon, trade history and VIP card rows open
 * their screens, and that the bank card count updates after the card list is refreshed and left.
 * figures reads the seven texts in a fixed order that matches the expected list.
 */
package com.neusoft.ebpp.controller.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.myaccount.BankCardListActivity;
import com.neusoft.ebpp.controller.activity.myaccount.CouponListActivity;
import com.neusoft.ebpp.controller.activity.myaccount.InboxActivity;
import com.neusoft.ebpp.controller.activity.myaccount.VIPCardListActivity;
import com.neusoft.ebpp.controller.activity.tradeinfo.TradeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAccountPagerViewTest {

    /**
     * Order: real name, mobile, balance, VIP card count, bank card count, coupon count, new
     * message count.
     */
    private static List<String> figures(AppDriver app) {
        List<String> texts = new ArrayList<String>();
        for (int id : new int[] {R.id.text_realname, R.id.text_mobile, R.id.text_bao_balance, R.id.text_vip_card,
            R.id.text_bank_card_piece, R.id.text_coupon_piece, R.id.myaccount_newmsg}) {
            texts.add(app.text(id));
        }
        return texts;
    }

    @Test
    public void theAccountShowsItsFiguresItsRowsOpenTheirScreensAndTheCountsFollowTheirReturn() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account);
        assertEquals(Arrays.asList("张三", "13800000001", "余额：30.00", "2张", "2张", "3张", "2"), figures(app));

        app.tap(R.id.layout_bao);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup that the balance row opens must contain the stop_bao text, and its positive
        // button must close it.
        assertTrue(AppDriver.texts(popup.getContentView()).contains(app.top().getString(R.string.stop_bao)));
        app.tap(R.id.btn_positive);
        assertFalse(popup.isShowing());

        // The inbox gets its messages as a parcelable list extra. It holds four, while the page's
        // new-message figure reads 2.
        assertEquals(4, app.tap(R.id.layout_inbox).top(InboxActivity.class).getIntent().getParcelableArrayListExtra("list").size());
        app.top().finish();
        app.settle().tap(R.id.layout_coupon).top(CouponListActivity.class).finish();
        app.settle().tap(R.id.layout_trade_history).top(TradeRecordActivity.class).finish();
        app.settle().tap(R.id.layout_vip_card).top(VIPCardListActivity.class);
        app.tap(R.id.bar_left).top(MainActivity.class);

        // Blanking the userId of card b1002 detaches it from the user on the server, so a reload
        // finds one card.
        app.server.state().find("bankCards", "bindCardId", "b1002").put("userId", "");
        app.tap(R.id.layout_bank_card).top(BankCardListActivity.class);
        // Dragging the list down half its height refreshes it before leaving, and the page's count
        // then reads one card.
        app.drag(app.find(R.id.list_view), 0, app.find(R.id.list_view).getHeight() / 2f).tap(R.id.bar_left).top(MainActivity.class);
        assertEquals("1张", app.text(R.id.text_bank_card_piece));
    }
}
