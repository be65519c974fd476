/*
 * Runs a signed vehicle violation query against v1/queryCarPeccancy and wraps the reply in a
 * JsonResponse for a PeccancyListener. doInBackground calls request, and onPostExecute hands the
 * result over on the UI thread. The signature is appended after the parameters instead of
 * prefixed. Any exception during the post, JSON parsing or wrapping is logged and yields null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.TreeMap;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import org.json.JSONObject;

/**
 * POST: /v1/queryCarPeccancy 车辆违章查询
 * 
 */
public class CarPeccancyTask extends AsyncTask<String, Integer, JsonResponse> {

	private Context context;
	private PeccancyListener listener;

	public CarPeccancyTask(Context context, PeccancyListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * @param p0: timestamp
	 * @param p1: token
	 * @param p2: city
	 * @param p3: cardProv
	 * @param p4: cardNo
	 * @param p5: engineId
	 * @param p6: frameId
	 * @param p7: carTypeValue
	 */
	protected JsonResponse request(String... p) {
		JsonResponse response = null;
		// 请求参数排序
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// p needs eight strings, read before the try. Sorted keys are carTypeValue, cardNo,
		// cardProv, city, engineId, frameId, timestamp, token: carTypeValue comes first because
		// uppercase T sorts before lowercase d.
		ticket.put("timestamp", p[0]);
		ticket.put("token", p[1]);
		ticket.put("city", p[2]);
		ticket.put("cardProv", p[3]);
		ticket.put("cardNo", p[4]);
		ticket.put("engineId", p[5]);
		ticket.put("frameId", p[6]);
		ticket.put("carTypeValue", p[7]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// 签名
		String signature = AppUtils.sign(message);
		// For joined text J and S = sign(J), the body here is J&sign=S.
		message = message + "&sign=" + signature;

		try {
			// 发起请求
			String resp = new HttpsClient(context).post("v1/queryCarPeccancy", message);

			JSONObject body = new JSONObject(resp);
			response = new JsonResponse(body);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
			response = null;
		}

		return response;
	}

	protected void deliverResult(JsonResponse response) {
		if (listener != null) {
			listener.onResult(response);
		}
	}

	@Override
	protected JsonResponse doInBackground(String... p) {
		return request(p);
	}

	@Override
	protected void onPostExecute(JsonResponse response) {
		deliverResult(response);
	}
}
