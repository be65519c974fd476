/*
 * Creates an order on the server from vehicle and fine details, on an AsyncTask background thread.
 * createOrder collects ten positional values into sorted parameters, adds a signature, posts them
 * with HttpsClient and wraps the parsed JSON in a JsonResponse. onPostExecute gives that to an
 * optional listener, and a failure anywhere after signing becomes a logged null result.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class CreateOrderTask extends AsyncTask<String, Integer, JsonResponse> {

	private Context context;
	private CreateOrderCallback listener;

	public CreateOrderTask(Context context, CreateOrderCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * params must hold ten values in the order timestamp, token, city, cardProv, cardNo, engineId,
	 * frameId, carTypeValue, amt, peccancyIds. Unlike the version-check and push tasks, the sign
	 * is added at the end as &sign=... after the signed string.
	 */
	protected JsonResponse createOrder(String... params) {
		TreeMap<String, String> treeMap = new TreeMap<String, String>();
		treeMap.put("timestamp", params[0]);
		treeMap.put("token", params[1]);
		treeMap.put("city", params[2]);
		treeMap.put("cardProv", params[3]);
		treeMap.put("cardNo", params[4]);
		treeMap.put("engineId", params[5]);
		treeMap.put("frameId", params[6]);
		treeMap.put("carTypeValue", params[7]);
		treeMap.put("amt", params[8]);
		treeMap.put("peccancyIds", params[9]);

		String str = AppUtils.buildParams(treeMap);

		str = str + "&sign=" + AppUtils.sign(str);
		JsonResponse result = null;
		try {
			HttpsClient tq = new HttpsClient(context);
			String responseString = tq.post("v1/createOrderForCarPeccancyBill", str);
			JSONObject response = new JSONObject(responseString);
			result = new JsonResponse(response);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return result;
	}

	@Override
	protected JsonResponse doInBackground(String... params) {
		return createOrder(params);
	}

	@Override
	protected void onPostExecute(JsonResponse result) {
		this.deliverResult(result);
	}

	/**
	 * The listener is optional: with none set, the result is dropped.
	 */
	protected void deliverResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

}
