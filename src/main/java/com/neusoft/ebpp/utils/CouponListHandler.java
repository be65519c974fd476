/*
 * Callback for a loaded coupon list: the list is stored on the pay window controller, the best
 * coupon is chosen from it, and then the coupon view is refreshed.
 */
package com.neusoft.ebpp.utils;

import com.neusoft.ebpp.model.action.CouponListCallback;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

class CouponListHandler implements CouponListCallback {
    final PayWindowController controller;

    CouponListHandler(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onCouponsLoaded(List<CouponEntity> coupons) {
        // The list is kept on the controller before the choice and the refresh run.
        controller.couponList = coupons;
        controller.chooseBestCoupon(coupons);
        controller.refreshCouponView();
    }
}
