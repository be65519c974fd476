/*
 * Queries auto-pay bills by month and status through a signed POST to v1/queryAutopayBill, running
 * the request in doInBackground and delivering the parsed JSON to an AutopayBillListener from
 * onPostExecute on the UI thread. request sorts the four parameters, signs them and prefixes the
 * signature. Errors from the client or from JSON parsing are logged and turn into a null result.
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
 * POST: /v1/queryAutopayBill 根据用户ID，账单月份，状态查询自动交费账单信息
 * 
 */
public class AutopayBillTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 请求状态监听器
	 */
	private AutopayBillListener listener;

	private Context context;

	public AutopayBillTask(AutopayBillListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * @param param0: timestamp
	 * @param param1: token
	 * @param param2: billMonth
	 * @param param3: status
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs four strings, read before the try. The TreeMap orders keys as billMonth,
		// status, timestamp, token.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);
		ticket.put("billMonth", param[2]);
		ticket.put("status", param[3]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// Signing happens on the joined parameters alone; for joined text J the posted body is
		// sign=S&J where S = sign(J).
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/queryAutopayBill", message);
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
		// A null listener means the reply is discarded.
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
