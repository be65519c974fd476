/*
 * Starts a coupon reload whenever the list view reports a pull-to-refresh.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.controller.views.BillChangeListener;

class CouponRefreshListener implements BillChangeListener {

	final CouponListFragment fragment;

	CouponRefreshListener(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refreshCoupons();
	}
}
