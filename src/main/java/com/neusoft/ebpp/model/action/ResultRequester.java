/*
 * Queries a result for one order number by running a banner list task with the app id and order
 * number. No token is sent and no progress dialog is shown.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.BannerListTask;
import com.neusoft.ebpp.utils.AppUtils;

public class ResultRequester extends BaseRequester {
    Context context;

    public ResultRequester(Context context) {
        this.context = context;
    }

    public void queryResult(String orderNo, ResultCallback callback) {
        new BannerListTask(context, new ResultRequestCallback(this, callback)).execute(new String[]{AppUtils.getAppId(), orderNo});
    }
}
