/*
 * Receives the organization and search condition reply JSON, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 机构及搜索条件查询完成后返回执行结果的接口
 * 
 */

public interface OrgSearchItemCallback {
	public void onOrgAndSearchItemsLoaded(JSONObject response);
}
