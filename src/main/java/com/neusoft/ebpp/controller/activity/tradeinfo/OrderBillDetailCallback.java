/*
 * Hands a loaded trade detail to the OrderBillDetailFragment given at construction so it can bind
 * it; a null result is ignored and the view keeps what it shows.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import com.neusoft.ebpp.model.action.TradeDetailListener;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;

class OrderBillDetailCallback implements TradeDetailListener {

    final OrderBillDetailFragment fragment;

    OrderBillDetailCallback(OrderBillDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTradeDtlLoaded(TradeDtlEntity tradeDtlEntity) {
        if (tradeDtlEntity != null) {
            fragment.bindDetail(tradeDtlEntity);

        }
    }
}
