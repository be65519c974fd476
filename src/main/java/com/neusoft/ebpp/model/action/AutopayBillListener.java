/*
 * Receives the autopay bill list built from each fetch reply.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.AutopayBillEntity;

import java.util.List;

public interface AutopayBillListener {

    void onBillListLoaded(List<AutopayBillEntity> list);
}
