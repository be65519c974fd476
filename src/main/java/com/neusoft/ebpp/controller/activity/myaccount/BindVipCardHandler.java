/*
 * Query callback that ends the bind-card screen with RESULT_OK whenever any reply arrives; the
 * response itself is never read.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.app.Activity;

import com.neusoft.ebpp.model.action.QueryCallback2;
import com.neusoft.ebpp.model.net.JsonResponse;

class BindVipCardHandler implements QueryCallback2 {

    final BindVIPCardActivity activity;

    BindVipCardHandler(BindVIPCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse response) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
