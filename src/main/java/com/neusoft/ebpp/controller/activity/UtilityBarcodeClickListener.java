/*
 * Click handler for one org entry in a scanned-barcode result. It opens the bill payment screen
 * with the activity's current barcode, the product, org name and org id from the params map, and a
 * barcode type label.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.view.View;

import com.neusoft.ebpp.R;

import java.util.HashMap;

/**
 * 在点击条码转缴费条目后的响应监听器。
 *
 */
class UtilityBarcodeClickListener implements View.OnClickListener{

	final UtilityQRCodeActivity activity;
	private final HashMap<String, String> params;
	/**
	 * 访问调用活动，并且缓存用于启动缴费页面的参数。
	 * 
	 * @param activity 扫描条码活动。
	 * @param params 用于启动缴费页面的组装参数。
	 */
	UtilityBarcodeClickListener(UtilityQRCodeActivity activity, HashMap<String, String> params){
		this.activity = activity;
		this.params = params;
	}
	
	/**
	 * 点击条目后的启动缴费页面的响应方法。
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PayBillActivity.class);
		intent.putExtra("barCode", activity.barCode);
		// Keys missing from params give null extras.
		intent.putExtra("product", params.get("product"));
		intent.putExtra("orgName", params.get("orgName"));
		intent.putExtra("orgId", params.get("orgId"));
		intent.putExtra("billNoTypeName", activity.getString(R.string.barcode));
		activity.startActivity(intent);
	}

}
