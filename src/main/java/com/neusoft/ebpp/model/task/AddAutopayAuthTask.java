/*
 * Sends a caller-built parameter map to the v1/addAutopayAuth endpoint off the UI thread and hands
 * the parsed reply to a ResultListener. doInBackground runs requestAddAutopayAuth, which adds a
 * timestamp and the stored token, signs the parameters and posts them. onPostExecute then passes
 * the result to notifyResult on the UI thread; the result is null on any failure.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/** * 新增自动缴费信息
 * 
 */

public class AddAutopayAuthTask extends AsyncTask<TreeMap<String, String>, Integer, JsonResponse> {

    private ResultListener listener;
    private Context context;
	
	public AddAutopayAuthTask(Context context, ResultListener listener) {
		super();
        this.context = context;
        this.listener = listener;
	}

    protected JsonResponse requestAddAutopayAuth(TreeMap<String, String>... params) {
        // Only the first map is used, and it is changed in place: timestamp and token are added,
        // replacing any values already under those keys. At least one map must be passed.
        TreeMap<String, String> param = params[0];
        param.put("timestamp", AppUtils.getTimestamp());
        // The token is read from AppPreferences each time a request is built, not held by the
        // task.
        String token = AppPreferences.getInstance().getToken(context);
        param.put("token", token);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        // Unlike several sibling tasks, the sign value is appended after the unsigned parameters.
        String dataJson = unsignParams + "&sign=" + key;

        JsonResponse result = null;
        try {
            String response = new HttpsClient(context).post("v1/addAutopayAuth", dataJson);

            JSONObject json = new JSONObject(response);
            result = new JsonResponse(json);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return result;
    }

	protected void notifyResult(JsonResponse rsp) {
        // With no listener the result is dropped.
        if(listener != null) {
            listener.onResult(rsp);
        }
	}

    @Override
    protected JsonResponse doInBackground(TreeMap<String, String>... params) {
        return requestAddAutopayAuth(params);
    }

    @Override
    protected void onPostExecute(JsonResponse rsp) {
        notifyResult(rsp);
    }

}
