/*
 * Signals that the FindPwdTask submission succeeded; no data is passed.
 */
package com.neusoft.ebpp.model.action;

public interface SubmitChooseCallback {

    public void onSuccess();
}
