/*
 * Covers the main screen's hall page. Four banners load and then advance on a timer, the first
 * three banners each route on touch, and nine tiles each open a given activity. loaded is public
 * and static so the card page test can reuse it to wait for its own banners.
 */
package com.neusoft.ebpp.controller.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.BroadbandTelActivity;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.MobileBillActivity;
import com.neusoft.ebpp.controller.activity.MobileRechargeActivity;
import com.neusoft.ebpp.controller.activity.MyBillPageActivity;
import com.neusoft.ebpp.controller.activity.QRCodeCaptureActivity;
import com.neusoft.ebpp.controller.activity.SearchUtilityBillActivity;
import com.neusoft.ebpp.controller.activity.TVActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.controller.activity.carpenalty.CarPenaltyCarNoActivity;
import com.neusoft.ebpp.controller.activity.payoffcreditcard.CreditcardListActivity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.shfft.android_scanner.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BusinessHallPagerViewTest {

    /** Every banner the pager holds shows its image from the stand-in (360 px wide). */
    public static boolean loaded(ViewGroup pager) {
        // Checks every child of the pager, so a pager with no children counts as loaded.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Drawable image = ((ImageView) pager.getChildAt(i)).getDrawable();
            if (image == null || image.getIntrinsicWidth() != 360) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void bannersLoadRotateAndRouteAndTheNineTilesOpenTheirScreens() throws Exception {
        CameraManager.reset(); // a working camera for the scan tile's screen
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        app.top(MainActivity.class);
        BusinessHallPagerView hall = app.view(BusinessHallPagerView.class);
        assertEquals(4, hall.bannerAdapter.getCount());
        // until polls the check; the assertion then repeats it so the test fails if the banners
        // never finished loading.
        app.until(() -> loaded(hall.bannerPager));
        assertTrue(loaded(hall.bannerPager));
        int shown = hall.bannerPager.getCurrentItem();
        // Advancing the main looper five seconds moves one banner on; the modulo makes banner 3
        // wrap to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals((shown + 1) % 4, hall.bannerPager.getCurrentItem());

        hall.bannerPager.setCurrentItem(0, false);
        // Touching banner 0 switches the main view pager to page 1 instead of opening a screen;
        // tapping the hall tile returns to the hall.
        app.touch(hall.bannerPager, false);
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        app.tap(R.id.layout_hall);
        hall.bannerPager.setCurrentItem(1, false);
        // Banner 1 opens the mobile recharge screen, which is finished at once.
        app.touch(hall.bannerPager, false).top(MobileRechargeActivity.class).finish();
        hall.bannerPager.setCurrentItem(2, false);
        WebViewActivity web = app.touch(hall.bannerPager, false).top(WebViewActivity.class);
        // Banner 2 opens a web view whose url carries the session token read back from app
        // preferences.
        assertEquals("https://billpay.example:1443/hydra/activity/activityRedirect.do?token="
                + AppPreferences.getInstance().getToken(web) + "&name=spring2026&platform=02", web.getIntent().getStringExtra("url"));
        assertEquals(web.getString(R.string.webview_title_12year), app.text(R.id.bar_title));
        web.finish();

        // tiles and screens are parallel arrays: tile i must open screens[i], so both must keep
        // the same order and length.
        int[] tiles = {R.id.layout_utility, R.id.layout_mobile_refill, R.id.layout_mobile_bill, R.id.layout_net_tel, R.id.layout_tv,
            R.id.layout_scan, R.id.layout_meter, R.id.layout_car_penalty, R.id.layout_cc_pay};
        Class<?>[] screens = {SearchUtilityBillActivity.class, MobileRechargeActivity.class, MobileBillActivity.class,
            BroadbandTelActivity.class, TVActivity.class, QRCodeCaptureActivity.class, MyBillPageActivity.class,
            CarPenaltyCarNoActivity.class, CreditcardListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // settle before each tap lets the screen finished in the previous round close first.
            app.settle().tap(tiles[i]);
            assertEquals(screens[i], app.top().getClass());
            app.top().finish();
        }
        // After the last tile the main screen must be on top again.
        app.settle().top(MainActivity.class);
    }
}
