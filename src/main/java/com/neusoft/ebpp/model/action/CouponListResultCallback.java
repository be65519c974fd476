/*
 * Dismisses any progress dialog, then forwards the coupon list reply to the owner's listener only
 * when the inherited checkResponse accepts it. Rejected replies never reach the listener.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PostRequestListener;

class CouponListResultCallback implements PostRequestListener {
    final CouponListRequester owner;

    CouponListResultCallback(CouponListRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JsonResponse response) {
        this.owner.dismissProgress();
        if(this.owner.checkResponse(this.owner.context, response) && this.owner.listener9 != null) {
            this.owner.listener9.onResult(response);
        }

    }
}
