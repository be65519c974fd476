/*
 * Callback pair for a card info query, reporting either the list or an error message.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.CardInfoEntity;

import java.util.List;

public interface CardInfoListener {

    void onCardInfos(List<CardInfoEntity> cards);

    void onCardError(String msg);

}
