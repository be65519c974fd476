/*
 * Handles the search button for a bill number typed under a chosen organisation. An empty field
 * gets an error and focus, and nothing is started. Otherwise the pay bill screen opens with the
 * bill number, the organisation's product, name and id, a bill number type and its label, and the
 * refresh flag set.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.OrgEntity;

class SearchBillNoClickListener implements View.OnClickListener {
	private final OrgEntity org;
	final SearchUtilityBillActivity searchUtilityBillActivity;

	SearchBillNoClickListener(
			SearchUtilityBillActivity searchUtilityBillActivity,
			OrgEntity orgEntity) {
		this.searchUtilityBillActivity = searchUtilityBillActivity;
		this.org = orgEntity;
	}

	@Override
	public void onClick(View view) {
		// Only a zero-length entry is rejected, because the text is not trimmed before the check.
		if (TextUtils.isEmpty(this.searchUtilityBillActivity.billNoEdit
				.getText().toString())) {
			this.searchUtilityBillActivity.billNoEdit
					.setError(this.searchUtilityBillActivity
							.getString(R.string.ple_input_bill_no));
			this.searchUtilityBillActivity.billNoEdit.requestFocus();
		} else {
			Intent intent = new Intent(this.searchUtilityBillActivity,
					PayBillActivity.class);
			intent.putExtra("billNo",
					this.searchUtilityBillActivity.billNoEdit.getText()
							.toString());
			intent.putExtra("product", this.org.getProductId());
			intent.putExtra("orgName", this.org.getOrgName());
			intent.putExtra("orgId", this.org.getOrgId());
			// Fixed bill number type "3" marks a bill-number lookup together with the refresh
			// flag.
			intent.putExtra("billNoType", "3");
			intent.putExtra("billNoTypeName",
					this.searchUtilityBillActivity
							.getString(R.string.label_bill_no));
			// Only this path sets KEY_IS_REFRESH. Item clicks from the result list open the same
			// screen without it.
			intent.putExtra(PayBillActivity.KEY_IS_REFRESH, true);
			this.searchUtilityBillActivity.startActivity(intent);
		}
	}
}
