/*
 * A list entry for the Ffb balance of a pay tool, and createView draws it from payTool.getFfb().
 * attach reads the "userAuth" preference. Unless that value is exactly "true", it starts the Ffb
 * authorization check with request code 602. Otherwise it records the Ffb as the choice and
 * finishes the activity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.BankCardAuthHelper;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.model.session.AppPreferences;

class FfbItem implements PagerViewFactory {

	final PayToolItemProvider owner;
	private View view;
	private PayTool payTool;

	public FfbItem(PayToolItemProvider owner, PayTool payTool) {
		this.owner = owner;
		this.payTool = payTool;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return PayToolItemFactory.createBaoItem(parent, payTool.getFfb());
	}

	@Override
	public void attach(Activity activity) {
		// 检查是否已认证过
		String userName = AppPreferences.getInstance().getStringValue(activity, "userAuth");
		// 未实名认证过
		if (!userName.equals("true")) {
			BankCardAuthHelper.checkFfbAuth(602, activity);
		} else {
			// The Ffb comes from the static PayActivity.selectedPayTool, not from this item's
			// payTool field, so it follows whichever tool is selected when attach runs.
			PayToolItemProvider.finishWithFfb(activity, PayActivity.selectedPayTool.getFfb());
		}
	}

}
