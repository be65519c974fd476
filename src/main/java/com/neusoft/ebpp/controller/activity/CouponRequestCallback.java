/*
 * Ends the list's refreshing state when the coupon request fails; the error message is not shown.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.base.RequestErrorListener;

class CouponRequestCallback implements RequestErrorListener {

	final CouponListFragment fragment;

	CouponRequestCallback(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(BaseRequester requester, String message) {
		fragment.couponListView.cancelRefresh();
	}
}
