/*
 * A list entry that offers to bind a new bank card. createView draws the bind row. attach starts
 * BankCardAuthHelper.checkCardAuth with PayToolItemProvider.BIND_CARD_REQUEST as the request code
 * instead of recording a selection.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.BankCardAuthHelper;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;

class BindCardItem implements PagerViewFactory {

	final PayToolItemProvider owner;

	BindCardItem(PayToolItemProvider owner) {
		this.owner = owner;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return PayToolItemFactory.createBindNewCardItem(parent);
	}

	@Override
	public void attach(Activity activity) {
		BankCardAuthHelper.checkCardAuth(
				PayToolItemProvider.BIND_CARD_REQUEST, activity);
	}

}
