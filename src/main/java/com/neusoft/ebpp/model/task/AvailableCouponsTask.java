/*
 * Sends a signed available-coupons request on a worker thread and hands the parsed JSON reply to
 * an AvailableCouponsCallback on the main thread. doInBackground builds the parameter map and
 * posts it. onPostExecute then forwards the result through deliverResult. Any failure in the
 * request or in parsing is logged and becomes a null result, which the callback still receives.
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

public class AvailableCouponsTask extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private AvailableCouponsCallback listener;
	
	public AvailableCouponsTask(AvailableCouponsCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryAvailableCoupons(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject bJsonObj) {
		deliverResult(bJsonObj);
	}
	
	/**
	 * Expects seven strings in this order: timestamp, token, order id, order amount, pay org id,
	 * buyer id, product id. A shorter array fails while the map is built, before the try block.
	 */
	protected JSONObject queryAvailableCoupons(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("orderId", params[2]);
		kvSet.put("orderAmount", params[3]);
		kvSet.put("payOrgId", params[4]);
		kvSet.put("buyerId", params[5]);
		kvSet.put("productId", params[6]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/listAvailableCoupons", reqBody);
			return new JSONObject(respJsonStr);
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}
	
	protected void deliverResult(JSONObject jsonObj) {
		if (listener != null) listener.onResult(jsonObj);
	}
}
