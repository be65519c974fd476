/*
 * Shows the result screen after a payment, filling five title/content rows and an amount line from
 * launch-intent extras and the shared PayWindowController.currentOrder. onCreate inflates the
 * layout and binds the views, then showOrderInfo chooses a row layout by the order's product id
 * and starts an auto-pay organisation lookup for that product. The order, billNo and billNoType
 * that showOrderInfo stores are read again when the open button forwards them to
 * ApplyAutoPayDetailActivity. The back button and the hardware back key both go through
 * handleBack, which either closes with RESULT_OK or, for three product ids, first shows a reminder
 * dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.autopay.ApplyAutoPayDetailActivity;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.AutoPayOrgAction;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.DateUtils;
import com.neusoft.ebpp.utils.LogUtils;
import com.neusoft.ebpp.utils.PayWindowController;

public class PaySuccessActivity extends TitleBarActivity {
  /**
   * Set from PayWindowController.currentOrder in showOrderInfo; onClick reads it again to build
   * the auto-pay extras.
   */
  private OrderEntity order;
  private String billNo;
  private TextView titleText1;
  private TextView titleText2;
  private TextView titleText3;
  private TextView contentText1;
  private TextView contentText2;
  private TextView contentText3;
  Button openButton;// 开通自动缴费按钮
  AutoPayOrgAction queryService;

  /**
   * Creates the AutoPayOrgAction on first use and reuses it after that; the lookup is keyed by the
   * order's product id, and its result goes to an OrgVisibilityCallback that holds this activity
   * and the order.
   */
  private void queryOrderDetail(OrderEntity ood) {
    if (null == queryService) {
      queryService = new AutoPayOrgAction(this);
    }
    queryService.loadAutoPayOrgs(ood.getProductId(), new OrgVisibilityCallback(this, ood));
  }

  private TextView contentText4;
  private TextView titleText4;
  private TextView contentText5;
  private TextView titleText5;
  private TextView realAmountText;

  /**
   * Must run after setContentView and before showOrderInfo, because showOrderInfo writes into
   * every view looked up here; the back and open buttons both report to this activity's onClick.
   */
  private void bindViews() {
    titleText1 = (TextView) findViewById(R.id.tvTitle1);
    titleText2 = (TextView) findViewById(R.id.tvTitle2);
    titleText3 = (TextView) findViewById(R.id.tvTitle3);
    titleText4 = (TextView) findViewById(R.id.tvTitle4);
    titleText5 = (TextView) findViewById(R.id.tvTitle5);
    contentText1 = (TextView) findViewById(R.id.tvContent1);
    contentText2 = (TextView) findViewById(R.id.tvContent2);
    contentText3 = (TextView) findViewById(R.id.tvContent3);
    contentText4 = (TextView) findViewById(R.id.tvContent4);
    contentText5 = (TextView) findViewById(R.id.tvContent5);
    ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
    openButton = (Button) findViewById(R.id.btnOpen);
    openButton.setOnClickListener(this);

    realAmountText = (TextView) findViewById(R.id.tvRealAmt);
  }

  private String billNoType;


  private void showOrderInfo() {
    // Absent extras come back null; payToolType, bankName and bankCardType are read only by the
    // 1000000204 branch, and payToolCardNo is also read by the masked-card branches.
    String payToolType = this.getIntent().getStringExtra("payToolType");
    String payToolCardNo = this.getIntent().getStringExtra("payToolCardNo");
    billNoType = this.getIntent().getStringExtra("billNoType");
    billNo = this.getIntent().getStringExtra("billNo");
    // 账单标题
    String billNoTitle = this.getIntent().getStringExtra("billNoTitle");

    String bankName = this.getIntent().getStringExtra("bankName");

    String bankCardType = this.getIntent().getStringExtra("bankCardType");

    // If no current order is set, the rows and the amount are left as laid out.
    order = PayWindowController.currentOrder;
    if (order != null) {
      // The lookup starts for every order before any row is filled, whatever the product id.
      queryOrderDetail(order);
      contentText1.setText(order.getOrderId());
      String productId = order.getProductId();
      // 只保留"/"之前的部分
      if (billNoTitle == null) {
        billNoTitle = "";
      }
      // Keeps only the text before the first slash, and a colon is then appended: "No./Card"
      // becomes "No.:" and a null title becomes ":". A title of just "/" splits into an empty
      // array, so the length check leaves it as "/" and the label reads "/:".
      if (billNoTitle.contains("/")) {
        String[] billNoTitleArray = billNoTitle.split("/");
        if (billNoTitleArray.length > 0) {
          billNoTitle = billNoTitleArray[0];
        }
      }
      String billNoTitle1 = billNoTitle + ":";
      // The first seven ids share one layout: row 3 shows billNo under the trimmed title, row 4
      // the buyer name and row 5 the total fee with the currency suffix. They differ only in the
      // row 2 text.
      if (productId.equals("1000000210")) {// 电费
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));

        // formatBillMonth can return an empty string, and then the text starts directly with the
        // product word.
        contentText2.setText(new StringBuilder(formatBillMonth()).append(getString(R.string.lal_electricity))
            .append(getString(R.string.bill)).toString());
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000209")) {// 水费
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));
        contentText2.setText(new StringBuilder(formatBillMonth()).append(getString(R.string.lal_water))
            .append(getString(R.string.bill)).toString());
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000211")) {// 燃气费
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));
        String insuranceFlag = this.getIntent().getStringExtra("insuranceFlag");
        LogUtils.log("insuranceFlag-->" + insuranceFlag);
        String insurance = "";
        // Only the exact flag "1" appends the premium text; null, empty or any other value leaves
        // the gas bill text unchanged.
        if (!TextUtils.isEmpty(insuranceFlag)) {
          if (insuranceFlag.equals("1")) {
            insurance = getString(R.string.premium_fee);
          }
        }
        contentText2.setText(new StringBuilder(formatBillMonth()).append(getString(R.string.lal_gas))
            .append(getString(R.string.bill)).append(insurance).toString());
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000206")) {// 手机账单
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));
        contentText2.setText(R.string.mobile_bill);
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000207")) {
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));
        contentText2.setText(R.string.net_tel);
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000208")) {// 电视缴费
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));
        contentText2.setText(R.string.tv);
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000205")) {// 手机充值
        titleText2.setText(getString(R.string.pay_type));
        titleText3.setText(billNoTitle1);
        titleText4.setText(getString(R.string.bill_org2));
        titleText5.setText(getString(R.string.order_amt1));
        contentText2.setText(R.string.mobile_refill);
        contentText3.setText(billNo);
        contentText4.setText(order.getBuyerName());
        // Only the content view of row 4 is hidden here, so its title still shows.
        contentText4.setVisibility(View.GONE);
        contentText5.setText(AppUtils.formatAmount(order.getOrderTotalFee()) + getString(R.string.yuan));
      } else if (productId.equals("1000000010")) {
        // These three ids only relabel row 2 and show the masked pay-tool card number there; the
        // other rows keep the text they have in the layout.
        titleText2.setText(getString(R.string.beneficiary1));
        contentText2.setText(AppUtils.maskCardNo(payToolCardNo));
      } else if (productId.equals("1000000012")) {
        titleText2.setText(getString(R.string.beneficiary1));
        contentText2.setText(AppUtils.maskCardNo(payToolCardNo));
      } else if (productId.equals("1000000013")) {
        titleText2.setText(getString(R.string.beneficiary1));
        contentText2.setText(AppUtils.maskCardNo(payToolCardNo));
      } else if (productId.equals("1000000204")) {
        // 缴费日期
        titleText2.setText(getString(R.string.pay_date));
        contentText2.setText(DateUtils.formatDate(order.getOrderCreateTime()));
        // 支付方式
        titleText3.setText(getString(R.string.pay_way));

        // Any value other than "01" or "02", or none, falls through to the bank name and
        // card-type/tail display.
        if ("01".equals(payToolType)) {
          // For "01" row 4 shows the card number as passed, unmasked; for "02" row 3 shows it
          // masked and row 4 unmasked.
          contentText3.setText(this.getResources().getString(R.string.pay_bao));
          contentText4.setText(payToolCardNo);

        } else if ("02".equals(payToolType)) {

          contentText3.setText(AppUtils.maskCardNo(payToolCardNo));
          contentText4.setText(payToolCardNo);
        } else {
          contentText3.setText(bankName);
          contentText4.setText(AppUtils.getCardTypeName(this, bankCardType) + "(尾号"
              + AppUtils.getCardTail(payToolCardNo)
              + ")");
          // This is the only branch that grays the row 4 text.
          contentText4.setTextColor(getResources().getColor(R.color.gray_light_text));
        }
      }
    }
    if (order == null) {
      return;
    }
    // The payable amount is the order total minus the selected coupon, clamped at zero: a total of
    // "5000" with a coupon of "6000" gives -1000, which is shown as "0". Both values must be
    // decimal integer strings, or Long.valueOf throws NumberFormatException.
    if (PayWindowController.selectedCoupon != null) {
      long realAmount = Long.valueOf(order.getOrderTotalFee())
          - Long.valueOf(PayWindowController.selectedCoupon.getAmount());
      String realAmountStr = "0";
      if (realAmount > 0) {
        realAmountStr = String.valueOf(realAmount);
      }
      realAmountText.setText(getString(R.string.rmb) + AppUtils.formatAmount(realAmountStr));
    } else {
      realAmountText.setText(getString(R.string.rmb) + AppUtils.formatAmount(order.getOrderTotalFee()));
    }

  }

  /**
   * 解析billMonth
   */
  private String formatBillMonth() {
    // Reads the "billMonth" extra as yyyyMM: "201903" gives 2019, the year word, 3 (parseInt drops
    // the leading zero), then the month word. A null or empty value, or one shorter than six
    // characters, yields "", and non-digit text in those positions throws NumberFormatException.
    String billMonth = "";
    String BillMonthTemp = this.getIntent().getStringExtra("billMonth");
    if (!TextUtils.isEmpty(BillMonthTemp) && BillMonthTemp.length() > 5) {
      int year = Integer.parseInt(BillMonthTemp.substring(0, 4));
      int month = Integer.parseInt(BillMonthTemp.substring(4, 6));
      billMonth = new StringBuilder().append(year).append(getString(R.string.year)).append(month)
          .append(getString(R.string.month)).toString();
    }
    return billMonth;
  }

  /**
   * 返回
   */
  private void handleBack() {
    // Reads the shared current order, not the field. The three ids matched here get a reminder
    // dialog, and every other id closes at once with RESULT_OK.
    OrderEntity order = PayWindowController.currentOrder;
    if (order != null) {
      String productId = order.getProductId();
      if (productId.equals("1000000210") || productId.equals("1000000209")
          || productId.equals("1000000211")) {
        showRemindDialog();
      } else {
        setResult(RESULT_OK);
        this.finish();
      }
    }
  }

  private void showRemindDialog() {
    // The dialog is anchored at titleText1 and its confirm button goes to a
    // FinishOnConfirmListener holding this activity; no result code is set on this path before the
    // dialog appears.
    AlertPopupDialog dialog = new AlertPopupDialog(this);
    dialog.setTitle(R.string.reminder);
    dialog.setMessage(R.string.pay_success_remind);
    dialog.setPositiveButton(R.string.positive, new FinishOnConfirmListener(this));
    dialog.showAt(titleText1);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 4 is KeyEvent.KEYCODE_BACK. The superclass is skipped for that key, so handleBack alone
    // decides whether the screen closes, and returning false reports the event as not consumed.
    if (keyCode == 4) {
      handleBack();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order matters: the views exist only after setContentView, and showOrderInfo writes into
    // the views that bindViews looks up.
    this.setContentView(R.layout.act_pay_success);
    bindViews();
    showOrderInfo();
  }

  @Override
  public void onClick(View v) {
    // The superclass sees every click first; only then are the two buttons handled here matched by
    // id.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_back:
        handleBack();
        break;
      case R.id.btnOpen:// 开通自动缴费
        // Forwards the bill number, product id, buyer id, buyer name and bill number type stored
        // by showOrderInfo, then finishes so this screen is not returned to.
        Intent intent = new Intent(this, ApplyAutoPayDetailActivity.class);
        intent.putExtra("KEY_BILL_NO", billNo);
        intent.putExtra("KEY_AUTOPAY_PROJECTID", order.getProductId());
        intent.putExtra("KEY_INIT_ORG_ID", order.getBuyerId());
        intent.putExtra("KEY_ORG_NAME", order.getBuyerName());
        intent.putExtra("KEY_BILL_NO_TYPE", billNoType);
        startActivity(intent);
        finish();
        break;
      default:
        break;
    }
  }
}
