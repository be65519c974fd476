/*
 * Applies a loaded coupon list to PayActivity. It shows the coupon area, enables coupons only for
 * a non-empty list, stores the list even when it is null, picks the best coupon and redraws the
 * coupon view.
 */
package com.neusoft.ebpp.controller.activity.pay;

import com.neusoft.ebpp.model.action.CouponListCallback;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

class CouponsLoadedCallback implements CouponListCallback {

	final PayActivity activity;

	CouponsLoadedCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCouponsLoaded(List<CouponEntity> coupons) {
		// 显示优惠卷View
		activity.setCouponVisible(true);
		// 判断当前是否含有优惠券
		if (coupons == null || coupons.isEmpty() || coupons.size() == 0) {
			activity.couponEnabled = false;
		} else {
			activity.couponEnabled = true;
		}

		activity.couponList = coupons;
		activity.selectBestCoupon(coupons);
		activity.refreshCouponView();
	}

}
