/*
 * Loads the organizations and search conditions for one product from v1/listOrgAndSearchItem,
 * updates that product's local copies, and returns the reply JSON to an OrgSearchItemCallback.
 * requestOrgAndSearchItems signs timestamp, token and productId and posts them. It then calls
 * saveOrgs and then saveSearchItems on the background thread. Both tables are therefore written
 * before the callback runs on the UI thread.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.db.dao.SearchItemDao;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

/** * 机构及搜索条件查询
 * 
 */

public class OrgSearchItemTask extends AsyncTask<String, Integer, JSONObject> {

	private OrgSearchItemCallback listener;
	private Context context;
	
	public OrgSearchItemTask(OrgSearchItemCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}
	
	/**
	 * For a successful reply, calls deleteByProductId for this product, then inserts the orgList
	 * entries. The delete comes first so the freshly inserted rows are not among those it removes.
	 * A failed reply leaves the table as it was.
	 */
	private void saveOrgs(String productId, JsonResponse rsp) {
		if (rsp != null && rsp.isSuccess()) {
			ArrayList<OrgEntity> dataList = rsp.getList("orgList", new OrgEntity());
			// 删除对应productId的机构列表
			new OrgDao(context).deleteByProductId(productId);
			// 将机构信息List存入数据库
			new OrgDao(context).insertAll(dataList);
		}
	}
	
	/**
	 * Same delete-then-insert order for searchItemList, keyed on the same productId.
	 */
	private void saveSearchItems(String productId, JsonResponse rsp) {
		if (rsp != null && rsp.isSuccess()) {
			ArrayList<SearchItemEntity> dataList = rsp.getList("searchItemList", new SearchItemEntity());
			// 删除对应productId的搜索条件列表
			new SearchItemDao(context).deleteByProductId(productId);
			// 将搜索条件List存入数据库
			new SearchItemDao(context).insertAll(dataList);
		}
	}
	
	protected JSONObject requestOrgAndSearchItems(String... params) {
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);
        // params[2] is also the productId used for the local deletes. The stored rows are
        // therefore changed only for the product that was requested; for example, a request for
        // "P1" deletes only by "P1".
        param.put("productId", params[2]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/listOrgAndSearchItem", dataJson);
            JSONObject json = new JSONObject(response);
            JsonResponse rsp = new JsonResponse(json);
            // 机构信息
            saveOrgs(params[2], rsp);
            // 搜索条件信息
            saveSearchItems(params[2], rsp);
            
            return json;
		} catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
		} catch (Exception e) {
            LogUtils.d(e.getMessage());
		}
		return null;
	}

	protected void notifyResult(JSONObject obj) {
        if(listener != null) {
            listener.onOrgAndSearchItemsLoaded(obj);
        }
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestOrgAndSearchItems(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
