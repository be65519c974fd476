/*
 * Fetches one page of the user's trade history from v1/listTradeHis, stores the returned orders,
 * and hands the reply JSON to a TradeHistoryCallback. The execute arguments are timestamp, token,
 * limit and offset. requestTradeHistory signs and posts them, then saves a successful reply
 * through saveTradeHistory. It returns the JSON, or null if posting, parsing or saving throws.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.OrderDao;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

/** * 产品交易记录查询
 * 
 */

public class TradeHistoryTask extends AsyncTask<String, Integer, JSONObject> {

	private TradeHistoryCallback listener;
	private Context context;
	
	public TradeHistoryTask(TradeHistoryCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}
	
	/**
	 * 保存历史记录至数据库
	 * 
	 * @param rsp
	 */
	private void saveTradeHistory(JsonResponse rsp) {
		// A failed or null reply writes nothing to the database.
		if (rsp != null && rsp.isSuccess()) {
			// Only the orders from this one page are handed to replaceAll.
			ArrayList<OrderEntity> dataList = rsp.getList("orderList", new OrderEntity());
			// 将orderList数据存入缴费历史记录表中
			new OrderDao(context).replaceAll(dataList);
		}
	}
	
	protected JSONObject requestTradeHistory(String... params) {
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);
        // limit and offset are passed as strings, for example "10" and "20". The sorted key order
        // is limit, offset, timestamp, token.
        param.put("limit", params[2]);
        param.put("offset", params[3]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/listTradeHis", dataJson);
            JSONObject json = new JSONObject(response);
            JsonResponse rsp = new JsonResponse(json);
            // Saving happens before the return, so the callback sees the JSON only after the
            // database write. An exception during saving turns the result into null.
            saveTradeHistory(rsp);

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
			listener.onTradeHistoryLoaded(obj);
		}
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestTradeHistory(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
