/*
 * Receives the bills of a successful search; it is not called on failure.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.BillEntity;

import java.util.List;

public interface BillListCallback {
    void onBillsLoaded(List<BillEntity> bills);
}
