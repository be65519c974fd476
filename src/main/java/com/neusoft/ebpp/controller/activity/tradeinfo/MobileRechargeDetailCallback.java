/*
 * Hands a loaded trade detail to the MobileRechargeDetailFragment given at construction so it can
 * bind the recharge rows; it binds only when the result is non-null.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import com.neusoft.ebpp.model.action.TradeDtlFetchListener;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;

class MobileRechargeDetailCallback implements TradeDtlFetchListener {

    final MobileRechargeDetailFragment fragment;

    MobileRechargeDetailCallback(MobileRechargeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTradeDtlLoaded(TradeDtlEntity tradeDtlEntity) {
        if (tradeDtlEntity != null) {
            fragment.bindDetail(tradeDtlEntity);

        }
    }
}
