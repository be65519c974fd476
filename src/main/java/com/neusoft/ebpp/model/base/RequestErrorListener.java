/*
 * Receives the requester and the message each time BaseRequester.notifyError runs with a listener
 * set.
 */
package com.neusoft.ebpp.model.base;

public interface RequestErrorListener
{
    public void onError(BaseRequester sender, String message);
}
