package com.neusoft.ebpp.controller.views;

import android.view.View;

import com.neusoft.ebpp.model.action.MessageListListener;
import com.neusoft.ebpp.model.entity.MessageEntity;

import java.util.List;

/**
 * Keeps the loaded messages for the inbox screen and shows the number of unread ones (read status
 * other than "1") on the inbox entry; with none unread the mark is hidden.
 */
class MyAccountInboxCallback implements MessageListListener {
    final MyAccountPagerView pagerView;

    MyAccountInboxCallback(MyAccountPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onMessagesLoaded(List<MessageEntity> messages) {
        // Stored as given, null included, replacing the previous load.
        pagerView.inboxMessages = messages;
        int unread = 0;
        if (messages != null) {
            for (MessageEntity message : messages) {
                // The constant goes first, so a null read status counts as unread instead of
                // throwing.
                if (!"1".equals(message.getReadStatus())) {
                    unread++;
                }
            }
        }
        if (unread > 0) {
            // E.g. 3 unread out of 5 loaded shows "3"; the count has no cap.
            pagerView.newMsgText.setText(String.valueOf(unread));
            pagerView.newMsgText.setVisibility(View.VISIBLE);
        } else {
            pagerView.newMsgText.setVisibility(View.GONE);
        }
    }
}
