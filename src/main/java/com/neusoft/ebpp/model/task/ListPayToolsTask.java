/*
 * Lists the pay tools available for an order or bill through a signed POST to
 * v1/listAvailablePayTool. The parsed JSON reaches a ListPayToolsListener from onPostExecute on
 * the UI thread. request sorts the five parameters, joins them, prefixes the signature and posts
 * the body. Any exception from the client or the JSON parser is logged and becomes a null result,
 * which the listener must handle.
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
 * POST: /v1/listAvailablePayTool 查询账单可以使用的支付方式列表
 * 
 */
public class ListPayToolsTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 请求状态监听器
	 */
	private ListPayToolsListener listener;

	private Context context;

	public ListPayToolsTask(ListPayToolsListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * @param param0: timestamp
	 * @param param1: token
	 * @param param2: orderId
	 * @param param3: billId
	 * @param param4: productId
	 * @return response
	 */
	protected JSONObject request(String... param) {
		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs five strings, read before the try. TreeMap sorting gives billId, orderId,
		// productId, timestamp, token.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);
		ticket.put("orderId", param[2]);
		ticket.put("billId", param[3]);
		ticket.put("productId", param[4]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// S = sign(J) is taken over the joined parameters J only, then the body becomes sign=S&J.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/listAvailablePayTool", message);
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
		// Without a listener the reply is discarded.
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
