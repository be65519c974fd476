/*
 * Same request as the v1 order-detail task, posted to v2/getTradeDtl instead. Timestamp, token and
 * orderId are signed, the signature is prefixed, and the reply is parsed into a JSONObject on the
 * worker thread. The TradeDetailV2Listener receives it on the UI thread, or null after any
 * failure.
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
 * 订单详情v2
 */
public class TradeDetailV2Task extends AsyncTask {

    private TradeDetailV2Listener listener;
    private Context context;

    public TradeDetailV2Task(TradeDetailV2Listener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must receive a real String[] in the order timestamp, token, orderId. An Object[]
        // fails this cast.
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
        // The body becomes sign=s&d, with the signature placed before the data it covers.
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v2/getTradeDtl", data);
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
