/*
 * Receives the raw organisation-list JSON, or null when the request failed.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 公司列表事件处理接口
 */
public interface ListOrgListener {
	void onResult(JSONObject jsonResponse);
}
