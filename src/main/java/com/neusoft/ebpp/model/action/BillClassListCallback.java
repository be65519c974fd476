/*
 * Receives parsed bill classes, or null after any failed request.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.BillClassEntity;

import java.util.List;

public interface BillClassListCallback {
    void onBillClassesLoaded(List<BillClassEntity> billClasses);
}
