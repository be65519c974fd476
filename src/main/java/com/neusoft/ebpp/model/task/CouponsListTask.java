/*
 * Loads the current user's coupons from v1/listCouponsByUserId in the background and passes the
 * reply JSON to a CouponsListCallback on the UI thread. Nothing is stored locally.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

public class CouponsListTask extends AsyncTask<String, Integer, JSONObject> {
	private CouponsListCallback listener;
	private Context context;

	public CouponsListTask(CouponsListCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}


	protected JSONObject requestCoupons(String... params) {
		// Expects the timestamp and then the token as the first two execute arguments.
		TreeMap<String, String> param = new TreeMap<String, String>();
		param.put("timestamp", params[0]);
		param.put("token", params[1]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        // The sign value precedes the unsigned parameters in the posted body.
        String dataJson = "sign=" + key + "&" + unsignParams;

		try {
			String response = new HttpsClient(context).post("v1/listCouponsByUserId", dataJson);
            JSONObject json = new JSONObject(response);
            // Returned as parsed, success or not. A reply that is not valid JSON throws and ends
            // in the null return below.
            return json;
		} catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
		} catch (Exception e) {
            LogUtils.d(e.getMessage());
		}
		return null;
    }

	/**
	 * Called from onPostExecute; a null result reaches the callback as null.
	 */
	protected void notifyResult(JSONObject obj) {
        if(listener != null) {
            listener.onCouponsLoaded(obj);
        }
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestCoupons(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
