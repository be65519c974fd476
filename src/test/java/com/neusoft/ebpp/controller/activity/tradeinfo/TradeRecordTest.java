/*
 * Checks the trade history screen opened from the account page. It shows three records that are
 * also kept in the local order table, and each row opens a matching detail. After 21 more orders
 * are added on the server, a pull refreshes the list to a first page of 20 and a footer loads the
 * rest. detail opens one row, collects texts and goes back, so it can be called repeatedly on the
 * same driver.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.widget.ListView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.db.dao.OrderDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeRecordTest {

    /** Opens the row's detail, reads the value rows asked for, and goes back. */
    private static String detail(AppDriver app, int row, int... ids) throws Exception {
        // Positions start at 1 for the first record, so the three records are 1 to 3 and the last
        // of 24 is 24.
        app.tapItem(R.id.lvRecord, row).top(TradeInfoDetailTwoActivity.class);
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // A hidden row gives "-" and each entry ends in '|'; for example, the two paid orders
            // show "-" for the refund row.
            shown.append(app.find(id).isShown() ? app.text(id) : "-").append('|');
        }
        app.tap(R.id.btnBack).top(TradeRecordActivity.class);
        return shown.toString();
    }

    @Test
    public void theHistoryIsCachedRefreshedOnPullPagedByTwentyAndEachRecordOpensItsDetail() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_account).tap(R.id.layout_trade_history);
        TradeRecordActivity screen = app.top(TradeRecordActivity.class);
        assertEquals(3, screen.records.size());
        // The same three records must also be stored in the local order table for the signed-in
        // user.
        assertEquals(3, new OrderDao(screen).getByUser().size());
        int[] rows = {R.id.tvBillAmtTitle, R.id.tvBillState, R.id.tvPayDate, R.id.tvValueOrgName, R.id.tvValueBillNo, R.id.tvValueRefund};
        assertEquals("¥ 29.90|已退款|2026-03-01 09:00:00|中国电信|13300000003|已退款|", detail(app, 1, rows));
        assertEquals("¥ 49.80|缴费成功|2026-02-25 20:00:00|中国移动|13800000001|-|", detail(app, 2, rows));
        assertEquals("¥ 43.20|缴费成功|2026-02-18 10:30:00|上海市自来水公司|3100012345|-|", detail(app, 3, rows));

        JSONArray orders = app.server.state().list("orders");
        // i runs from 10 to 30, which adds 21 copies of the first order with distinct ids and
        // times, for 24 orders on the server.
        for (int i = 10; i < 31; i++) {
            orders.put(new JSONObject(orders.getJSONObject(0).toString()).put("orderId", "202604011000" + i)
                    .put("orderCreateTime", "202604011000" + i));
        }
        ListView list = (ListView) app.find(R.id.lvRecord);
        // Synthetic touches at x 10: down at y 0, moves to 10 and then 2000, up at 2000. This is a
        // long downward pull on the list.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_MOVE, 2000}, {MotionEvent.ACTION_UP, 2000}}) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, (int) e[0], 10, e[1], 0));
        }
        // After the refresh only 20 of the 24 records show, and one footer remains for loading
        // more.
        assertEquals(20, app.settle().top(TradeRecordActivity.class).records.size());
        assertEquals(1, list.getFooterViewsCount());

        list.setSelection(list.getCount() - 1);
        // Selecting the last item brings the footer's button into reach. Its tap loads the
        // remaining 4 records, and the footer is removed because nothing is left.
        app.settle().tap(R.id.btn_add_more);
        assertEquals(24, screen.records.size());
        assertEquals(0, list.getFooterViewsCount());
        // Record 24 is the last in the list, and its detail must show the oldest original order's
        // number.
        assertEquals("20260218100001|", detail(app, 24, R.id.tvValueOrderNo));
    }
}
