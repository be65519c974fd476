/*
 * Drives the saved-bills page end to end against the fake server. It signs in and opens the meter
 * tile, then checks the three rows fetched remotely. Next it drops one record on the server and
 * pulls the list down, which must resync both the screen and the local database. Finally it opens
 * one row's pay screen and long-presses another row to delete it. The rows helper turns each
 * laid-out list child after the headers into the string form of its texts, so assertions compare
 * rendered rows rather than adapter data.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.MyBillPagerView;
import com.neusoft.ebpp.model.db.dao.BillClassDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyBillPageActivityTest {

    /**
     * Starts at getHeaderViewsCount() because header views come first among the children. Since it
     * stops at getChildCount(), only rows currently laid out are returned, not every adapter item.
     */
    private static List<String> rows(AppDriver app) {
        ListView list = (ListView) app.find(R.id.lvBill);
        List<String> rows = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            rows.add(AppDriver.texts(list.getChildAt(i)).toString());
        }
        return rows;
    }

    @Test
    public void theSavedBillsListRefreshOnPullOpenTheirPayScreenAndALongPressDeletesOne() throws Exception {
        // The flag is static and lives on across tests in one JVM, so it is set here to force the
        // remote fetch.
        MyBillPagerView.needRemoteLoad = true; // as in a new process
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_meter);
        app.top(MyBillPageActivity.class);
        assertEquals(Arrays.asList("[上海市自来水公司, 户号: 3100012345]", "[上海燃气市北销售, 户号: 3100067890]",
                "[中国移动上海公司, 手机号码: 13800000001]"), rows(app));

        // Removing index 2 drops the third server record, so after the pull both the list and the
        // DAO count must fall from 3 to 2.
        app.server.state().list("billClasses").remove(2);
        View list = app.find(R.id.lvBill);
        // Dragging down by half the list height is the pull that triggers the resync.
        app.drag(list, 0, list.getHeight() / 2f);
        assertEquals(2, rows(app).size());
        assertEquals(2, new BillClassDao(app.top()).getByUser().size());

        // Position 1 is the first data row because the header takes position 0, which is why the
        // first row's number arrives in the extra.
        PayBillActivity pay = app.tapItem(R.id.lvBill, 1).top(PayBillActivity.class);
        assertEquals("3100012345", pay.getIntent().getStringExtra("billNo"));
        pay.finish();
        // Child 2 is the second data row after the header; touching it with true opens the delete
        // confirmation.
        app.settle().touch(((ListView) app.find(R.id.lvBill)).getChildAt(2), true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals(Arrays.asList("[上海市自来水公司, 户号: 3100012345]"), rows(app));
        assertEquals(1, app.server.state().list("billClasses").length());
    }
}
