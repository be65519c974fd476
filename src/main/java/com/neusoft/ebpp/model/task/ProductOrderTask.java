/*
 * Creates an order for a catalog entry. sendRequest signs timestamp, token and catalog, posts them
 * to v1/createProductOrder on the worker thread and parses the reply into a JSONObject.
 * deliverResult passes the object to the ProductOrderListener on the UI thread. After any failure
 * it passes null.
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
 * 创建业务订单
 */
public class ProductOrderTask extends AsyncTask {

    private Context context;
    private ProductOrderListener listener;

    public ProductOrderTask(ProductOrderListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must receive a real String[] in the order timestamp, token, catalog. Missing
        // entries throw before the try.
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
        parms.put("catalog", params[2]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature leads the body: sign=s&d.
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/createProductOrder", data);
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
