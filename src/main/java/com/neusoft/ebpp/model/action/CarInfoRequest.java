/*
 * Loads the user's car info list. It shows a progress dialog and runs a CarInfoTask whose reply is
 * handled by CarInfoHandler.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.CarInfoTask;

public class CarInfoRequest extends BaseRequester {


    Context context;
    CarInfoListener listener;

    public CarInfoRequest(Context context) {
        this.context = context;
    }

    public void queryCarInfos(CarInfoListener listener) {
        this.listener = listener;
        CarInfoTask task = new CarInfoTask(new CarInfoHandler(this), context);
        // With a null cancel listener, cancelling this dialog does not stop the task.
        showProgressDialog(context, context.getString(R.string.progress_quering), null);
        // Passes a two-element array of nulls; unlike the other requests, no app id or token is
        // put in the arguments here.
        task.execute(new String[]{null, null});
    }
}
