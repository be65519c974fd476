/*
 * Pager item that shows the bind-new-card tile and, when attached, starts the bank card
 * authorization check instead of finishing selection.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.BankCardAuthHelper;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;

class NewCardItem implements PagerViewFactory {
	
	final PayToolManager owner;

	NewCardItem(PayToolManager payToolManager) {
		this.owner = payToolManager;
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {

		return PayToolItemFactory.createBindNewCardItem(container);
	}

	@Override
	public void attach(Activity activity) {

		// Passes the same value as PayToolManager.REQUEST_CODE_ADD_CARD.
		BankCardAuthHelper.checkCardAuth(10086, activity);
	}
}
