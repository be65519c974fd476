/*
 * Checks the merchant finder. With caching on, opening the store screen syncs the server's
 * merchants into the local database and records their version. The list then shows the first 30, a
 * pull up loads the remaining 5, and a further pull finds nothing more. Search text, area and
 * category then narrow the rows. shown() counts adapter items minus footers so the load-more
 * footer is excluded; choose() picks an option by its label in the latest alert dialog; pullUp()
 * imitates a user dragging past the end.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.db.dao.MerchantDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** Merchants shown (the list's rows without its load-more footer). */
    private static int shown(AppDriver app) {
        ListView list = (ListView) app.find(R.id.lvStore);
        // For example, 31 adapter items with one footer count as 30 merchants.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static AppDriver choose(AppDriver app, int layout, String item) throws Exception {
        app.tap(layout);
        // indexOf yields -1 when the label is absent, and that value is passed to pick unchanged.
        return app.pick(Arrays.asList(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).indexOf(item));
    }

    /** Scrolls to the end of the list and drags it up past the footer, as a user loads more. */
    private static AppDriver pullUp(AppDriver app) throws Exception {
        ListView list = (ListView) app.find(R.id.lvStore);
        // Selecting the last adapter item scrolls the footer into view, and settle lets layout
        // catch up before the touches.
        list.setSelection(list.getAdapter().getCount() - 1);
        app.settle();
        long now = SystemClock.uptimeMillis();
        // A down at y 400, then a move and an up at y 0, make a 400-pixel upward drag at x 10, all
        // stamped with the same time.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            list.onTouchEvent(MotionEvent.obtain(now, now, step[0], 10, step[1], 0));
        }
        return app.settle();
    }

    @Test
    public void merchantsAreSyncedIntoTheLocalStoreThenFilteredAndPagedThere() throws Exception {
        // useCache is static, so it stays set for later tests in the same JVM.
        StoreActivity.useCache = true;
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        // Adds 25 merchants with versionNo 3 to those the server already has, so the sync must
        // record version 3 and the total reaches 35.
        for (int i = 0; i < 25; i++) {
            app.server.state().list("merchants").put(new JSONObject().put("merchantId", String.valueOf(200000 + i))
                    .put("shopName", "便利店" + i).put("areaName", "黄浦区").put("industryName", "超市卖场")
                    .put("operation", "0").put("versionNo", "3"));
        }
        app.tap(R.id.layout_fft_card).tap(R.id.laySearchStore).top(StoreActivity.class);
        assertEquals("3", new MerchantDao(app.top()).getVersion());
        assertEquals(30, shown(app));
        assertEquals(35, shown(pullUp(app)));
        // The third pull, with nothing left to load, brings the no-data toast.
        pullUp(app);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.store_no_data_toast), ShadowToast.getTextOfLatestToast());

        app.type(R.id.etSearch, "福州路");
        assertEquals(2, shown(app));
        app.type(R.id.etSearch, "强生");
        assertEquals(0, shown(app));
        assertEquals(android.view.View.VISIBLE, app.find(R.id.llRemind).getVisibility());
        // The search text is cleared first, so the area filter alone gives 3 and adding the
        // category narrows it to 1.
        app.type(R.id.etSearch, "");
        assertEquals(3, shown(choose(app, R.id.llArea, "长宁区")));
        assertEquals(1, shown(choose(app, R.id.llCategory, "超市卖场")));
        assertEquals("家乐福（古北店）", app.text(R.id.tvFDJC));
    }
}
