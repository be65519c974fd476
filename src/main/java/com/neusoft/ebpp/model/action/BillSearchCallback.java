/*
 * Receives the bill entity parsed from a successful barcode search.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.BillEntity;

public interface BillSearchCallback {
    public void onSuccess(BillEntity billEntity);
}
