/*
 * Fetches search items for one product with a signed GET to v1/listSearchItem and wraps the reply
 * in a JsonResponse. On success it refreshes that product's stored search items, then delivers the
 * JsonResponse to a ListSearchItemListener on the UI thread. Any exception while fetching, parsing
 * or storing makes the delivered value null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.SearchItemDao;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public class ListSearchItemTask extends AsyncTask<Object, Object, Object> {

	private ListSearchItemListener listener;
	private Context context;

	public ListSearchItemTask(ListSearchItemListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * Only a successful response touches storage: existing items for productId are deleted, then
	 * the reply's searchItemList entries are inserted, so the table holds just the latest set for
	 * that product.
	 */
	private void storeSearchItems(String productId, JsonResponse result) {
		if (result != null && result.isSuccess()) {
			ArrayList<SearchItemEntity> items = result.getNonEmptyList(
					"searchItemList", new SearchItemEntity());
			new SearchItemDao(context).deleteByProductId(productId);
			new SearchItemDao(context).insertAll(items);
		}
	}

	/**
	 * params are timestamp, token and productId, and productId is also the key whose stored items
	 * get replaced. storeSearchItems runs inside the try, so a database exception discards an
	 * otherwise good reply.
	 */
	protected JsonResponse listSearchItems(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("productId", params[2]);
		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = waitforSign + "&sign=" + AppUtils.sign(waitforSign);

		JsonResponse result = null;

		try {
			String resultContent = new HttpsClient(context).get(
					"v1/listSearchItem", content);
			JSONObject jsonObj = new JSONObject(resultContent);

			result = new JsonResponse(jsonObj);

			// 更新本地的搜索字段数据
			storeSearchItems(params[2], result);

		} catch (Exception e) {
			LogUtils.d(e.getMessage());
			result = null;
		}

		return result;
	}

	protected void notifyResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return listSearchItems((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JsonResponse) result);
	}
}
