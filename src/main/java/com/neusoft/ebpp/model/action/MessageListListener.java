/*
 * Receives the message list parsed from a successful message-page response.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.MessageEntity;

import java.util.List;

public interface MessageListListener {
    void onMessagesLoaded(List<MessageEntity> list);
}
