/*
 * On success, hides the keyboard, saves the bill number field's text as the screen's bill number,
 * shows the more layout and runs the bill search.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.model.action.SuccessListener;
import com.neusoft.ebpp.utils.AppUtils;

class SearchUtilityBillCallback implements SuccessListener {
	final SearchUtilityBillActivity searchUtilityBillActivity;

	SearchUtilityBillCallback(
			SearchUtilityBillActivity searchUtilityBillActivity) {
		this.searchUtilityBillActivity = searchUtilityBillActivity;
	}

	@Override
	public void onDone() {
		AppUtils.hideSoftInput(this.searchUtilityBillActivity, this.searchUtilityBillActivity.billNoEdit);
		// billNo is saved before searchBills runs. Later item clicks read this saved value rather
		// than the field, so edits made after the search do not reach them.
		this.searchUtilityBillActivity.billNo = this.searchUtilityBillActivity.billNoEdit.getText()
				.toString();
		this.searchUtilityBillActivity.moreLayout.setVisibility(View.VISIBLE);
		this.searchUtilityBillActivity.searchBills();
	}
}
