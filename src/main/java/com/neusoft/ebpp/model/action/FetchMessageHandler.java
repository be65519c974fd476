/*
 * Passes the message object of a successful pull reply to the owner's listener. Failed replies are
 * dropped with no toast and no token handling.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.MessageEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PullMessageListener;

import org.json.JSONObject;

class FetchMessageHandler implements PullMessageListener {

    final FetchMessageAction owner;

    FetchMessageHandler(FetchMessageAction owner){
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject json) {
        final JsonResponse response = new JsonResponse(json);
        if (response.isSuccess()) {
            // Reads the object stored under the message key of the reply.
            final MessageEntity message = response.getObject("message", new MessageEntity());
            if (owner.listener16 != null)
                owner.listener16.onMessage(message);
        }
    }

}
