/*
 * Pager item that draws a plain separator view and does nothing when attached.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;

class SeparatorItem implements PagerViewFactory {
	
	final PayToolManager owner;

	SeparatorItem(PayToolManager payToolManager) {
		this.owner = payToolManager;
	}

	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {

		// 分割线
		View line = new View(owner.context);
		// The view uses the manager's constructor context rather than the container's, and its
		// look comes only from the list_item_normal background.
		line.setBackgroundResource(R.drawable.list_item_normal);

		return line;
	}

	@Override
	public void attach(Activity activity) {
	}
}
