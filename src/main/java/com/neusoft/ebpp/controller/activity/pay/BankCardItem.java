/*
 * A pay-tool list entry for one saved bank card. createView draws the card row through
 * PayToolItemFactory, and attach records that card as the choice through
 * PayToolItemProvider.finishWithBankCard, which also finishes the given activity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.BankCard;

class BankCardItem implements PagerViewFactory {

	final PayToolItemProvider owner;
	private BankCard bankCard;

	public BankCardItem(PayToolItemProvider owner, BankCard bankCard) {
		this.owner = owner;
		this.bankCard = bankCard;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return PayToolItemFactory.createBankCardItem(parent, bankCard);
	}

	@Override
	public void attach(Activity activity) {
		PayToolItemProvider.finishWithBankCard(activity, this.bankCard);
	}

}
