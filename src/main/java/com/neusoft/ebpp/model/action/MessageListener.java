/*
 * Receives the message parsed from a successful message pull.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.MessageEntity;

public interface MessageListener {

    void onMessage(MessageEntity message);
}
