/*
 * Sends one signed POST to v1/queryAutopayAuth off the UI thread and passes the parsed JSON reply
 * to an AutopayAuthListener. doInBackground calls request, which fills a sorted parameter map,
 * signs it and posts it. onPostExecute then runs deliverResult on the UI thread. A failed network
 * call or unparsable body is logged and delivered as null.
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
 * POST: /v1/queryAutopayAuth 根据用户Id查询用户是否被绑定过为自动交费用户
 * 
 */
public class AutopayAuthTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 请求状态监听器
	 */
	private AutopayAuthListener listener;

	private Context context;

	public AutopayAuthTask(AutopayAuthListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * @param param0: timestamp
	 * @param param1: token
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs at least two strings (timestamp, token); it is read before the try, so a
		// shorter array throws out of doInBackground instead of producing null.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// The signature covers only the joined parameters: with joined text J and S = sign(J), the
		// body becomes sign=S&J.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/queryAutopayAuth", message);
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
