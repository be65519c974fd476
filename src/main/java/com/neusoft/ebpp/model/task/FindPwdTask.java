/*
 * Posts loginName, newPwd and valcode with a timestamp, and no token, to v1/findPwd. The posted
 * string is signed and ends with the signature. The reply is wrapped in a JsonResponse and given
 * to the FindPwdListener on the UI thread, or null when posting or parsing fails.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 找回密码
 */

public class FindPwdTask extends AsyncTask {

    private Context context;
    private FindPwdListener listener;

    public FindPwdTask(FindPwdListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Index 1 here is loginName, not a token. The order is timestamp, loginName, newPwd,
        // valcode, and every element must be a String.
        return sendRequest(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JsonResponse) result);
    }

    protected JsonResponse sendRequest(String... params) {
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("loginName", params[1]);
        parms.put("newPwd", params[2]);
        parms.put("valcode", params[3]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);

        // The signature is appended after the string it was computed from: d becomes d&sign=s.
        data = data + "&sign=" + sign;

        JsonResponse response = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/findPwd", data);
            JSONObject repJson = new JSONObject(responseString);
            response = new JsonResponse(repJson);
        } catch (Exception e) {
            // Only the message is logged. A network failure and a parse failure both reach the
            // listener as the same null.
            LogUtils.d(e.getMessage());
        }
        return response;
    }

    protected void deliverResult(JsonResponse result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
