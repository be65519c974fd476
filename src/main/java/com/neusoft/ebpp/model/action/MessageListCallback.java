/*
 * Handles the message-page response for MessageListAction: a successful one is parsed into a
 * MessageEntity list from the "messageList" key and handed to the stored listener, a retry code
 * triggers the token-expired handling, other server errors show their return message, and a null
 * result shows the generic failure toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.MessageEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.MessagePageCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class MessageListCallback implements MessagePageCallback {
    final MessageListAction action;
    private final boolean showProgress;

    MessageListCallback(MessageListAction action, boolean showProgress) {
        this.action = action;
        this.showProgress = showProgress;
    }

    @Override
    public void onResult(JSONObject result) {
        if (result != null) {
            JsonResponse response = new JsonResponse(result);
            if (response.isSuccess()) {
                // The list is parsed only when a listener is present, so with no listener a
                // success does nothing.
                if (action.listener3 != null) {
                    ArrayList<MessageEntity> list = response.getNonEmptyList("messageList", new MessageEntity());
                    action.listener3.onMessagesLoaded(list);
                }
            } else if (response.isRetryCode()) {
                action.handleTokenExpired(action.context);
            } else {
                Toast.makeText(action.context, response.getReturnMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(action.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }

        // Matches the flag given to loadMessages: the dialog is closed only if one was shown.
        if (showProgress) {
            action.dismissProgress();
        }

    }
}
