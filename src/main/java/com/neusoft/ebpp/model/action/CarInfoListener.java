/*
 * Callback that receives the list of car info entries.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.CarInfoEntity;

import java.util.List;

public interface CarInfoListener {
    void onCarInfos(List<CarInfoEntity> cards);
}
