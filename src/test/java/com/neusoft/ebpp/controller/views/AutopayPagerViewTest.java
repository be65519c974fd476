/*
 * Exercises the autopay bill page of the main screen. It checks a month summary (paid count and
 * sum, unpaid count, pie slice count), month moves by arrows, by a pie touch and by a wheel
 * dialog, the right panel sliding shut and open, and the empty view when the server holds no
 * authorisation. Expected months come from YearMonth.now, so they follow the clock of the machine
 * running the test.
 */
package com.neusoft.ebpp.controller.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.customize.PieChartView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AutopayPagerViewTest {

    /**
     * Gives the ISO year-month of the month ago months before the current one; month(0) is the
     * current month.
     */
    private static String month(int ago) {
        return YearMonth.now().minusMonths(ago).toString();
    }

    /** The month, its paid count and sum, its unpaid count, the pie's slices. */
    private static String summary(AppDriver app) {
        // The list's toString gives "[month, paid, sum, unpaid, slices]", the exact form the
        // assertions build.
        return Arrays.asList(app.text(R.id.tvBillMonth), app.text(R.id.tvSuccessCount), app.text(R.id.tvSumAmount),
                app.text(R.id.tvUnsuccessCount), ((PieChartView) app.find(R.id.piechart)).getData().size()).toString();
    }

    @Test
    public void theMonthsBillsShowAsPieAndListTheMonthMovesByArrowsAndWheelAndThePanelSlidesWhereThePagesDoNot() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_bill);
        AutopayPagerView page = app.view(AutopayPagerView.class);
        assertEquals(View.VISIBLE, page.detailView.getVisibility());
        assertEquals("[" + month(0) + ", 1, 42.10, 1笔, 1]", summary(app));
        assertTrue(AppDriver.texts(app.find(R.id.lvCusscessBill)).contains("家里水费"));
        // Next from the current month leaves the month where it is.
        app.tap(R.id.ivNext);
        assertEquals(month(0), app.text(R.id.tvBillMonth));

        app.tap(R.id.ivLast);
        assertEquals("[" + month(1) + ", 2, 183.00, 0笔, 2]", summary(app));
        app.touch(app.find(R.id.piechart), false).tap(R.id.ivNext); // the centre selects the second slice; this month has one
        assertEquals("[" + month(0) + ", 1, 42.10, 1笔, 1]", summary(app));
        app.tap(R.id.ivLast);
        View pane = app.find(R.id.layRight);
        // Dragging the pane left by its full width closes the panel and hides the arrow view.
        app.drag(pane, -pane.getWidth(), 0);
        assertFalse(page.panelOpen);
        assertEquals(View.GONE, page.arrowView.getVisibility());
        // Dragging it right by 80% of its width opens it again.
        app.drag(pane, pane.getWidth() * 0.8f, 0);
        assertTrue(page.panelOpen);

        app.tap(R.id.tvBillMonth);
        View wheel = app.find(R.id.card);
        // Dragging the wheel down twice its height and confirming selects month(5), which has no
        // paid bill, so the none-paid view shows.
        app.drag(wheel, 0, wheel.getHeight() * 2).tap(R.id.btn_positive);
        assertEquals("[" + month(5) + ", 0, 0.00, 1笔, 2]", summary(app));
        assertEquals(View.VISIBLE, app.find(R.id.llNoneCuccessBill).getVisibility());

        View left = app.find(R.id.layLeft); // off the open pane's sliding panel, a swipe turns the page
        app.drag(left, -left.getWidth() * 0.6f, 0);
        // The main view pager must be on page 2 after the swipe.
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void withoutAuthorisationsTheEmptyViewShows() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        JSONArray auths = app.server.state().list("autopayAuths");
        // The server's authorisation list is emptied in place before the bill page is opened.
        while (auths.length() > 0) {
            auths.remove(0);
        }
        AutopayPagerView page = app.tap(R.id.layout_my_bill).view(AutopayPagerView.class);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.detailView.getVisibility());
    }
}
