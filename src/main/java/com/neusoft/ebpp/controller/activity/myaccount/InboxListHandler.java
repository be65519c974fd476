/*
 * Receives the loaded messages, keeps them on the inbox activity for later item clicks, hands them
 * to the adapter and stops the list's refresh indicator; the cast requires an ArrayList.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.model.action.MessageListListener;
import com.neusoft.ebpp.model.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

class InboxListHandler implements MessageListListener {

    final InboxActivity activity;

    InboxListHandler(InboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagesLoaded(List<MessageEntity> messages) {
        activity.messages = (ArrayList<MessageEntity>) messages;
        activity.adapter.setMessages(activity.messages);
        activity.listView.cancelRefresh();
    }
}
