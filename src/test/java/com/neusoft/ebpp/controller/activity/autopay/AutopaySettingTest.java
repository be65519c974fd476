/*
 * Covers the autopay settings screen opened from the my-bill tab. Its expandable list holds
 * account rows in group 0 and bill rows in group 1. A bill row opens a dialog whose positive
 * button renames the bill and whose negative button cancels it after the pay password. Group 0's
 * children change the deduction card and open the coupons. child() turns a group and child pair
 * into a flat list position, so tapItem hits the intended row. The string, authorisation and
 * card-binding helpers come from ApplyAutoPayTest.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Managing autopay: the account sections, a bill's rename and cancel, the deduction account, the coupons. */
@RunWith(RobolectricTestRunner.class)
public class AutopaySettingTest {

    /** Taps the group's child row of the settings list. */
    private static AppDriver child(AppDriver app, int group, int child) throws Exception {
        ExpandableListView list = (ExpandableListView) app.find(R.id.autopayset_expandlistview);
        // getPackedPositionForChild packs the pair, and getFlatListPosition maps it to a row index
        // that counts the visible group headers and children before it.
        return app.tapItem(R.id.autopayset_expandlistview,
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    private static List<String> screen(AppDriver app) {
        return AppDriver.texts(app.top().getWindow().getDecorView());
    }

    @Test
    public void aBillIsRenamedAndCancelledWithThePayPasswordAndTheDeductionAccountBecomesANewCard() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_bill).tap(R.id.bar_left);
        app.top(AutopaySetActivity2.class);
        assertEquals(List.of("自动缴设置", "扣款账户", "付费宝", "￥ 30.00", "支付工具", "工商银行  借记卡尾号1234", "自动缴优惠券", "1张",
                "自动缴账单", "家里水费", "3100012345", "上海市自来水公司"), screen(app).subList(0, 12));

        // The close icon dismisses the rename dialog without saving.
        child(app, 1, 0).tap(R.id.btn_positive).tap(R.id.img_close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the rename with an empty name brings a toast and changes nothing.
        child(app, 1, 0).tap(R.id.btn_positive).tap(R.id.btn_positive);
        assertEquals(ApplyAutoPayTest.string(R.string.ple_input_bill_name), ShadowToast.getTextOfLatestToast());
        app.type(R.id.etBillName, "老家水费").tap(R.id.btn_positive);
        assertEquals("老家水费", ApplyAutoPayTest.auth(app, "W001", "3100012345").getString("billName"));
        assertTrue(screen(app).contains("老家水费"));

        child(app, 1, 0).tap(R.id.btn_negative).tap(R.id.btn_positive);
        assertEquals(ApplyAutoPayTest.string(R.string.ple_input_pay_pwd), ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_pay_pwd, "654321").tap(R.id.btn_positive);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        child(app, 1, 0).tap(R.id.btn_negative).type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive);
        assertNull(ApplyAutoPayTest.auth(app, "W001", "3100012345"));
        // With the first bill cancelled, the next bill's alias moves up to text index 9.
        assertEquals("家里电费", screen(app).get(9));

        child(app, 0, 1).top(SelectViceAccActivity.class);
        // Item 3 of the card list leads to adding a card; binding it brings back the settings
        // screen showing the new card.
        ApplyAutoPayTest.bindNewCard(app.tapItem(R.id.subaccount_expandlistview, 3)).top(AutopaySetActivity2.class);
        assertEquals("建设银行  借记卡尾号4321", screen(app).get(5));
        assertEquals("6217000000000004321", app.server.state().find("autopayAccounts", "userId", "u1001").getString("cardNo"));

        child(app, 0, 2).top(AutopayCouponListActivity.class);
        assertTrue(screen(app).contains("自动缴费立减3元"));
    }
}
