/*
 * Confirm click for the message popup. It sends the message id and the user message id through
 * AutopayStatusRequest, then dismisses MainActivity's cityPopup.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.model.action.AutopayStatusRequest;
import com.neusoft.ebpp.model.entity.MessageEntity;

class MessagePopupConfirmClickListener implements View.OnClickListener {
    private final MessageEntity entity;
    final MainMessagePopupCallback owner;

    MessagePopupConfirmClickListener(MainMessagePopupCallback owner, MessageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // With null as the last argument, nothing here waits on the request, and the popup closes
        // right away.
        new AutopayStatusRequest(owner.activity).checkAutopayStatus(entity.getMessageId(), entity.getUserMessageId(),
                null);
        owner.activity.cityPopup.dismiss();
    }
}
