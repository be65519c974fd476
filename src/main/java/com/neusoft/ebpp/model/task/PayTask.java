/*
 * Submits a payment as a signed POST to v1/pay and wraps the JSON reply in a JsonResponse for a
 * PayListener. doInBackground runs request, and onPostExecute delivers the result on the UI
 * thread. The signature goes after the parameters. Any exception prints its stack trace instead of
 * going through LogUtils, and the listener then gets null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.TreeMap;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;

import org.json.JSONObject;

/**
 * POST: /v1/pay 支付
 */
public class PayTask extends AsyncTask<String, Integer, JsonResponse> {

	private Context context;
	private PayListener listener;

	public PayTask(Context context, PayListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * @param p0: timestamp
	 * @param p1: token
	 * @param p2: orderId
	 * @param p3: payToolType
	 * @param p4: payToolCardNo
	 * @param p5: payToolPwd
	 * @param p6: payAmt
	 */
	protected JsonResponse request(String... p) {
		JsonResponse response = null;
		// 请求参数排序
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// p needs seven strings, read before the try. Sorted keys are orderId, payAmt,
		// payToolCardNo, payToolPwd, payToolType, timestamp, token, since A sorts before T.
		ticket.put("timestamp", p[0]);
		ticket.put("token", p[1]);
		ticket.put("orderId", p[2]);
		ticket.put("payToolType", p[3]);
		ticket.put("payToolCardNo", p[4]);
		ticket.put("payToolPwd", p[5]);
		ticket.put("payAmt", p[6]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// 签名
		String signature = AppUtils.sign(message);
		// With joined text J and S = sign(J), the body is J&sign=S.
		message = message + "&sign=" + signature;

		try {
			// 发起请求
			String resp = new HttpsClient(context).post("v1/pay", message);

			JSONObject body = new JSONObject(resp);
			response = new JsonResponse(body);
		} catch (Exception e) {
			e.printStackTrace();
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
