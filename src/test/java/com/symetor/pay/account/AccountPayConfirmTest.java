/*
 * Walks the account payment flow. Static setters load the pay config, the order and the pending
 * account before the confirm activity opens, so they must run first. The test then checks the
 * shown texts, the countdown, the agreement page, the cancel dialog, the field checks in order, an
 * unpaid answer and the paid result. Last, the history screen shows the account that was used and
 * deletes it. The helpers find views by their text through a depth-first search from the decor
 * view, so the test taps labels rather than ids.
 */
package com.symetor.pay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.symetor.pay.CcbPayClient;
import com.symetor.pay.ccbwebview.CCBWebviewActivity;
import com.symetor.pay.config.PayConfigRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class AccountPayConfirmTest {

    @Test
    public void theConfirmScreenChecksItsInputsInOrderStaysWhileUnpaidThenShowsThePaidResultAndKeepsTheAccount() throws Exception {
        // The config sets the merchant name, the agreement url, SMS index 7 and maxTime 60. These
        // appear as the merchant line, the loaded agreement page, the index in the SMS prompt and
        // the starting countdown.
        PayConfigRequest.setConfig(new JSONObject("{Openflag:'0',acct_typ:'30',mobileNo:'13800001234',mer_name:'水费商户',"
                + "url:'https://bank.example/agreement.html',msgIndex:'7',resentCount:'3',smsUrl:'',maxTime:'60',FlowNo:'F1',"
                + "BRANCHID:'110000000',USERID:'U1',smsContext:'验证码已发送至138****1234'}"));
        Map<String, String> order = new HashMap<String, String>();
        order.put("ORDERID", "201401010001");
        order.put("PAYMENT", "12.50");
        // The order params supply the order number and amount lines shown on the screen.
        CcbPayClient.setOrderParams(order);
        // The pending value appears as the paying account.
        AccountPayInputActivity.setPendingValues("6227000012345678");
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), AccountPayConfirmActivity.class));
        AccountPayConfirmActivity confirm = app.top(AccountPayConfirmActivity.class);
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("商户名称：水费商户",
                "订单号：201401010001", "支付金额：12.50元", "付款账号：6227000012345678", "账号", "密码", "有效期", "校验码", "剩余60秒")));
        // Waiting 61 seconds, one past maxTime, runs the countdown down to zero.
        app.waitFor(Duration.ofSeconds(61));
        assertEquals("剩余0秒", confirm.countdownButton.getText().toString());

        tap(app, "《账户支付服务协议》");
        WebView page = (WebView) first(app.top(CCBWebviewActivity.class).getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals("https://bank.example/agreement.html", shadowOf(page).getLastLoadedUrl());
        tap(app, "关闭");
        // Cancel asks for confirmation, and the negative button keeps the confirm screen open.
        tap(app, "取消");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.settle().top(AccountPayConfirmActivity.class);

        // Each call fills one more field, so the toasts follow field order: account, password,
        // expiry, check code, agreement, SMS code. A 5-digit password still counts as missing and
        // 6 digits pass; a 4-digit SMS code fails and 6 digits pass.
        assertEquals("请输入账号", confirmWith(app, confirm.accountInput, ""));
        assertEquals("请输入密码", confirmWith(app, confirm.accountInput, "6227000099998888"));
        assertEquals("请输入密码", confirmWith(app, confirm.pinInput, "12345"));
        assertEquals("请输入有效期", confirmWith(app, confirm.pinInput, "123456"));
        assertEquals("请输入校验码", confirmWith(app, confirm.firstInput, "1230"));
        assertEquals("请先阅读并同意账户支付服务协议", confirmWith(app, confirm.secondInput, "123"));
        // The agreement box must be ticked before the SMS check is reached.
        confirm.agreeCheckBox.performClick();
        assertEquals("请输入序号为7的短信验证码", confirmWith(app, confirm.smsCodeInput, ""));
        assertEquals("请输入序号为7的短信验证码", confirmWith(app, confirm.smsCodeInput, "6543"));
        assertEquals("支付未成功，请稍后重试", confirmWith(app, confirm.smsCodeInput, "654321")); // the bank answers unpaid
        // After the unpaid answer the confirm screen stays on top.
        app.top(AccountPayConfirmActivity.class);
        // Once the pay result has SUCCESS Y, the next confirm opens the result screen with the
        // journal, branch, order, amount and the account typed earlier.
        PayConfigRequest.setPayResult(new JSONObject("{BJOURNAL:'J0001',BRANCHID:'110000000',ORDERID:'201401010001',PAYMENT:'12.50',"
                + "CHANNEL:'',MERCHANTID:'M1',POSID:'P1',REMARK1:'',REMARK2:'',SUCCESS:'Y',SIGNBANK:'',USERACCNO:'6227000099998888',"
                + "RETURNURL:'',ACCDATE:'20140101'}"));
        PayConfigRequest.setUserData(new JSONObject("{USERNAME:'张三',mobileNo:'13800001234'}"));
        confirmWith(app, confirm.smsCodeInput, "654321");
        AccountPayResultActivity result = app.top(AccountPayResultActivity.class);
        assertTrue(AppDriver.texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("交易流水号：J0001",
                "分行代码：110000000", "订单号：201401010001", "支付金额：12.50元", "付款账号：6227000099998888")));
        tap(app, "返回商户");
        // Returning to the merchant finishes the result screen.
        assertTrue(result.isFinishing());

        // The history lists the account used for payment. Selecting all and deleting leaves the
        // empty-record text.
        app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), AccountPayHistoryActivity.class));
        assertTrue(AppDriver.texts(app.top().getWindow().getDecorView()).contains("6227000099998888"));
        tap(app, "账户管理");
        tap(app, "全选");
        tap(app, "删除");
        assertTrue(AppDriver.texts(app.top().getWindow().getDecorView()).contains("暂无账户记录"));
    }

    /** Fills one field, taps confirm, and gives the toast it shows (null for none). */
    private static String confirmWith(AppDriver app, TextView field, String text) throws Exception {
        // Resetting first makes a confirm that shows no toast return null instead of an earlier
        // message.
        field.setText(text);
        ShadowToast.reset();
        tap(app, "确认支付");
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(AppDriver app, String text) throws Exception {
        // The text must match exactly. assertTrue requires performClick to report that a click
        // listener ran, and a missing match ends in a NullPointerException.
        assertTrue(first(app.top().getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).performClick());
        app.settle();
    }

    /**
     * Pre-order depth-first search: it tests the view itself, then the children in index order,
     * and returns the first match or null.
     */
    private static View first(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
