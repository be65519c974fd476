/*
 * Fetches a balance through a signed POST to v1/getBalance, sending pay-tool type, card number and
 * password with the timestamp and token. doInBackground runs request, which sorts, joins and signs
 * the five values and posts them. onPostExecute then passes the parsed JSON to a BalanceListener
 * on the UI thread. Exceptions are logged and the listener receives null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import org.json.JSONObject;

/**
 * POST: /v1/getBalance 获取用户余额
 * 
 */
public class BalanceTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 请求状态监听器
	 */
	private BalanceListener listener;

	private Context context;

	public BalanceTask(BalanceListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * @param param0: timestamp
	 * @param param1: token
	 * @param param2: payToolType
	 * @param param3: payToolCardNo
	 * @param param4: payToolPwd
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs five strings, read before the try. TreeMap ordering puts the keys as
		// payToolCardNo, payToolPwd, payToolType, timestamp, token, since C < P < T after the
		// shared prefix.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);
		ticket.put("payToolType", param[2]);
		ticket.put("payToolCardNo", param[3]);
		ticket.put("payToolPwd", param[4]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// S = sign(J) is computed on the joined text J before the prefix, so the body is sign=S&J.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/getBalance", message);
			return new JSONObject(resp);
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return null;
	}

	/**
	 * 派发结果到监听器
	 * 
	 * @param response
	 *            请求响应
	 */
	protected void deliverResult(JSONObject response) {
		// With no listener the result is not delivered anywhere.
		if (listener != null) {
			listener.onResult(response);
		}
	}

	@Override
	protected JSONObject doInBackground(String... param) {
		return request(param);
	}

	@Override
	protected void onPostExecute(JSONObject response) {
		deliverResult(response);
	}

}
