/*
 * Handles the car info list reply for CarInfoRequest. The progress dialog closes first. After
 * that, a success passes the 'carInfoList' entries to the listener, a retry code runs
 * token-expired handling, a server failure toasts its message and a null reply toasts
 * request-failed.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.CarInfoListener;

import java.util.ArrayList;

import org.json.JSONObject;

class CarInfoHandler implements CarInfoListener {
    final CarInfoRequest parent;

    CarInfoHandler(CarInfoRequest parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // Dismissing at the start rather than the end means the dialog is already gone before any
        // toast, callback or token handling runs.
        parent.dismissProgress();
        if (jsonObject != null) {
            JsonResponse info = new JsonResponse(jsonObject);
            if (info.isSuccess()) {
                // getNonEmptyList is called with a fresh CarInfoEntity to read the 'carInfoList'
                // array.
                ArrayList<CarInfoEntity> cars = info.<CarInfoEntity>getNonEmptyList("carInfoList", new CarInfoEntity());
                // Failure paths never call the listener, so callers hear only about success.
                if (parent.listener != null) {
                    parent.listener.onCarInfos(cars);
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
