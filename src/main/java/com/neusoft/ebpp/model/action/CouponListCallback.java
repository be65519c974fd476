/*
 * Receives coupons parsed from a successful available-coupons reply only.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

public interface CouponListCallback {
    void onCouponsLoaded(List<CouponEntity> coupons);
}
