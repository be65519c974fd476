/*
 * Queries available coupons for one bill and order, behind a coupon query dialog, with the result
 * delivered by CouponQueryResultCallback. It sends the app id, stored token, org number, bill
 * number, bill type, order number and email in that fixed order.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.AvailableCouponsTask;
import com.neusoft.ebpp.utils.AppUtils;

public class CouponQueryRequester extends BaseRequester {
    Context context;
    CouponListCallback listener5;

    public CouponQueryRequester(Context context) {
        this.context = context;
    }

    public void queryCoupons(String orgNo, String billNo, String billNoType, String orderNo, String emailAddress, CouponListCallback listener) {
        this.listener5 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context),
                orgNo, billNo, billNoType, orderNo, emailAddress};
        AvailableCouponsTask task = new AvailableCouponsTask(new CouponQueryResultCallback(this), context);
        // No cancel listener is given, so nothing here cancels the task when the dialog is
        // cancelled.
        showProgressDialog(context, context.getString(R.string.query_coupon), null);
        task.execute(params);
    }
}
