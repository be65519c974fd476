/*
 * Orders coupons by CouponListFragment.couponSortIndex, lowest first. The ranks are 0 to 3, so
 * subtracting them cannot overflow.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.Comparator;

class CouponComparator implements Comparator<CouponEntity> {

	final CouponListFragment fragment;

	CouponComparator(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(CouponEntity lhs, CouponEntity rhs) {
		return fragment.couponSortIndex(lhs) - fragment.couponSortIndex(rhs);
	}
}
