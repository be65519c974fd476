/*
 * Receives the BillEntity parsed from a successful bill lookup.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.BillEntity;

public interface BillListener {
    void onBillLoaded(BillEntity billEntity);
}
