/*
 * Queries the outstanding bills for one bill number from v1/listUtilityBillByBillNo, stores them,
 * and returns the reply JSON to a UtilityBillCallback. The execute arguments are timestamp, token
 * and billNo. requestUtilityBillByBillNo signs and posts them, then passes a successful reply to
 * saveUtilityBill together with the requested billNo. It returns the JSON, or null on any
 * exception.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.BillDao;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 带缴费用查询
 * 
 */

public class UtilityBillTask extends AsyncTask<String, Integer, JSONObject> {
	
	private UtilityBillCallback listener;
	private Context context;
	
	public UtilityBillTask(UtilityBillCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}
	
	/**
	 * 保存带缴费用信息至数据库表
	 * 
	 * @param billNo
	 * @param rsp
	 */
	private void saveUtilityBill(String billNo, JsonResponse rsp) {
		// Only a reply that JsonResponse reports as successful is saved.
		if (rsp != null && rsp.isSuccess()) {
			ArrayList<BillEntity> dataList = rsp.getList("billList", new BillEntity());
			// The bill number passed here is the one sent in the request, not one read from the
			// reply.
			new BillDao(context).replaceByBillNo(billNo, dataList);
		}
	}
	
	protected JSONObject requestUtilityBillByBillNo(String... params) {
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);
        // At least three arguments are needed; otherwise indexing throws before the try block.
        param.put("billNo", params[2]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            // As in most sibling tasks, the sign value goes first in this body.
            String response = new HttpsClient(context).post("v1/listUtilityBillByBillNo",
                    dataJson);

            JSONObject json = new JSONObject(response);
            JsonResponse rsp = new JsonResponse(json);
            // This runs inside the try, so a database error here makes the callback receive null.
            saveUtilityBill(params[2], rsp);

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
			listener.onUtilityBillLoaded(obj);
		}
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestUtilityBillByBillNo(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
