/*
 * Fetches an order for a bill, car or account and then opens PayActivity with it. Each query or
 * submit method starts a request whose callback holds this controller. The callback writes the
 * order field and calls startPay, which packs the order and the bill fields saved here into an
 * Intent. Only some methods set those fields and nothing clears them, so values from an earlier
 * call on the same instance are sent along too.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.service.action.AccountQueryTask;
import com.neusoft.ebpp.model.action.BankPayTask;
import com.neusoft.ebpp.model.action.CarFeeTask;
import com.neusoft.ebpp.model.action.CreateOrderRequest;
import com.neusoft.ebpp.model.action.SubmitOrderRequest;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class PayFlowController {
	
	private Activity activity;
	OrderEntity order;
	
	/**
	 * These start as null. Only queryByBillNo, queryByTool and submitPayment assign any of these
	 * three.
	 */
	private String billNo;
	private String billMonth;
	private String qryType;
	/**
	 * payToolType, payToolCardNo, bankName and bankCardType are never assigned in this class, so
	 * startPay always sends them as empty strings.
	 */
	private String payToolType = "";
	private String payToolCardNo = "";
	private String bankName = "";
	private String billNoTitle = "";
	private String bankCardType = "";
	private String insuranceFlag = "";
	private String extraInfo = "";
	private String billNoType = "";

	public PayFlowController(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * A null order shows the havenot_order message and starts nothing. Otherwise the activity is
	 * stored in the static PayActivity.currentActivity, which PaySuccessCallback later uses to
	 * open the success screen, and PayActivity starts for result with request code 0.
	 */
	final void startPay(OrderEntity entity) {
		if (entity == null) {
			AppUtils.showMessage(activity, R.string.havenot_order);
		} else {
			Intent intent = new Intent(activity, PayActivity.class);
			PayActivity.currentActivity = activity;
			intent.putExtra(PayActivity.EXTRA_ORDER_ENTITY, entity);
			intent.putExtra("billNo", this.billNo);
			intent.putExtra("billMonth", this.billMonth);
			intent.putExtra("qryType", this.qryType);
			intent.putExtra("payToolType", this.payToolType);
			intent.putExtra("payToolCardNo", this.payToolCardNo);
			intent.putExtra("bankName", this.bankName);
			intent.putExtra("billNoTitle", this.billNoTitle);
			intent.putExtra("bankCardType", this.bankCardType);
			intent.putExtra("insuranceFlag", this.insuranceFlag);
			intent.putExtra("billNoType", this.billNoType);
			activity.startActivityForResult(intent, 0);
		}
	}

	/** 按车辆信息查询订单 成功后跳转到支付页面（PayActivity） */
	public void queryByCar(CarInfoEntity carInfo, long mobile, String custno) {
		// Sets no bill fields, so PayActivity receives whatever values earlier calls left.
		CarFeeTask task = new CarFeeTask(activity);
		task.query(carInfo, mobile, custno, new CarOrderCallback(this));
	}

	/** 查询订单 成功后跳转到支付页面（PayActivity） */
	public void queryByAccount(String authPayToolGrp, String paySys,
			String payToolID, String corpCode) {
		AccountQueryTask task = new AccountQueryTask(activity);
		task.query(authPayToolGrp, paySys, payToolID, corpCode, new OrderLoadedCallback(this));
	}

	/** 账户充值查询订单（产品、商户、商户名称、账号、金额） 成功后跳转到支付页面（PayActivity） */
	public void queryByAccount(String productId, String billOrg,
			String billOrgName, String accountId, String amount) {
		AccountQueryTask task = new AccountQueryTask(activity);
		task.query(productId, billOrg, billOrgName, accountId, amount, new OrderLoadedCallback(this));
	}

	/**
	 * 根据账单号查询订单 成功后跳转到支付页面（PayActivity）
	 * 
	 */
	public void queryByBillNo(String custno, String paySys,
			String deptNoTitle, String billNo, String billMonth) {
		// billMonth is sent with the request but not stored, so startPay passes the value left by
		// submitPayment, or null.
		this.billNo = billNo;
		this.billNoTitle = deptNoTitle;
		SubmitOrderRequest request = new SubmitOrderRequest(this.activity);
		request.submitOrder(custno, paySys, deptNoTitle, billNo, billMonth,
				new BillOrderCallback(this));
	}

	/**
	 * 根据账单号查询订单 成功后跳转到支付页面（PayActivity）
	 * 
	 */
	public void queryByTool(String billNo, String paySys, String bankCode,
			String userAuth, String mobile, String deptNoTitle) {
		this.billNo = billNo;
		this.billNoTitle = deptNoTitle;
		BankPayTask task = new BankPayTask(activity);
		task.pay(billNo, paySys, bankCode, userAuth, mobile,
				new BankOrderCallback(this));
	}

	public void submitPayment(String paySys, String qryType, String userAuth,
			String vouNo, String bankCode, String billType, String billMonth,
			String deptNo, String deptName, String currencyID, String amount,
			String deptNoTitle, String insuranceFlag) {
		this.billMonth = billMonth;
		this.qryType = qryType;
		this.billNoTitle = deptNoTitle;
		this.insuranceFlag = insuranceFlag;
		this.billNoType = billType;
		// qryType 为 "00" 时使用 vouNo 作为账单号，否则使用 bankCode
		if (qryType.equals("00")) {
			this.billNo = vouNo;
		} else {
			this.billNo = bankCode;
		}
		CreateOrderRequest request = new CreateOrderRequest(this.activity);
		request.createOrder(paySys, qryType, userAuth, vouNo, bankCode,
				billType, billMonth, deptNo, deptName, currencyID, amount,
				deptNoTitle, new ToolOrderCallback(this));
	}
}
