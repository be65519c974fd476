/*
 * Sends a bill name change for one autopay authorization to v1/modifyAutopayAuthBillName and hands
 * the reply JSON to a ModifyAutopayAuthBillNameCallback. Five string execute arguments are
 * required, in the order timestamp, token, autopayAuthId, billName, isNew. The request runs on a
 * background thread, and the result is delivered on the UI thread; it is null on failure.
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

/** * 修改或编辑自动缴费授权
 * 
 */

public class ModifyAutopayAuthBillNameTask extends
		AsyncTask<String, Integer, JSONObject> {

	private ModifyAutopayAuthBillNameCallback listener;
	private Context context;
	
	public ModifyAutopayAuthBillNameTask(ModifyAutopayAuthBillNameCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}
	
	protected JSONObject requestModifyAutopayAuthBillName(String... params) {
        // Whatever the argument order, the TreeMap yields the keys as autopayAuthId, billName,
        // isNew, timestamp, token. isNew is sent exactly as the string the caller passes.
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);
        param.put("autopayAuthId", params[2]);
        param.put("billName", params[3]);
        param.put("isNew", params[4]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/modifyAutopayAuthBillName", dataJson);
            JSONObject json = new JSONObject(response);
            // The server's status is not checked here; the caller reads it from the returned JSON.
            return json;
		} catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
		} catch (Exception e) {
            LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	protected void notifyResult(JSONObject obj) {
		if (listener != null) {
			listener.onModifyAutopayAuthBillNameResult(obj);
		}
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestModifyAutopayAuthBillName(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
