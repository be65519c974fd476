/*
 * Queries traffic penalties for one car by running a CarPeccancyTask built from the car's fields.
 * The cancellable dialog can stop the task, and the reply goes to PenaltyHandler together with the
 * listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.CarPeccancyTask;
import com.neusoft.ebpp.utils.AppUtils;

public class PenaltyRequest extends BaseRequester {


    Context context;

    public PenaltyRequest(Context context) {
        this.context = context;
    }

    /**
     * carInfo must be non-null because its getters are called directly while building the
     * arguments.
     */
    public void queryPenalties(CarInfoEntity carInfo, PenaltyListener listener) {
        CarPeccancyTask task = new CarPeccancyTask(context, new PenaltyHandler(this, listener));
        showProgressDialog(context, context.getString(R.string.progress_quering), new PenaltyCancelListener(this, task));
        // Argument order is app id, stored token, city, province, card number, engine id, frame
        // id, extra. The task reads them by position, so reordering them would send the wrong
        // fields.
        task.execute(new String[]{
                AppUtils.getAppId(),
                AppPreferences.getInstance().getToken(context),
                carInfo.getCity(),
                carInfo.getProvince(),
                carInfo.getCardNo(),
                carInfo.getEngineId(),
                carInfo.getFrameId(),
                carInfo.getExtra()
        });
    }
}
