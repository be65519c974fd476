package com.neusoft.ebpp.model.action;

/**
 * Told only when the server reports success.
 */
public interface SuccessCallback
{
    public void onSuccess();
}
