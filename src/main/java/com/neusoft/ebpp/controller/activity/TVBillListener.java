/*
 * Handles a single bill search result for the TV screen. A found bill opens the payment screen. A
 * null result shows the no-bill dialog and hides the keyboard.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.BillSearchCallback;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 从账单查询的响应监听器。
 *
 */
class TVBillListener implements BillSearchCallback{
	
	final TVActivity activity;
	/**
	 * 构造函数。指定电视活动。
	 * @param activity 电视活动。
	 */
	TVBillListener(TVActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 从账单查询的响应。
	 */
	@Override
	public void onSuccess(BillEntity bill) {
		//当结果不为null的时候，直接开始支付账单页面。
		if(bill != null){
			Intent intent = new Intent(activity, PayBillActivity.class);
			intent.putExtra("product", "1000000208");
			// Unlike the list path, the typed number goes as barCode and the selected org's id is
			// added. orgIndex must point into orgs, or the get call throws.
			intent.putExtra("barCode", activity.phoneEdit.getText().toString());
			intent.putExtra("orgName", activity.orgText.getText().toString());
			intent.putExtra("billNoTypeName", activity.billTypeText.getText().toString());
			intent.putExtra("orgId", ((OrgEntity) activity.orgs.get(activity.orgIndex)).getOrgId());
			activity.startActivity(intent);
		}else{
			activity.showNoBillDialog(activity.searchButton);
			AppUtils.hideSoftInput(activity, activity.phoneEdit);
		}
	}
}
