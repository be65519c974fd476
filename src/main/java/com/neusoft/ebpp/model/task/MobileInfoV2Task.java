/*
 * Same request as the v1 mobile-info task but posted to v2/getMobileInfo. Timestamp, token and
 * mobile are signed, the signature is prefixed, and the reply is parsed into a JSONObject on the
 * worker thread. The object goes to the MobileInfoV2Listener on the UI thread, or null after any
 * exception in posting or parsing.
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
 * 获取移动电话信息v2
 */
public class MobileInfoV2Task extends AsyncTask {

    private MobileInfoV2Listener listener;
    private Context context;

    public MobileInfoV2Task(MobileInfoV2Listener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast requires a real String[] in the order timestamp, token, mobile. Fewer than
        // three entries throws outside the try.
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
        // The signature is computed over the sorted parameters and placed first: sign=s&d.
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v2/getMobileInfo", data);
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
