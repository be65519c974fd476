/*
 * Opens the first autopay charge from my bills, then the monthly list of unsuccessful charges, and
 * compares each screen's full text list in order. Months are computed from the current clock, so
 * the expected dates follow whenever the test runs.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.List;

/** The autopay results: the unpaid bills of the last six months, and a charge's detail. */
@RunWith(RobolectricTestRunner.class)
public class UnsuccessAutopayBillTest {

    /**
     * YearMonth.toString gives yyyy-MM, for example 2026-03 for month(0) in March 2026 and 2026-01
     * for month(2).
     */
    private static String month(int ago) {
        return YearMonth.now().minusMonths(ago).toString();
    }

    /**
     * Collects the texts of the whole window of the top activity, in layout order.
     */
    private static List<String> screen(AppDriver app) {
        return AppDriver.texts(app.top().getWindow().getDecorView());
    }

    @Test
    public void theUnpaidBillsOfSixMonthsAndEachChargesDetailShow() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_bill).tapItem(R.id.lvCusscessBill, 0);
        app.top(AutopayChargeSuccessActivity.class);
        assertEquals(List.of("家里水费", "订单号", "ab1001", "扣款金额", "42.10元", "缴费机构", "上海市自来水公司", "账单号码：", "3100012345",
                "扣款日期", month(0) + "-05 08:30:00", "扣款方式", "工商银行", "借记卡尾号1234", "返回"), screen(app));

        app.tap(R.id.btnBack).tap(R.id.llUnsuccessBill).top(UnsuccessAutopayBillActivity.class);
        assertEquals(List.of("未成功扣款账单", month(0), "家里电费", "上海市电力公司", "￥156.00"), screen(app));
        // Per the next assertion, ivNext does not move past the current month, so one ivLast lands
        // on the previous month.
        app.tap(R.id.ivNext).tap(R.id.ivLast);
        assertEquals(List.of("未成功扣款账单", month(1), "本月没有未成功扣款的账单"), screen(app));
        app.tap(R.id.tvBillMonth);
        View wheel = app.find(R.id.card);
        // A drag of two wheel heights, confirmed with btn_positive and followed by ivLast, ends
        // five months back.
        app.drag(wheel, 0, wheel.getHeight() * 2).tap(R.id.btn_positive).tap(R.id.ivLast);
        assertEquals(List.of("未成功扣款账单", month(5), "家里水费", "上海市自来水公司", "￥38.70"), screen(app));

        app.tapItem(R.id.lvCusscessBill, 0).top(AutopayChargeSuccessActivity.class);
        // The detail of a failed charge omits the amount value, date and payment method that the
        // successful one shows.
        assertEquals(List.of("家里水费", "订单号", "ab1007", "扣款金额", "缴费机构", "上海市自来水公司", "账单号码：", "3100012345", "返回"),
                screen(app));
    }
}
