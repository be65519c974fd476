/*
 * Handles the coupon list response from a refresh. On success it replaces the fragment's coupons,
 * returns a copy to the host activity as its RESULT_OK result, then re-sorts the list and hands it
 * to the adapter. The refresh indicator is cancelled on both success and failure.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.ebpp.model.action.CouponListResultListener;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

class CouponFetchCallback implements CouponListResultListener {

	final CouponListFragment fragment;

	CouponFetchCallback(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(JsonResponse jsonResponse) {
		if (jsonResponse != null && jsonResponse.isSuccess()) {
			fragment.coupons = jsonResponse.getList("coupon", new CouponEntity());
            Intent intent = new Intent();
            // The extra holds a new ArrayList built before sortCoupons runs, so the returned
            // result keeps the order in which the response listed the coupons.
            intent.putParcelableArrayListExtra(CouponListFragment.EXTRA_DATA, new ArrayList<CouponEntity>(fragment.coupons));
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
			fragment.sortCoupons();
			fragment.adapter.setCoupons(fragment.coupons);
        }
		fragment.couponListView.cancelRefresh();
	}
}
