/*
 * Shows the outcome of one automatic charge. The icon and visible rows are set at once from the
 * success extra. The charge is then queried by its sequence number, and AutopayChargeSuccessBinder
 * receives this activity to fill the text fields when the answer arrives. The back button only
 * finishes the screen.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.model.action.QueryBillAction;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;

/**
 * 自动缴费成功信息页面
 * 
 */
public class AutopayChargeSuccessActivity extends TitleBarActivity implements View.OnClickListener {

	private ImageView statusIcon;

	/**
	 * These views and the data fields are package-private, so classes in this package, such as the
	 * binder, can reach them.
	 */
	TextView billNameView;// 账单名称

	TextView orderIdView;// 缴费订单号

	TextView orderAmtView;// 交费金额

	TextView billOrgView;// 收费机构名称

	TextView billTypeView;// 账单类型

	TextView billNoView;// 账单号

	TextView chargeDateView;// 缴费日期

	TextView bankNameView;// 缴费渠道

	TextView cardNoView;// 缴费卡号

	private Button backButton;

	private String seqNo;

	AutopayBillEntity bill;

	boolean success;
	
	private QueryBillAction chargeQuery;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_autopay_charge_success);
		bindViews();
		loadChargeStatus();
	}

	/**
	 * 关联布局
	 */
	private void bindViews() {
		statusIcon = (ImageView) findViewById(R.id.ivIcon);
		billNameView = (TextView) findViewById(R.id.tvBillName);
		orderIdView = (TextView) findViewById(R.id.tvOrderId);
		orderAmtView = (TextView) findViewById(R.id.tvOrderAmt);
		billOrgView = (TextView) findViewById(R.id.tvBillOrg);
		billTypeView = (TextView) findViewById(R.id.tvBillTypeName);
		billNoView = (TextView) findViewById(R.id.tvBillNo);
		chargeDateView = (TextView) findViewById(R.id.tvChargeDate);
		bankNameView = (TextView) findViewById(R.id.tvBankName);
		cardNoView = (TextView) findViewById(R.id.tvCardNo);
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
	}

	/**
	 * 加载界面
	 */
	private void loadChargeStatus() {
		seqNo = getIntent().getStringExtra("seqNo");
		// Defaults to true when the extra is missing; UnsuccessAutopayBillActivity passes false.
		success = getIntent().getBooleanExtra("success", true);
		if (success) {// 成功
			statusIcon.setBackgroundResource(R.drawable.autopay_charge_success);
			findViewById(R.id.layout_charge_date).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_charge_way).setVisibility(View.VISIBLE);
		} else {// 失败
			statusIcon.setBackgroundResource(R.drawable.autopay_charge_unsuccess);
			findViewById(R.id.layout_charge_date).setVisibility(View.GONE);
			findViewById(R.id.layout_charge_way).setVisibility(View.GONE);
		}
	    // The query action is created once and reused if this method runs again.
	    if (chargeQuery == null) {
	    	chargeQuery =  new QueryBillAction(this);
	    }

		// seqNo is null when the extra is absent and is passed on as it is.
		chargeQuery.queryBill(seqNo, new AutopayChargeSuccessBinder(this));
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}

}
