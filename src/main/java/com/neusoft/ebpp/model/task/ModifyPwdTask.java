/*
 * Sends the old and new password with the timestamp and token as a signed POST to v1/modifyPwd on
 * a background thread. The parsed JSON goes to a ModifyPwdListener from onPostExecute on the UI
 * thread. request keeps the same steps as the other tasks: sorted map, join, sign, prefix, post. A
 * thrown exception is logged and the listener receives null.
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
 * 修改密码请求线程
 */
public class ModifyPwdTask extends
		AsyncTask<String, Integer, JSONObject> {

	/**
	 * 修改密码请求状态监听器
	 */
	private ModifyPwdListener listener;

	private Context context;

	public ModifyPwdTask(ModifyPwdListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 发起修改密码请求。
	 * 
	 * @param param
	 *            请求参数,0: timestamp, 1: token,2: 原密码,3: 新密码
	 * @return response
	 */
	protected JSONObject request(String... param) {

		// 请求参数准备
		TreeMap<String, String> ticket = new TreeMap<String, String>();
		// param needs four strings, read before the try. Sorted keys are newPwd, pwd, timestamp,
		// token.
		ticket.put("timestamp", param[0]);
		ticket.put("token", param[1]);
		ticket.put("pwd", param[2]);
		ticket.put("newPwd", param[3]);

		// 请求参数签名过程
		String message = AppUtils.joinParams(ticket);
		// The signature is computed over joined text J alone, giving body sign=S&J.
		message = ("sign=" + AppUtils.sign(message) + "&") + message;

		try {
			HttpsClient client = new HttpsClient(context);
			// 发起请求
			String resp = client.post("v1/modifyPwd", message);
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
		// A null listener means the result is dropped.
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
