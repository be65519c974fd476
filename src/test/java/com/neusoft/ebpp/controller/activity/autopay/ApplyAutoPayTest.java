/*
 * Drives autopay applications from the my-bill tab. The category grid opens a form whose fields
 * are checked one at a time in a fixed order. A pay-password dialog with a card choice then
 * confirms, and a result screen's back button returns to the main screen on its second page.
 * Helpers read what is on screen (a showing dialog first), look up the server's authorisation for
 * an org and number, and bind a new card through the add-card screen using the SMS code the fake
 * server recorded. string, error, shown, auth and bindNewCard are package-visible, and the
 * settings test reuses string, auth and bindNewCard.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.AppDriver;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Applying for autopay: the forms, the confirm steps, the result, back to the autopay page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAutoPayTest {

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static CharSequence error(AppDriver app, int id) {
        return ((TextView) app.find(id)).getError();
    }

    /** The texts of the open dialog, else of the top screen. */
    static List<String> shown(AppDriver app) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog shown earlier but since dismissed is skipped, so the top screen's texts are
        // read instead.
        return AppDriver.texts((dialog != null && dialog.isShowing() ? dialog.getWindow() : app.top().getWindow()).getDecorView());
    }

    /** zhangsan's authorisation of the org's number, or null. */
    static JSONObject auth(AppDriver app, String orgId, String billNo) throws Exception {
        // filter keeps the records matching both fields, and optJSONObject(0) gives null when none
        // matched, which the tests use to check absence.
        return app.server.state().filter("autopayAuths", a -> a.optString("orgId").equals(orgId)
                && a.optString("billNo").equals(billNo)).optJSONObject(0);
    }

    /** On the add-card screen: binds the bank's still unbound CCB debit card with the SMS code. */
    static AppDriver bindNewCard(AppDriver app) throws Exception {
        app.top(AddBankCardActivity.class);
        // The card search follows the number and comes before holder, ID and phone; the SMS code
        // is requested before it is read from the server.
        app.type(R.id.edt_card_number, "6217000000000004321").tap(R.id.btn_search).type(R.id.edt_account_holder_name, "张三")
                .type(R.id.edt_idcard, "310101199001011234").type(R.id.edt_mobile, "13800000001").tap(R.id.btn_valcode);
        return app.type(R.id.edt_valcode, app.server.state().sentValcode("bindBankCard", "13800000001")).tap(R.id.btn_bind);
    }

    @Test
    public void aMobileBillFromTheGridGoesOnAutopayFromTheChosenCardAndThePageShowsIt() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        JSONArray auths = app.server.state().list("autopayAuths");
        // Removing every authorisation leaves the autopay page empty, so its empty view is visible
        // before applying.
        while (auths.length() > 0) {
            auths.remove(0);
        }
        app.tap(R.id.layout_my_bill);
        assertEquals(View.VISIBLE, app.find(R.id.empty).getVisibility());
        // Grid position 4 opens the mobile-bill form.
        app.tap(R.id.bar_right).tapItem(R.id.gridview, 4).top(ApplyAutoPayDetailActivity.class);
        app.tap(R.id.llBillOrg).pick(0);
        assertEquals("中国移动上海公司", app.text(R.id.tvBillOrg));
        app.type(R.id.etPhone, "13800000001").type(R.id.etPwd, "123456").type(R.id.etDevice, "13800000001")
                .type(R.id.etAlias, "我的手机").tap(R.id.btnSearch);
        // The password dialog first shows the default debit card.
        assertEquals(List.of("请输入支付密码", "工商银行", "借记卡（卡号6222 **** **** 1234）", "确定"), shown(app));

        // Choosing child 2 of the card list switches cards, and that card's number is what the
        // server saves.
        app.tap(R.id.sub_account).tapItem(R.id.subaccount_expandlistview, 2);
        assertEquals("招商银行", app.text(R.id.primary));
        app.type(R.id.edt_text, "123456").tap(R.id.btn_positive);
        assertEquals(List.of("自动缴申请已提交", "账单别名:", "我的手机", "缴费机构:", "中国移动上海公司", "手机号码:", "13800000001", "返回"),
                shown(app));
        assertEquals("6225880000005678", app.server.state().find("autopayAccounts", "userId", "u1001").getString("cardNo"));
        assertEquals("我的手机", auth(app, "CM01", "13800000001").getString("billName"));

        app.tap(R.id.btn_back).top(MainActivity.class);
        // The back button lands on the main screen's second page, which now shows the new
        // authorisation instead of the empty view.
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertEquals(View.GONE, app.find(R.id.empty).getVisibility());
    }

    @Test
    public void theFormsCheckTheirFieldsInOrderThenTheServerAndThePasswordDialogRefuse() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_my_bill).tap(R.id.bar_right)
                .tapItem(R.id.gridview, 1).tap(R.id.btn_apply);
        assertEquals(string(R.string.ple_input_bill_no), error(app, R.id.etBillNo));
        app.type(R.id.etBillNo, "3100012345").tap(R.id.btn_apply);
        assertEquals(string(R.string.error_of_input_bill_alias), error(app, R.id.etBillAlias));
        app.type(R.id.etBillAlias, "水费").tap(R.id.btn_apply);
        // The server already has autopay for this number, so it refuses the application.
        assertEquals("该账单已开通自动缴费", ShadowToast.getTextOfLatestToast());

        app.tap(R.id.bar_left).tapItem(R.id.gridview, 4).tap(R.id.llBillOrg).pick(0).tap(R.id.btnSearch);
        assertEquals("请输入手机号码", error(app, R.id.etPhone));
        app.type(R.id.etPhone, "13800000009").tap(R.id.btnSearch);
        assertEquals(string(R.string.ple_password), error(app, R.id.etPwd));
        // Five digits fail the six-digit check on the same field.
        app.type(R.id.etPwd, "12345").tap(R.id.btnSearch);
        assertEquals(string(R.string.please_input_six_card_password), error(app, R.id.etPwd));
        app.type(R.id.etPwd, "123456").tap(R.id.btnSearch);
        assertEquals("请输入需要自动缴费的手机号码", error(app, R.id.etDevice));
        app.type(R.id.etDevice, "13800000001").tap(R.id.btnSearch);
        assertEquals(string(R.string.error_of_input_bill_alias), error(app, R.id.etAlias));
        // The first tap unchecks the agreement, which sets an error on its text; the second tap
        // checks it again.
        app.type(R.id.etAlias, "我的手机").tap(R.id.cb_protocol).tap(R.id.btnSearch);
        assertNotNull(error(app, R.id.tv_protocol));
        app.tap(R.id.cb_protocol).tap(R.id.btnSearch);
        // This phone number is unknown to the server, which refuses it.
        assertEquals("未查询到该户号", ShadowToast.getTextOfLatestToast());

        app.type(R.id.etPhone, "13800000001").tap(R.id.btnSearch).type(R.id.edt_text, "12345").tap(R.id.btn_positive);
        assertEquals(string(R.string.ple_input_pay_pwd), error(app, R.id.edt_text));
        app.type(R.id.edt_text, "654321").tap(R.id.btn_positive);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the refused password, no authorisation exists for the number.
        assertNull(auth(app, "CM01", "13800000001"));
    }

    @Test
    public void withoutABankCardASavedBillsConfirmBindsOneFirst() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345");
        // Clearing the owner of both cards leaves the user with no bound card.
        for (String card : new String[] {"b1001", "b1002"}) {
            app.server.state().find("bankCards", "bindCardId", card).put("userId", "");
        }
        app.tap(R.id.layout_my_bill).tap(R.id.bar_right).tapItem(R.id.gridview, 0);
        // subList(1, 5) skips the first text and takes the names and numbers of the two saved
        // bills.
        assertEquals(List.of("上海燃气市北销售", "户号: 3100067890", "中国移动上海公司", "手机号码: 13800000001"),
                AppDriver.texts(app.find(R.id.lvBill)).subList(1, 5));
        // Item 2 is the mobile bill, whose number prefills the form.
        app.tapItem(R.id.lvBill, 2);
        assertEquals("13800000001", app.text(R.id.etPhone));
        app.type(R.id.etPwd, "123456").type(R.id.etDevice, "13800000001").type(R.id.etAlias, "我的手机").tap(R.id.btnSearch);
        assertEquals(string(R.string.to_bind_hint_message), app.text(R.id.text_message));

        // The hint's negative button leads to binding, after which the form's dialog returns with
        // the new card as the choice.
        bindNewCard(app.tap(R.id.btn_negative)).top(ApplyAutoPayDetailActivity.class);
        assertEquals("建设银行", app.text(R.id.primary));
        app.type(R.id.edt_text, "123456").tap(R.id.btn_positive).tap(R.id.btn_back).top(MainActivity.class);
        assertEquals("6217000000000004321", app.server.state().find("autopayAccounts", "userId", "u1001").getString("cardNo"));
        assertNotNull(auth(app, "CM01", "13800000001"));
    }

    @Test
    public void aReceiptsOpenAutopayFillsTheFormWithThePaidBill() throws Exception {
        AppDriver app = AppDriver.signIn("zhangsan", "abc12345").tap(R.id.layout_utility).type(R.id.etBillNo, "3100067890")
                .tap(R.id.btnSearch);
        ((ViewGroup) app.find(R.id.llOrgs)).getChildAt(0).performClick();
        // Paying the bill and tapping open on the receipt starts autopay with the org and number
        // already filled in.
        app.settle().tapItem(R.id.lvPayBill, 0).type(R.id.edt_pay_pwd, "123456").tap(R.id.btn_positive).tap(R.id.btnOpen);
        app.top(ApplyAutoPayDetailActivity.class);
        assertEquals("上海燃气市北销售", app.text(R.id.secondry));
        assertEquals("3100067890", app.text(R.id.etBillNo));

        app.type(R.id.etBillAlias, "燃气").tap(R.id.btn_apply).type(R.id.edt_text, "123456").tap(R.id.btn_positive)
                .tap(R.id.btn_back).top(MainActivity.class);
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertEquals("燃气", auth(app, "G001", "3100067890").getString("billName"));
    }
}
