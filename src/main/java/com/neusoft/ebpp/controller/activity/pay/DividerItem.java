/*
 * A spacer entry for the pay-tool list. createView builds a plain View with the list_item_normal
 * background from the owner's context, ignoring the inflater. attach is empty, so it records no
 * choice and finishes nothing.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;

class DividerItem implements PagerViewFactory {

	final PayToolItemProvider owner;

	DividerItem(PayToolItemProvider owner) {
		this.owner = owner;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		View v = new View(owner.context);
		v.setBackgroundResource(R.drawable.list_item_normal);
		return v;
	}

	@Override
	public void attach(Activity activity) {
		// Do nothing
	}

}
