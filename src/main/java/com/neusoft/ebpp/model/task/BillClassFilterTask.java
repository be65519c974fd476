/*
 * Requests the product class filter list from v1/listBillClassFilter on a background thread and
 * returns the raw reply JSON to a BillClassFilterCallback. The caller supplies the timestamp and
 * token as the first two execute arguments. requestBillClassFilter signs them and posts them.
 * onPostExecute forwards the result, which is null when anything in the try block throws.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

/** * 产品类型过滤
 * 
 */

public class BillClassFilterTask extends AsyncTask<String, Integer, JSONObject> {

	private BillClassFilterCallback listener;
	private Context context;
	
	public BillClassFilterTask(BillClassFilterCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}
	
	protected JSONObject requestBillClassFilter(String... params) {
        // The TreeMap orders keys ascending, so "timestamp" always precedes "token" in what
        // buildParams receives.
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        // Here the sign value goes first, followed by the unsigned parameters.
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/listBillClassFilter", dataJson);
            JSONObject json = new JSONObject(response);
            JsonResponse rsp = new JsonResponse(json);
            if (rsp != null && rsp.isSuccess()) {
            	rsp.getList("billClassList", new BillClassEntity());
            }
            
            // The whole JSON is returned whether or not the server reported success, so callers
            // must check the status themselves.
            return json;
		} catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
		} catch (Exception e) {
            LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	protected void notifyResult(JSONObject obj) {
        // With a null listener the result is silently dropped.
        if(listener != null) {
            listener.onBillClassFilterLoaded(obj);
        }
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
        return requestBillClassFilter(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
