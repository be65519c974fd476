/*
 * Pager item that shows one bank card and, when attached, ends payment selection with that card,
 * which PayToolManager also saves as a history card through PayActivity.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.BankCard;

class BankCardItem implements PagerViewFactory {
	
	final PayToolManager owner;

	public BankCardItem(PayToolManager payToolManager, BankCard card) {
		this.owner = payToolManager;

		this.card = card;
	}
	
	private BankCard card;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {

		return PayToolItemFactory.createBankCardItem(container, card);
	}

	@Override
	public void attach(Activity activity) {

		// Clears the Ffb and FftCard selections and sets fftCardSelected to false.
		PayToolManager.finishWithBankCard(activity, card);
	}
}
