/*
 * Posts to the v1/listCouponsByUserId endpoint, optionally filtered by disterId, and passes the
 * checked reply to a CouponListResultListener. The two shorter overloads default to no progress
 * dialog and no filter.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PostRequestTask;

import java.util.TreeMap;

public class CouponListRequester extends BaseRequester {
    Context context;
    CouponListResultListener listener9;

    public CouponListRequester(Context context) {
        this.context = context;
    }

    public void loadCoupons(CouponListResultListener listener) {
        this.loadCoupons(false, listener);
    }

    public void loadCoupons(boolean showProgress, CouponListResultListener listener) {
        this.loadCoupons(showProgress, null, listener);
    }

    public void loadCoupons(boolean showProgress, String disterId, CouponListResultListener listener) {
        this.listener9 = listener;
        PostRequestTask task = new PostRequestTask(this.context, new CouponListResultCallback(this), "v1/listCouponsByUserId");
        // The key is added only when present, so a null disterId sends an empty parameter map; the
        // TreeMap keeps any keys sorted.
        TreeMap params = new TreeMap();
        if(disterId != null) {
            params.put("disterId", disterId);
        }

        task.execute(new TreeMap[]{params});
        // The dialog opens after execute and gets no cancel listener, so nothing here cancels the
        // task if the dialog is cancelled.
        if(showProgress) {
            showProgressDialog(this.context, this.context.getString(R.string.progress_loading), null);
        }

    }
}
