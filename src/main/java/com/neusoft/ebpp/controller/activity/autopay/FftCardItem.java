/*
 * Pager item that shows one FftCard with the VIP card layout and, when attached, ends payment
 * selection with that card.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.FftCard;

class FftCardItem implements PagerViewFactory {
	
	final PayToolManager owner;

	FftCardItem(PayToolManager payToolManager, FftCard card) {
		this.owner = payToolManager;
		this.card = card;
	}
	
	FftCard card;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {

		return PayToolItemFactory.createVipCardItem(container, card);
	}

	@Override
	public void attach(Activity activity) {
		// With a non-null card, fftCardSelected becomes false; the other two selections are
		// cleared.
		PayToolManager.finishWithFftCard(activity, card);
	}
}
