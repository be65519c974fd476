/*
 * Builds the coupon row of the account section, titled with the coupon label and showing how many
 * coupons have status "01".
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

class CouponSectionView implements PagerViewFactory {

    CouponSectionView(AutopayAccountHost owner) {

        this.owner = owner;
    }

    final AutopayAccountHost owner;
    List<CouponEntity> coupons;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Context context = parent.getContext();
        String title = context.getString(R.string.autopay_coupon);
        String couponTotal = "";
        // With no list, the count text stays empty; an empty list gives "0" plus the piece label.
        // For example, three coupons, two with status "01", give "2" followed by the piece label.
        if (coupons != null) {
            int counter = 0;
            for (CouponEntity entity : coupons) {
                if ("01".equals(entity.getStatus())) {
                    counter++;
                }
            }
            couponTotal = counter + context.getString(R.string.piece);
        }

        return PayToolItemFactory.createItem(inflater, parent, title, couponTotal, true);
    }

    @Override
    public void attach(final Activity activity) {

    }
}
