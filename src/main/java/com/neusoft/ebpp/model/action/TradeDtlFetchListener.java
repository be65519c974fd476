/*
 * Receives the TradeDtlEntity loaded by TradeDtlFetchAction.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.TradeDtlEntity;

public interface TradeDtlFetchListener {
    void onTradeDtlLoaded(TradeDtlEntity entity);
}
