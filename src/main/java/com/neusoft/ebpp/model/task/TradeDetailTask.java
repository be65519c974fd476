/*
 * Fetches the details of one order. sendRequest signs timestamp, token and orderId, posts them to
 * v1/getTradeDtl on the worker thread and parses the reply into a JSONObject. deliverResult passes
 * the object to the TradeDetailListener on the UI thread. After any exception it passes null.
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
 * 获取订单详情
 */
public class TradeDetailTask extends AsyncTask {

    private TradeDetailListener listener;
    private Context context;

    public TradeDetailTask(TradeDetailListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast requires a real String[] in the order timestamp, token, orderId. A shorter
        // array throws outside the try.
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
        parms.put("orderId", params[2]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature is computed first and then prefixed: sign=s&d.
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/getTradeDtl", data);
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
