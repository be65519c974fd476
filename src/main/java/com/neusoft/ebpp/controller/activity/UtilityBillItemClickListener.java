/*
 * Opens the pay bill screen for one organisation row from a bill search. The bill number comes
 * from the value saved on the search screen. Product, organisation name and id come from the row's
 * map.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.view.View;

import com.neusoft.ebpp.R;

import java.util.HashMap;

class UtilityBillItemClickListener implements View.OnClickListener {
	private final HashMap billInfo;
	final SearchUtilityBillActivity searchUtilityBillActivity;

	UtilityBillItemClickListener(
			SearchUtilityBillActivity searchUtilityBillActivity,
			HashMap hashMap) {
		this.searchUtilityBillActivity = searchUtilityBillActivity;
		this.billInfo = hashMap;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.searchUtilityBillActivity,
				PayBillActivity.class);
		intent.putExtra("billNo", this.searchUtilityBillActivity.billNo);
		// Map values are cast to String, so a missing key gives a null extra. Unlike the search
		// button path, no bill number type or refresh flag is added.
		intent.putExtra("product", (String) this.billInfo.get("product"));
		intent.putExtra("orgName", (String) this.billInfo.get("orgName"));
		intent.putExtra("orgId", (String) this.billInfo.get("orgId"));
		intent.putExtra("billNoTypeName",
				this.searchUtilityBillActivity
						.getString(R.string.label_bill_no));
		this.searchUtilityBillActivity.startActivity(intent);
	}
}
