/*
 * Receives the autopay authorization list after a successful fetch.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

import java.util.List;

public interface AutopayAuthListener {

    void onAuthListLoaded(List<AutopayAuthEntity> list);
}
