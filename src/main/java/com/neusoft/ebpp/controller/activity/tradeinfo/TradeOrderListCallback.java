/*
 * Appends a page of orders read from the response's "orderList" key to the activity's adapter,
 * then reports how many arrived; when the list is null, finishRefresh gets 0 instead of a size.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import com.neusoft.ebpp.model.action.BindResultListener;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.List;

class TradeOrderListCallback implements BindResultListener {

    final TradeRecordActivity activity;

    TradeOrderListCallback(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse jsonResponse) {
        List<OrderEntity> orderList = jsonResponse.getNonEmptyList("orderList", new OrderEntity());
        activity.adapter.appendOrders(orderList);
        if (orderList == null) {
            activity.finishRefresh(0);
        } else {
            activity.finishRefresh(orderList.size());
        }
    }
}
