/*
 * Receives the parsed autopay account entity when a query succeeds.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.AutopayAccInfoEntity;

public interface AutopayAccInfoCallback {
    public void onSuccess(AutopayAccInfoEntity entity);
}
