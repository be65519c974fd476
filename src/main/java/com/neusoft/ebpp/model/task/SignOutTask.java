/*
 * Signs the session out with a signed POST to v1/signout carrying only timestamp and token. It
 * passes the raw JSON reply, or null on any failure, to a SignOutListener on the UI thread.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

public class SignOutTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private SignOutListener listener;

	public SignOutTask(SignOutListener listener, Context context) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * params needs at least two entries, timestamp then token, and the sign leads the body. No
	 * local state is cleared here; any reaction to the reply is left to the listener.
	 */
	protected JSONObject signOut(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);

		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = "sign=" + AppUtils.sign(waitforSign) + "&" + waitforSign;
		try {
			String resultContent = new HttpsClient(context).post("v1/signout", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return null;
	}

	protected void notifyResult(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return signOut((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JSONObject) result);
	}
}
