/*
 * Callback through which ReadMessageTask hands over its parsed JSON reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 消息读取请求监听器的接口
 */
public interface ReadMessageListener {
	public void onResult(JSONObject response);
}
