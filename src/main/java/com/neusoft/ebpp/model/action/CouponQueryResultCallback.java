/*
 * Handles the available-coupons reply. It dismisses the progress dialog first, then on success
 * parses the coupon field into CouponEntity items for the listener. Otherwise it reports the
 * failure through token-expiry handling, the server message or the request-failed text.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.AvailableCouponsCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class CouponQueryResultCallback implements AvailableCouponsCallback {
    final CouponQueryRequester owner;

    CouponQueryResultCallback(CouponQueryRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject json) {
        // Dismissed before anything else, so the dialog closes even if parsing or the listener
        // throws.
        this.owner.dismissProgress();
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(response.isSuccess()) {
                ArrayList coupons = response.getNonEmptyList("coupon", new CouponEntity());
                if(this.owner.listener5 != null) {
                    this.owner.listener5.onCouponsLoaded(coupons);
                }
            } else if(response.isRetryCode()) {
                this.owner.handleTokenExpired(this.owner.context);
            } else {
                Toast.makeText(this.owner.context, response.getReturnMessage(), 0).show();
            }
        } else {
            Toast.makeText(this.owner.context, R.string.request_faild, 1).show();
        }

    }
}
