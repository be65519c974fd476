/*
 * Shows the result screen after a payment, filling numbered title and content rows from intent
 * extras and from the parcelable order and coupon. onCreate binds the views, then showPayDetails
 * reads the extras, starts the queryOrder lookup and chooses the rows to fill by the order's
 * product id. One product id instead forwards to CreditCardPaySuccess and finishes. The amount
 * shown is the order total less any coupon, floored at zero. The back button and the back key both
 * finish with RESULT_OK, while the open button hands the bill and order details to
 * ApplyAutoPayDetailActivity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.autopay.ApplyAutoPayDetailActivity;
import com.neusoft.ebpp.controller.activity.payoffcreditcard.CreditCardPaySuccess;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.AutoPayOrgAction;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.DateUtils;
import com.neusoft.ebpp.utils.LogUtils;

public class NewPaySuccessActivity extends TitleBarActivity {

    /**
     * Rows one to five of the result table: each title view labels the content view with the same
     * number, and not every product branch fills all of them.
     */
    private TextView titleView1;
    private TextView titleView2;
    private TextView titleView3;
    private TextView titleView4;
    private TextView titleView5;
    private TextView contentView1;
    private TextView contentView2;
    private TextView contentView3;
    private TextView contentView4;
    private TextView contentView5;
    /**
     * Shows the final paid amount, which is the order total less any coupon.
     */
    private TextView realAmountView;

    /**
     * Leads to the autopay application screen when tapped.
     */
    Button openButton;

    // Order pass in by intent
    private OrderEntity order;
    // Coupon pass in by intent
    private CouponEntity coupon;
    
    // The bill no which is payed.
    private String billNo;
    
    // The bill no type which is payed.
    private String billNoType;
    
    
    /**
     * Extra keys under which the caller puts the order and coupon parcelables.
     */
    public static String ORDER_EXTRA_KEY = "order";
    public static String COUPON_EXTRA_KEY = "coupon";

    /**
     * Created on the first queryOrder call; onDestroy calls dismissProgress on it.
     */
    AutoPayOrgAction payTask;

    /**
     * Looks up autopay organisations for the order's product; the task is made once, and
     * its progress dialog is closed in onDestroy.
     */
    private void queryOrder(OrderEntity order) {
        if (payTask == null) {
            payTask = new AutoPayOrgAction(this);
        }
        payTask.loadAutoPayOrgs(order.getProductId(), new PaySuccessOrgCallback(this,
                order));
    }

    /**
     * Looks up every row view once and makes this activity the listener for the back and open
     * buttons, so onClick handles both.
     */
    private void bindViews() {
        titleView1 = (TextView) this.findViewById(R.id.tvTitle1);
        titleView2 = (TextView) this.findViewById(R.id.tvTitle2);
        titleView3 = (TextView) this.findViewById(R.id.tvTitle3);
        titleView4 = (TextView) this.findViewById(R.id.tvTitle4);
        titleView5 = (TextView) this.findViewById(R.id.tvTitle5);
        contentView1 = (TextView) this.findViewById(R.id.tvContent1);
        contentView2 = (TextView) this.findViewById(R.id.tvContent2);
        contentView3 = (TextView) this.findViewById(R.id.tvContent3);
        contentView4 = (TextView) this.findViewById(R.id.tvContent4);
        contentView5 = (TextView) this.findViewById(R.id.tvContent5);
        // 设置按钮监听
        Button backButton = (Button) this.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        openButton = (Button) this.findViewById(R.id.btnOpen);
        openButton.setOnClickListener(this);
        realAmountView = (TextView) this.findViewById(R.id.tvRealAmt);
    }

    /** 设置支付前显示的信息 */
    private void showPayDetails() {

        // All extras are read up front; any of them may be null, and only the branches that need a
        // value use it.
        String payToolType = this.getIntent().getStringExtra("payToolType");
        String payToolCardNo = this.getIntent()
                .getStringExtra("payToolCardNo");
     // The bill no type which is payed.
        billNoType = this.getIntent().getStringExtra("billNoType");
        
     // The bill no which is payed.
        billNo = this.getIntent().getStringExtra("billNo");
        
        String billNoTitle = this.getIntent()
                .getStringExtra("billNoTitle");
        String bankName = this.getIntent().getStringExtra("bankName");
        String bankCardType = this.getIntent().getStringExtra("bankCardType");
        order = this.getIntent().getParcelableExtra(
                ORDER_EXTRA_KEY);
        coupon = this.getIntent().getParcelableExtra(
                COUPON_EXTRA_KEY);

        // With no order, no row is filled and the amount block below returns early.
        if (order != null) {
            // 查询是否开通自动还款服务
            queryOrder(order);
            // Row one always holds the order id, whatever the product.
            contentView1.setText(order.getOrderId());
            String productId = order.getProductId();
            // 此处是账单号名称
            String billNoTitle1 = billNoTitle == null ? "" : billNoTitle;
            // 名称中含有“/”时只取第一部分
            if (billNoTitle1.contains("/")) {
                // The split runs on the original title, so "Account/Card" becomes "Account" and
                // then "Account:" once the colon is added; a null title ends up as ":" alone.
                String bts[] = billNoTitle.split("/");
                if (bts.length > 0) {
                    billNoTitle1 = bts[0];
                }
            }
            billNoTitle1 += ":";

            // Mobile refill uses only rows two to four: the amount goes in row four and no buyer
            // name is shown.
            if (productId.equals("1000000205")) { // 话费充值
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                contentView2.setText(R.string.mobile_refill);
                contentView3.setText(billNo);
                titleView4.setText(getString(R.string.order_amt1));
                contentView4.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            } else if (productId.equals("1000000206")) { // 手机缴费
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                titleView4.setText(getString(R.string.bill_org2));
                titleView5.setText(getString(R.string.order_amt1));
                contentView2.setText(R.string.mobile_bill);
                contentView3.setText(billNo);
                contentView4.setText(order.getBuyerName());
                contentView5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            }
           else if (productId.equals("1000000210")) { // 电费缴费
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                titleView4.setText(getString(R.string.bill_org2));
                titleView5.setText(getString(R.string.order_amt1));
                contentView2.setText(getBillMonthText()
                        + getString(R.string.lal_electricity)+ getString(R.string.bill));
                contentView3.setText(billNo);
                contentView4.setText(order.getBuyerName());
                contentView5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            } else if (productId.equals("1000000209")) { // 水费缴费
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                titleView4.setText(getString(R.string.bill_org2));
                titleView5.setText(getString(R.string.order_amt1));
                contentView2.setText(getBillMonthText()
                        + getString(R.string.lal_water)+ getString(R.string.bill));
                contentView3.setText(billNo);
                contentView4.setText(order.getBuyerName());
                contentView5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            } else if (productId.equals("1000000211")) { // 天然气缴费
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                titleView4.setText(getString(R.string.bill_org2));
                titleView5.setText(getString(R.string.order_amt1));
                // Only an insuranceFlag of exactly "1" appends the premium_fee text to the gas
                // bill type; a null or empty flag leaves it off.
                String insuranceFlag = this.getIntent().getStringExtra("insuranceFlag");
                LogUtils.log("insuranceFlag-->"+insuranceFlag);
                String shadow = "";
                if(!TextUtils.isEmpty(insuranceFlag) &&  insuranceFlag.equals("1"))
                    shadow = getString(R.string.premium_fee);
                contentView2.setText(getBillMonthText()
                        + getString(R.string.lal_gas) + getString(R.string.bill) + shadow);
                contentView3.setText(billNo);
                contentView4.setText(order.getBuyerName());
                contentView5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            } else if (productId.equals("1000000207")) { // 网络收费
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                titleView4.setText(getString(R.string.bill_org2));
                titleView5.setText(getString(R.string.order_amt1));
                contentView2.setText(R.string.net_tel);
                contentView3.setText(billNo);
                contentView4.setText(order.getBuyerName());
                contentView5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            } else if (productId.equals("1000000208")) { // 有线电视缴费
                titleView2.setText(getString(R.string.pay_type));
                titleView3.setText(billNoTitle1);
                titleView4.setText(getString(R.string.bill_org2));
                titleView5.setText(getString(R.string.order_amt1));
                contentView2.setText(R.string.tv);
                contentView3.setText(billNo);
                contentView4.setText(order.getBuyerName());
                contentView5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
            } else if (productId.equals("1000000010")) {
                titleView2.setText(getString(R.string.beneficiary1));
                contentView2.setText(AppUtils.maskCardNo(payToolCardNo));
            } else if (productId.equals("1000000012")) {
                titleView2.setText(getString(R.string.beneficiary1));
                contentView2.setText(AppUtils.maskCardNo(payToolCardNo));
            } else if (productId.equals("1000000013")) {
                titleView2.setText(getString(R.string.beneficiary1));
                contentView2.setText(AppUtils.maskCardNo(payToolCardNo));
            } else if (productId.equals("1000000204")) {
                titleView2.setText(getString(R.string.pay_date));
                contentView2.setText(DateUtils.formatDate(order
                        .getOrderCreateTime()));
                titleView3.setText(getString(R.string.pay_way));
                if ("01".equals(payToolType)) {
                    contentView3
                            .setText(getResources().getString(R.string.pay_bao));
                    // For "01" the identifier is shown unmasked, unlike in the "02" branch.
                    contentView4.setText(payToolCardNo);
                } else if ("02".equals(payToolType)) {
                    contentView3.setText(getString(R.string.fft_card));
                    contentView4.setText(AppUtils.maskCardNo(payToolCardNo));
                } else {
                    // The card type text is followed by the getLastFourDigits value in parentheses
                    // after a fixed prefix, drawn in the light gray text colour.
                    contentView3.setText(bankName);
                    contentView4.setText(AppUtils.getBankCardType(this, bankCardType)
                            + "(尾号"
                            + AppUtils.getLastFourDigits(payToolCardNo)
                            + ")");
                    contentView4.setTextColor(getResources().getColor(
                            R.color.gray_light_text));
                }
            } else if (productId.equals("1000000215")){
                    // This product fills no rows: it opens CreditCardPaySuccess and finishes with
                    // RESULT_OK, and the amount below is still set before the activity goes away.
                    startActivity(new Intent(this, CreditCardPaySuccess.class));
                    this.finishWithResult();
            }
        }
        // Without an order there is no amount to show.
        if (order == null) {
            return;
        }
        // Worked example: an order total of "5000" with a coupon amount of "800" gives 4200, while
        // a coupon of "6000" gives -1000, which is shown as "0"; both values must parse as longs.
        if (coupon != null) {
        	long amt =  Long.valueOf(order.getOrderTotalFee()) - Long.valueOf(coupon.getAmount());
        	String rmbAmt =  amt > 0 ? String.valueOf(amt) : "0";
            realAmountView.setText(getString(R.string.rmb)
                    + AppUtils.formatAmount(rmbAmt));
        } else {
            realAmountView.setText(getString(R.string.rmb)
                    + AppUtils.formatAmount(order.getOrderTotalFee()));
        }

    }

    /**
     * Builds the bill month label from the "billMonth" extra: the first four characters give the
     * year and the next two the month. Both parts are parsed as ints, so a month part "07" prints
     * as 7. A null or empty value, or one shorter than six characters, gives an empty string.
     */
    private String getBillMonthText() {
        String month = "";
        String billMonth = this.getIntent().getStringExtra("billMonth");
        if (!TextUtils.isEmpty(billMonth) && billMonth.length() > 5) {
            int year = Integer.parseInt(billMonth.substring(0, 4));
            int m = Integer.parseInt(billMonth.substring(4, 6));
            month =  year + getString(R.string.year) + m + getString(R.string.month);
        }
        return month;
    }

    /**
     * Shared by the back button, the back key and the forwarding branch, so each of those exits
     * reports RESULT_OK to the caller.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /** 显示重要提示框 */
    private void showRemindDialog() {
        // Reminder popup whose positive button uses PaySuccessExitListener; it is anchored at the
        // first title view.
        AlertPopupDialog neutralDialog = new AlertPopupDialog(this);
        neutralDialog.setTitle(R.string.reminder);
        neutralDialog.setMessage(R.string.pay_success_remind);
        neutralDialog.setPositiveButton(R.string.positive,
                new PaySuccessExitListener(this));
        neutralDialog.showAt(titleView1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.btn_back:
            this.finishWithResult();
            break;

        // Forwards the bill number, its type, and the order's product id, buyer id and buyer name
        // to the autopay application screen, then finishes without setting a result.
        case R.id.btnOpen:
            Intent intent = new Intent(this, ApplyAutoPayDetailActivity.class);
            intent.putExtra("KEY_BILL_NO", billNo);
            intent.putExtra("KEY_AUTOPAY_PROJECTID",
                    order.getProductId());
            intent.putExtra("KEY_INIT_ORG_ID",
                    order.getBuyerId());
            intent.putExtra("KEY_ORG_NAME",
                    order.getBuyerName());
            intent.putExtra("KEY_BILL_NO_TYPE", billNoType);
            startActivity(intent);
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before showPayDetails because that method writes straight into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_success2);

        bindViews();
        showPayDetails();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK and returns false instead of passing the event on;
        // all other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finishWithResult();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payTask.dismissProgress();
    }
    
    
}
