/*
 * Sends a signed POST to v1/readMessage carrying a messageId and a userMessageId along with the
 * timestamp and token. The parsed JSON goes to a ReadMessageListener on the UI thread. request
 * sorts, joins and signs the parameters, then prefixes the signature before posting. A thrown
 * exception is logged and turns into a null result.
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
 * 消息读取请求线程
 */
public class ReadMessageTask extends
		AsyncTask<String, Integer, JSONObject> {

	/**
	 * 消息读取请求状态监听器
	 */
	private ReadMessageListener listener;

	private Context context;

	public ReadMessageTask(ReadMessageListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 发起消息读取请求
	 * 
	 * @param param
	 *            请求参数,0: timestamp, 1: token, 2: messageId, 3: userMessageId
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs four strings, read before the try. Sorted keys are messageId, timestamp,
		// token, userMessageId.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);
		ticket.put("messageId", param[2]);
		ticket.put("userMessageId", param[3]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// The signature is taken over joined text J before the prefix is added, so the body is
		// sign=S&J.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/readMessage", message);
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
		// Without a listener the result is not delivered.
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
