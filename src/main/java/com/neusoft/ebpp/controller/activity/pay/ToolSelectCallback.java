/*
 * Handles a loaded pay tool, ignoring a null one. Otherwise the tool becomes
 * PayActivity.selectedPayTool. Depending on openToolList, it then either opens
 * NewPayToolsListActivity with request code 701, or applies the tool to the activity and refreshes
 * its view.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.content.Intent;

import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.entity.PayTool;

class ToolSelectCallback implements PayToolListener {
	final PayActivity activity;
	private final boolean openToolList;

	ToolSelectCallback(PayActivity activity, boolean openToolList) {
		this.activity = activity;
		this.openToolList = openToolList;
	}

	@Override
	public void onPayTool(PayTool payTool) {
		if (payTool != null) {
			PayActivity.selectedPayTool = payTool;
			if (this.openToolList) {
				Intent intent = new Intent(activity, NewPayToolsListActivity.class);
				activity.startActivityForResult(intent, 701);
			} else {
				activity.applyPayTool(payTool);
				activity.refreshPayToolView();
			}
		}
	}
}
