/*
 * Pulls messages through a signed POST to v1/pullMessage that carries only the timestamp and
 * token. request runs in doInBackground, and onPostExecute then passes the parsed JSON to a
 * PullMessageListener on the UI thread. A network or parsing exception is logged, and the listener
 * receives null.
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
 * 消息拉取请求线程
 */
public class PullMessageTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 消息拉取请求状态监听器
	 */
	private PullMessageListener listener;

	private Context context;

	public PullMessageTask(PullMessageListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 发起消息拉取请求
	 * 
	 * @param param
	 *            请求参数,0: timestamp, 1: token
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs two strings, read before the try, so a shorter array throws rather than
		// returning null.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// S = sign(J) covers only the joined pair, giving body sign=S&J.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/pullMessage", message);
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
		// A null listener drops the reply.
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
