/*
 * Queries details for a card number by running a RemoveFftVipCardTask. The listener is held by
 * DetailHandler rather than by this request.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.RemoveFftVipCardTask;
import com.neusoft.ebpp.utils.AppUtils;

public class DetailRequest extends BaseRequester {

    Context context;

    public DetailRequest(Context context) {
        this.context = context;
    }

    public void queryDetail(String cardNo, final DetailListener listener) {

        RemoveFftVipCardTask task = new RemoveFftVipCardTask(context, new DetailHandler(this, listener));
        // Shows the dialog with an empty message; cancelling it stops the task.
        showProgressDialog(context, "", new DetailCancelListener(this, task));
        // Argument order is app id, stored login token, card number.
        task.execute(new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), cardNo});

    }



}
