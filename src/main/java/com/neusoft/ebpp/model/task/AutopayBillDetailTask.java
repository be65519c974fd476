/*
 * Posts a signed bill-detail query to v1/queryAutopayBillDtl on a background thread and gives the
 * parsed JSON to an AutopayBillDetailListener on the UI thread. request builds the sorted
 * parameters, prefixes the signature and posts. Any exception from the client or from JSON parsing
 * is logged, and the listener then receives null.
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
 * POST: /v1/queryAutopayBillDtl 根据自动交费账单Id，查询账单详情
 * 
 */
public class AutopayBillDetailTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 请求状态监听器
	 */
	private AutopayBillDetailListener listener;

	private Context context;

	public AutopayBillDetailTask(AutopayBillDetailListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * @param param0: timestamp
	 * @param param1: token
	 * @param param2: billId
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// The TreeMap keeps keys in ascending String order, so they sit as billId, timestamp,
		// token whatever order they are put in. param must hold three strings and is read before
		// the try.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);
		ticket.put("billId", param[2]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// The signature is computed before sign is added, so it never covers itself: joined text J
		// becomes sign=S&J with S = sign(J).
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/queryAutopayBillDtl", message);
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
		// With no listener the result is simply dropped.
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
