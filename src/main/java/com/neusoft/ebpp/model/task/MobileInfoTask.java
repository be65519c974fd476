/*
 * Requests information for a mobile number. sendRequest signs timestamp, token and mobile, posts
 * them to v1/getMobileInfo on the worker thread and parses the reply into a JSONObject.
 * deliverResult hands that object to the MobileInfoListener on the UI thread. After any failure it
 * hands over null.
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
 * 获取移动电话信息
 */
public class MobileInfoTask extends AsyncTask {

    private MobileInfoListener listener;
    private Context context;

    public MobileInfoTask(MobileInfoListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast requires execute to receive a real String[] of timestamp, token, mobile. A
        // shorter array throws before the try.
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
        parms.put("mobile", params[2]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature is prefixed: data d with signature s becomes sign=s&d.
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/getMobileInfo", data);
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
