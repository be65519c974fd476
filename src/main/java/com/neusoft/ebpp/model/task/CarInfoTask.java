/*
 * Asks v1/queryCarInfoByUserId for the current user's vehicles with a signed POST and returns the
 * parsed JSON to a CarInfoListener on the UI thread. Unlike the sibling tasks it ignores its
 * execute arguments and reads the timestamp and the stored token itself, inside request on the
 * background thread. Failures in posting or parsing are logged and delivered as null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import org.json.JSONObject;

/**
 * POST: /v1/queryCarInfoByUserId 根据用户ID，查询用户车辆信息
 * 
 */
public class CarInfoTask extends AsyncTask<String, Integer, JSONObject> {

	/**
	 * 请求状态监听器
	 */
	private CarInfoListener listener;

	private Context context;

	public CarInfoTask(CarInfoListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 
	 * @param param 未使用
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// Both values are fetched here rather than passed in, so execute can be called with no
		// arguments. The keys sort as timestamp, token.
		ticket.put("timestamp", AppUtils.getTimestamp());
		ticket.put("token", AppPreferences.getInstance().getToken(context));

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// For joined text J the body becomes sign=S&J with S = sign(J); the signature does not
		// cover itself.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/queryCarInfoByUserId", message);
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
