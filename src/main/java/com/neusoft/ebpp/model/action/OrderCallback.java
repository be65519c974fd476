package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.OrderEntity;

/**
 * Receives the order created by a successful request; the order is null when the reply held none.
 */
public interface OrderCallback {

    /**
     * May receive null, so check the order before reading it.
     */
    void onOrder(OrderEntity order);
}
