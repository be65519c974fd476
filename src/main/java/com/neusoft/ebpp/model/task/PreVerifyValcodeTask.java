/*
 * Posts a signed request to v1/preVerifyValcode on a background thread and passes the parsed
 * JsonResponse to the listener on the UI thread. Failures reach the listener as null. The six
 * execute arguments are timestamp, token, mobile, valcode, serviceName and serviceVersion, in that
 * order.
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
 * 预校验手机验证码
 *
 */
public class PreVerifyValcodeTask extends AsyncTask<String, Void, JsonResponse> {

    private PreVerifyValcodeListener listener;

    private Context context;

    public PreVerifyValcodeTask(Context context, PreVerifyValcodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendPreVerify(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * All six params are required. A missing index throws before the try block, so it is not
     * reported as null.
     */
    protected JsonResponse sendPreVerify(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("mobile", params[2]);
        requestMap.put("valcode", params[3]);
        requestMap.put("serviceName", params[4]);
        requestMap.put("serviceVersion", params[5]);

        // The TreeMap orders the keys as mobile, serviceName, serviceVersion, timestamp, token,
        // valcode.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // Signing uses coreString alone, then the sign pair is appended at the end.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;

        try {
            String result = new HttpsClient(this.context).post("v1/preVerifyValcode", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Any client or parse exception is logged, and null is delivered.
            LogUtils.d(e.getMessage());
            response = null;
        }
        return response;
    }

    protected void deliverResult(JsonResponse response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }

}
