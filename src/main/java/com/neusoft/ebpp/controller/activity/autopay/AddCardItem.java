/*
 * Pager item that shows the add-card tile built by PayToolItemFactory and, when attached, ends
 * payment selection with no tool chosen.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;

class AddCardItem implements PagerViewFactory {
	
	final PayToolManager owner;

	AddCardItem(PayToolManager owner) {
		this.owner = owner;
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {

		return PayToolItemFactory.createFftCardItem(container);
	}

	@Override
	public void attach(Activity activity) {

		// finishPay passes three nulls, so PayActivity.fftCardSelected ends up true.
		PayToolManager.finishPay(activity);
	}
}
