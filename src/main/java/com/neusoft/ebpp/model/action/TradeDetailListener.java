/*
 * Receives the TradeDtlEntity loaded by TradeDetailAction.loadTradeDtl.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.TradeDtlEntity;

public interface TradeDetailListener {
    void onTradeDtlLoaded(TradeDtlEntity entity);
}
