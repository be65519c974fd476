/*
 * Callback through which PullMessageTask hands over its parsed JSON reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 消息拉取请求监听器的接口
 */
public interface PullMessageListener {
	public void onResult(JSONObject response);
}
