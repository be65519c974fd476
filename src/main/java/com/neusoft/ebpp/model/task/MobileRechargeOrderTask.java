/*
 * Creates a mobile top-up order. sendRequest puts seven caller strings into a TreeMap, signs the
 * joined parameters, appends the signature and posts to v1/createOrderForMobileRechargeBill. The
 * reply is wrapped in a JsonResponse and delivered on the UI thread to the
 * MobileRechargeOrderListener. Any exception while posting or parsing becomes null.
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
 * 创建话费充值订单
 */
public class MobileRechargeOrderTask extends AsyncTask {

    private Context context;
    private MobileRechargeOrderListener listener;

    public MobileRechargeOrderTask(Context context, MobileRechargeOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must be given a real String[] in the order timestamp, token, mobile,
        // prodDefineId, rechargeAmount, rechargeFee, areaCode. An Object[] fails this cast.
        return sendRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JsonResponse) result);
    }

    protected JsonResponse sendRequest(String... params) {
        // Sorted iteration puts areaCode first and token last, whatever order the puts run in.
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);
        parms.put("mobile", params[2]);
        parms.put("prodDefineId", params[3]);
        parms.put("rechargeAmount", params[4]);
        parms.put("rechargeFee", params[5]);
        parms.put("areaCode", params[6]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature goes at the end: d becomes d&sign=s.
        data = data + "&sign=" + sign;

        JsonResponse response = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/createOrderForMobileRechargeBill", data);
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
