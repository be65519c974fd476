/*
 * Registers an account with a signed POST to v1/signup. It delivers the reply as a JsonResponse to
 * a SignUpListener on the UI thread, or null if sending or parsing throws. No token field is sent;
 * the request carries a valcodeToken instead.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class SignUpTask extends AsyncTask<Object, Object, Object> {

	private SignUpListener listener;
	private Context context;

	public SignUpTask(Context context, SignUpListener listener) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * params order is timestamp, mobile, valcode, pwd, payPwd, valcodeToken. The TreeMap iterates
	 * keys as mobile, payPwd, pwd, timestamp, valcode, valcodeToken whatever the put order, and
	 * the sign is appended last.
	 */
	protected JsonResponse signUp(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("mobile", params[1]);
		paramTree.put("valcode", params[2]);
		paramTree.put("pwd", params[3]);
		paramTree.put("payPwd", params[4]);
		paramTree.put("valcodeToken", params[5]);
		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = waitforSign + "&sign=" + AppUtils.sign(waitforSign);
		JsonResponse result = null;
		try {
			String resultContent = new HttpsClient(context).post("v1/signup", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			result = new JsonResponse(jsonObj);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return result;
	}

	protected void notifyResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return signUp((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JsonResponse) result);
	}

}
