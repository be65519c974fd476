/*
 * Activates Ffb through one signed POST to v1/activeFfb, run off the main thread, and hands the
 * parsed JsonResponse to a DataCallback. doInBackground passes the caller's strings to
 * sendRequest. sendRequest orders them in a TreeMap, signs the joined string, posts it and wraps
 * the reply. onPostExecute forwards the result through deliverResult. A failed post or an
 * unparsable reply reaches the callback as null, not as an exception.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 开通 Ffb
 */
public class ActiveFfbTask extends AsyncTask {

    private Context context;
    private DataCallback listener;

    public ActiveFfbTask(Context context, DataCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast succeeds only if execute was given a real String[], not an Object[] of strings.
        // Its first three entries must be timestamp, token and payPwd.
        return sendRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JsonResponse) result);
    }

    protected JsonResponse sendRequest(String... params) {
        // A TreeMap keeps its keys in ascending order, here payPwd, timestamp, token, whatever
        // order they are put in.
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);
        parms.put("payPwd", params[2]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature is computed over the string without itself and then appended last: data d
        // with signature s becomes d&sign=s.
        data = data + "&sign=" + sign;

        JsonResponse response = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/activeFfb", data);
            JSONObject repJson = new JSONObject(responseString);
            response = new JsonResponse(repJson);
        } catch (Exception e) {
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
