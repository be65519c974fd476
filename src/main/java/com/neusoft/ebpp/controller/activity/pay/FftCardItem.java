/*
 * A list entry for one card from the selected pay tool's FftCard list. createView draws it with
 * createVipCardItem. attach records that card through finishWithFftCard, which clears the Ffb and
 * bank-card selections and finishes the activity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.FftCard;

class FftCardItem implements PagerViewFactory {

	final PayToolItemProvider owner;
	FftCard fftCard;

	FftCardItem(PayToolItemProvider owner, FftCard fftCard) {
		this.owner = owner;
		this.fftCard = fftCard;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return PayToolItemFactory.createVipCardItem(parent, fftCard);
	}

	@Override
	public void attach(Activity activity) {
		PayToolItemProvider.finishWithFftCard(activity, fftCard);
	}
}
