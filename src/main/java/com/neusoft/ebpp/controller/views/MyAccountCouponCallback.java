/*
 * Saves the "coupon" list of a successful response on the account pager view and refreshes its
 * coupon count; a null or unsuccessful response returns early and leaves the earlier coupons
 * untouched.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.model.action.CouponListResultListener;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

class MyAccountCouponCallback implements CouponListResultListener {
    final MyAccountPagerView pagerView;

    MyAccountCouponCallback(MyAccountPagerView myAccountPagerView) {
        this.pagerView = myAccountPagerView;
    }

    @Override
    public void onResult(JsonResponse response) {
        if (response == null || !response.isSuccess()) {
            return;
        }
        this.pagerView.coupons = response.getList("coupon", new CouponEntity());
        this.pagerView.updateCouponCount();
    }
}
