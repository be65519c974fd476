package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.CreateOrderTask;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * Creates the order for a car's selected penalties (v1/createOrderForCarPeccancyBill).
 */
public class CarFeeTask extends BaseRequester {
    Context context;

    public CarFeeTask(Context context) {
        this.context = context;
    }

    /**
     * The car fields go in the same order as PenaltyRequest sends them; amount and the
     * comma-separated penalty ids follow.
     */
    public void query(CarInfoEntity carInfo, long amount, String peccancyIds, OrderCallback callback) {
        // The listener gets this requester to dismiss the dialog and reach its context.
        CreateOrderTask task = new CreateOrderTask(context, new CarFeeListener(this, callback));
        showProgressDialog(context, context.getString(R.string.creating_order_now), null);
        // Parameters are positional, so this order must match what CreateOrderTask reads. The
        // amount goes as its decimal string, e.g. 1500 → "1500", with no unit conversion here.
        task.execute(AppUtils.getTimestamp(),
                AppPreferences.getInstance().getToken(context),
                carInfo.getCity(),
                carInfo.getProvince(),
                carInfo.getCardNo(),
                carInfo.getEngineId(),
                carInfo.getFrameId(),
                carInfo.getExtra(),
                String.valueOf(amount),
                peccancyIds);
    }
}
