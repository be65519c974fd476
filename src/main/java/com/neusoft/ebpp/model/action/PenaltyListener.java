/*
 * Callback receiving the list of penalty items for a car.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.PenaltyItemEntity;

import java.util.List;

public interface PenaltyListener {
    void onPenaltyItems(List<PenaltyItemEntity> items);
}
