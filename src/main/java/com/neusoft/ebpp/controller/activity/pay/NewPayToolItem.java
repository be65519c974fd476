/*
 * The entry PayToolItemProvider adds when the tool supports FftCard. createView uses
 * createFftCardItem, and attach calls finishPayment, which clears all three selections, sets
 * fftCardSelected to true and finishes the activity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;

class NewPayToolItem implements PagerViewFactory {

	final PayToolItemProvider owner;

	NewPayToolItem(PayToolItemProvider owner) {
		this.owner = owner;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return PayToolItemFactory.createFftCardItem(parent);
	}

	@Override
	public void attach(Activity activity) {
		PayToolItemProvider.finishPayment(activity);
	}

}
