/*
 * Handles the TV arrears bill list. A null or empty list shows the no-bill dialog and hides the
 * keyboard. Any bills open the bill payment screen, with fields taken from the TV form.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.BillListCallback;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

/**
 * 查询电视欠费账单列表后的响应监听器。
 *
 */
class TVBillListListener implements BillListCallback{

	final TVActivity activity;
	/**
	 * 构造函数。指定电视活动。
	 * @param activity 电视活动。
	 */
	TVBillListListener(TVActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 查询到欠费列表后的响应。有账单时将开启账单支付页面，否则提示没有账单。
	 */
	@Override
	public void onBillsLoaded(List<BillEntity> bills) {
		if(bills == null || bills.isEmpty()){
			activity.showNoBillDialog(activity.searchButton);
			AppUtils.hideSoftInput(activity, activity.phoneEdit);
		}else{
			Intent intent = new Intent(activity, PayBillActivity.class);
			// The bills themselves are not passed. The payment screen gets the typed number as
			// billNo, along with the chosen org and bill-type labels.
			intent.putExtra("product", "1000000208");
			intent.putExtra("billNo", activity.phoneEdit.getText().toString());
			intent.putExtra("orgName", activity.orgText.getText().toString());
			intent.putExtra("billNoTypeName", activity.billTypeText.getText().toString());
			activity.startActivity(intent);
		}
	}
}
