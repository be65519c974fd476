/*
 * Receives the trade history reply JSON, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 产品交易记录查询完成后返回执行结果
 * 
 */

public interface TradeHistoryCallback {
	public void onTradeHistoryLoaded(JSONObject response);
}
