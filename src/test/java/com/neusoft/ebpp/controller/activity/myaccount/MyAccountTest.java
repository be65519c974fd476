/*
 * Exercises the my-account page's lists against the driver's server: each test edits the stored
 * records directly, drags the list down to refresh, then checks the screen's own card, coupon or
 * message list and the counts shown back on the main page. Deletions go through a confirm dialog
 * and, for bank cards, the pay password, and each is checked by the card's stored userId becoming
 * empty. Screens opened along the way are finished and settled so later taps land on the screen
 * beneath.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.CheckCardBalanceActivity;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.ModifyCardPasswordActivity;
import com.neusoft.ebpp.controller.activity.TransferFFTCardActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.controller.views.BusinessHallPagerViewTest;
import com.neusoft.ebpp.controller.views.FFTCardPagerView;
import com.neusoft.ebpp.model.entity.CouponEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The my-account page's jobs: bank cards, common (VIP) cards, the wallet row, coupons and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static AppDriver myAccount(String user) throws Exception {
        // Every test signs in with the same password and starts on the my-account tab.
        return AppDriver.signIn(user, "abc12345").tap(R.id.layout_my_account);
    }

    @Test
    public void bankCardsRefreshAndOneIsDeletedWithThePayPasswordOnlyThenTheCountFollows() throws Exception {
        AppDriver app = myAccount("zhangsan").tap(R.id.layout_bank_card);
        BankCardListActivity screen = app.top(BankCardListActivity.class);
        assertEquals(2, screen.cards.size());
        // Clearing the card's userId on the server detaches it, so the refresh below should drop
        // the list from 2 cards to 1.
        app.server.state().find("bankCards", "cardNo", "6225880000005678").put("userId", "");
        ListView list = (ListView) app.find(R.id.list_view);
        app.drag(list, 0, 600);
        assertEquals(1, screen.cards.size());

        // Long-pressing a row and confirming opens the pay-password dialog; a wrong password keeps
        // the card.
        app.touch(list.getChildAt(1), true).tap(R.id.btn_positive).type(R.id.edt_dialog_psd, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.cards.size());
        // No tap follows the correct password, yet the count drops to 0, so the dialog acts as
        // soon as the password is typed.
        app.type(R.id.edt_dialog_psd, "123456");
        assertEquals(0, screen.cards.size());
        assertEquals("", app.server.state().find("bankCards", "cardNo", "6222020000000001234").getString("userId"));

        // The add screen is opened and closed before going back, and the main page's count then
        // reads 0 plus the piece unit.
        app.tap(R.id.bar_right).top(AddBankCardActivity.class).finish();
        app.settle().tap(R.id.bar_left).top(MainActivity.class);
        assertEquals("0" + string(R.string.piece), app.text(R.id.text_bank_card_piece));
    }

    @Test
    public void aUserNotAuthenticatedIsPromptedBeforeAddingABankCard() throws Exception {
        AppDriver app = AppDriver.signIn("wangwu", "abc12345");
        // This user is first asked to set a pay password after sign-in, and both fields take the
        // same six digits.
        app.type(R.id.activateffb_edt_paypsw, "654321").type(R.id.activateffb_edt_confirm_psw, "654321").tap(R.id.activateffb_finish);
        app.tap(R.id.layout_my_account).tap(R.id.layout_bank_card).tap(R.id.bar_right);
        assertEquals(string(R.string.auth_info_user_card_info), app.text(R.id.text_message));
        app.tap(R.id.btn_positive).top(AddBankCardActivity.class);
    }

    @Test
    public void vipCardsAreRemovedAfterConfirmingOpenTheirBalanceAndOnlyAnUnboundVipCardBinds() throws Exception {
        AppDriver app = myAccount("zhangsan").tap(R.id.layout_vip_card);
        VIPCardListActivity screen = app.top(VIPCardListActivity.class);
        // Long-pressing row 1 asks for confirmation; after it one card remains and the first
        // card's stored userId is cleared.
        app.touch(((ListView) app.find(R.id.list_view)).getChildAt(1), true);
        assertEquals(string(R.string.confirm_delete_vip_card), app.text(R.id.text_message));
        app.tap(R.id.btn_positive);
        assertEquals(1, screen.cards.size());
        assertEquals("", app.server.state().find("fftCards", "cardNo", "888800000000001001").getString("userId"));
        // Tapping row 1 now opens the balance of the remaining card, passed as the cardNo extra.
        CheckCardBalanceActivity balance = app.tapItem(R.id.list_view, 1).top(CheckCardBalanceActivity.class);
        assertEquals("888800000000001002", balance.getIntent().getStringExtra("cardNo"));
        balance.finish();
        app.settle().tap(R.id.bar_left);
        assertEquals("1" + string(R.string.piece), app.text(R.id.text_vip_card));

        // A 17-digit number is refused on the field itself, the 18-digit 3001 card is refused by
        // the server as not a named card, and only the 2001 card binds and appears second in the
        // list.
        app.tap(R.id.layout_vip_card).tap(R.id.bar_right).type(R.id.edt_card_number, "88880000000000200").tap(R.id.btn_bind);
        assertEquals(string(R.string.please_input_fft_card_no), ((EditText) app.find(R.id.edt_card_number)).getError());
        app.type(R.id.edt_card_number, "888800000000003001").tap(R.id.btn_bind);
        assertEquals("该卡不是记名卡，不能绑定", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_card_number, "888800000000002001").tap(R.id.btn_bind);
        assertEquals("888800000000002001", app.top(VIPCardListActivity.class).cards.get(1).getCardNo());
    }

    @Test
    public void theCardMenuOpensTransferBalancePasswordAndTheList() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_fft_card);
        ViewPager banners = app.view(FFTCardPagerView.class).findViewById(R.id.view_pager);
        app.until(() -> BusinessHallPagerViewTest.loaded(banners));
        banners.setCurrentItem(2, false); // this banner's page:// link opens the card menu
        app.settle();
        app.touch(banners, false).top(VipCardInfoActivity.class);
        // rows and opens are parallel: row i must open class i, and each opened screen is finished
        // and settled so the next tap hits the menu again.
        int[] rows = {R.id.layout_transfer, R.id.layout_search_balance, R.id.layout_modify_password, R.id.layout_manager};
        Class<?>[] opens = {TransferFFTCardActivity.class, CheckCardBalanceActivity.class, ModifyCardPasswordActivity.class, VIPCardListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(opens[i], app.tap(rows[i]).top().getClass());
            app.top().finish();
            app.settle();
        }
    }

    @Test
    public void theWalletRowShowsItsBalanceAndTheStoppedNotice() throws Exception {
        AppDriver app = myAccount("zhangsan");
        assertEquals(string(R.string.balance) + "30.00", app.text(R.id.text_bao_balance));
        app.tap(R.id.layout_bao);
        assertEquals(string(R.string.stop_bao), app.text(R.id.text_message));
        app.tap(R.id.btn_positive);
        // After the positive button the notice popup is no longer showing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void couponsSortUsableFirstOnlyAUsableOneOpensAndUsingItReturnsToTheHall() throws Exception {
        AppDriver app = myAccount("zhangsan").tap(R.id.layout_coupon);
        app.server.state().find("coupons", "couponId", "c1002").put("status", "02");
        // Before the refresh, c1002 is marked with status 02 and c1005 given a zero amount, which
        // moves both in the sort checked below.
        app.server.state().find("coupons", "couponId", "c1005").put("amount", "0");
        ListView list = (ListView) app.find(R.id.lvCoupon);
        app.drag(list, 0, 600);
        StringBuilder order = new StringBuilder();
        // Position 0 is skipped, so only rows from 1 onward are read as coupons.
        for (int i = 1; i < list.getCount(); i++) {
            order.append(((CouponEntity) list.getItemAtPosition(i)).getCouponId()).append(' ');
        }
        assertEquals("c1001 c1005 c1004 c1002 c1003 ", order.toString());
        // Position 2 is c1005, whose zero amount shows as an empty amount on its page.
        app.tapItem(R.id.lvCoupon, 2).top(CouponInfoActivity.class);
        assertEquals("", app.text(R.id.tvCouponAmount));
        app.tap(R.id.bar_left);

        // Position 4 is c1002 with status 02, so tapping it leaves the list open; position 1,
        // c1001, opens its details.
        app.tapItem(R.id.lvCoupon, 4).top(CouponListActivity.class);
        app.tapItem(R.id.lvCoupon, 1).top(CouponInfoActivity.class);
        assertEquals("水电煤满30减5元|5|2026-01-01 至 2099-12-31|满30.00元可用|缴纳水、电、燃气费满30元可用",
                String.join("|", app.text(R.id.tvCouponName), app.text(R.id.tvCouponAmount), app.text(R.id.tvDate),
                        app.text(R.id.tvAmountAstrict), app.text(R.id.tvUseAstrict)));
        app.tap(R.id.btnUse).top(MainActivity.class);
        // Using a coupon returns to MainActivity on its first page.
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void inboxRefreshesAndATapReadsTheMessageOnItsPageAndTheNewMarkFollows() throws Exception {
        AppDriver app = myAccount("zhangsan");
        // The badge starts at two unread messages.
        assertEquals("2", app.text(R.id.myaccount_newmsg));
        InboxActivity screen = app.tap(R.id.layout_inbox).top(InboxActivity.class);
        // Adding this user's id to m1003's readBy marks it read on the server, so after refresh
        // only the first message is unread: 0 1 1 1.
        app.server.state().find("messages", "messageId", "m1003").getJSONArray("readBy").put("u1001");
        app.drag(app.find(R.id.inbox_listview), 0, 600);
        assertEquals("0 1 1 1", screen.messages.stream().map(m -> m.getReadStatus()).reduce((a, b) -> a + " " + b).get());

        app.tapItem(R.id.inbox_listview, 1).top(WebViewActivity.class);
        assertTrue(shadowOf(app.view(WebView.class)).getLastLoadedUrl().contains("msgId=m1004&usrMsgId=m1004-u1001"));
        // Opening the message page records the reader on the server, and the screen's first
        // message, at list position 1, turns read as well.
        assertEquals("u1001", app.server.state().find("messages", "messageId", "m1004").getJSONArray("readBy").getString(0));
        assertEquals("1", screen.messages.get(0).getReadStatus());
        app.top().finish();
        app.settle().tap(R.id.bar_left);
        // With no unread messages left, the badge is hidden.
        assertEquals(View.GONE, app.find(R.id.myaccount_newmsg).getVisibility());
    }
}
