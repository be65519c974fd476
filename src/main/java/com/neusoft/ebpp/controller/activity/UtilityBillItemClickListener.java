package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.view.View;

import com.neusoft.ebpp.R;

import java.util.HashMap;

class UtilityBillItemClickListener implements View.OnClickListener {
	private final HashMap billInfo;
	final SearchUtilityBillActivity searchUtilityBillActivity;

	UtilityBillItemClickListener(
			SearchUtilityBillActivity paramSearchUtilityBillActivity,
			HashMap paramHashMap) {
		this.searchUtilityBillActivity = paramSearchUtilityBillActivity;
		this.billInfo = paramHashMap;
	}

	/**
	 * Opens payment for the chosen org using the bill number saved by the last search, not the
	 * current text of the field.
	 */
	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(this.searchUtilityBillActivity,
				PayBillActivity.class);
		localIntent.putExtra("billNo", this.searchUtilityBillActivity.billNo);
		localIntent.putExtra("product", (String) this.billInfo.get("product"));
		localIntent.putExtra("orgName", (String) this.billInfo.get("orgName"));
		localIntent.putExtra("orgId", (String) this.billInfo.get("orgId"));
		localIntent.putExtra("billNoTypeName",
				this.searchUtilityBillActivity
						.getString(R.string.label_bill_no));
		this.searchUtilityBillActivity.startActivity(localIntent);
	}
}
