/*
 * Walks through the utility-bill search. An empty number sets a field error, and a number lists
 * the orgs that hold bills for it. More lists the remaining default orgs, and choosing an org
 * opens the pay screen, which shows either the no-bill notice or the bill's rows.
 */
package com.neusoft.ebpp.controller.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchUtilityBillTest {

    @Test
    public void aBillNumberListsTheOrgsHoldingItsBillsMoreListsTheOthersAndAnOrgShowsItsBills() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_utility).tap(R.id.btnSearch);
        // getError returns a CharSequence, and this assertion passes only if it is a String with
        // the same text, since String.equals rejects other CharSequence types.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ple_input_bill_no),
                ((EditText) app.find(R.id.etBillNo)).getError());

        app.type(R.id.etBillNo, "3100012345").tap(R.id.btnSearch);
        assertEquals(Arrays.asList("上海市自来水公司", "上海市电力公司"), AppDriver.texts(app.find(R.id.llOrgs)));
        app.tap(R.id.llMore);
        assertEquals(Arrays.asList("浦东威立雅自来水", "上海燃气市北销售"), AppDriver.texts(app.find(R.id.llDefaultOrgs)));

        ((ViewGroup) app.find(R.id.llDefaultOrgs)).getChildAt(0).performClick();
        app.settle().top(PayBillActivity.class);
        assertEquals(View.VISIBLE, app.find(R.id.text_no_bill).getVisibility());

        // Back returns to the search results, whose second org holds a bill showing its month,
        // amount and unpaid status.
        app.tap(R.id.bar_left);
        ((ViewGroup) app.find(R.id.llOrgs)).getChildAt(1).performClick();
        app.settle().top(PayBillActivity.class);
        assertEquals(Arrays.asList("2026-03", "123.50", "待缴费"), AppDriver.texts(app.find(R.id.lvPayBill)));
        assertEquals("上海市电力公司", app.text(R.id.tvOrg));
    }
}
