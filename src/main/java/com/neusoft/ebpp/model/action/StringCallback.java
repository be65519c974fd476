/*
 * Single-method callback that delivers one String value to its implementer.
 */
package com.neusoft.ebpp.model.action;

public interface StringCallback
{
    public void onValue(String value);
}
