/*
 * Opens the card page of the main screen and uses the hall test's loaded check to wait for its
 * three banners. It then taps each of four tiles, expects the matching activity, and finishes it
 * and settles back to the main screen before the next tap.
 */
package com.neusoft.ebpp.controller.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CheckCardBalanceActivity;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.ModifyCardPasswordActivity;
import com.neusoft.ebpp.controller.activity.StoreActivity;
import com.neusoft.ebpp.controller.activity.TransferFFTCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFTCardPagerViewTest {

    @Test
    public void theCardPageShowsItsBannersAndItsFourTilesOpenTheirScreens() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_fft_card);
        FFTCardPagerView page = app.view(FFTCardPagerView.class);
        assertEquals(3, page.adapter.getCount());
        app.until(() -> BusinessHallPagerViewTest.loaded(page.pager));
        assertTrue(BusinessHallPagerViewTest.loaded(page.pager));

        // Parallel arrays: tile i must open screens[i].
        int[] tiles = {R.id.layout_balance_search, R.id.layout_modify_pwd, R.id.layout_transfer_balance, R.id.laySearchStore};
        Class<?>[] screens = {CheckCardBalanceActivity.class, ModifyCardPasswordActivity.class, TransferFFTCardActivity.class,
            StoreActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            app.tap(tiles[i]);
            assertEquals(screens[i], app.top().getClass());
            app.top().finish();
            // The main screen has to be on top again before the next tile can be tapped on it.
            app.settle().top(MainActivity.class);
        }
    }
}
