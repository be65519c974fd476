/*
 * Fetches autopay account info for the token's user. sendRequest signs the timestamp and token,
 * posts them to v1/getAutopayAccInfo on the worker thread and parses the reply into a JSONObject.
 * onPostExecute passes that object to the AutopayAccInfoListener through deliverResult. After any
 * failure it passes null instead.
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

/**
 * 登录用户代扣账户信息
 */
public class AutopayAccInfoTask extends AsyncTask {

    private AutopayAccInfoListener listener;
    private Context context;

    public AutopayAccInfoTask(AutopayAccInfoListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must receive a String[] holding the timestamp, then the token. A missing entry
        // throws before the try, so it is not turned into null.
        return sendRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JSONObject) result);
    }

    protected JSONObject sendRequest(String... params) {
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature goes first: data d with signature s becomes sign=s&d.
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/getAutopayAccInfo", data);
            jsonObject = new JSONObject(responseString);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return jsonObject;
    }

    protected void deliverResult(JSONObject result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
