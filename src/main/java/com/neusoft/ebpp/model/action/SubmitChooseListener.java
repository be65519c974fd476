/*
 * Handles the FindPwdTask reply: a success with a callback present closes the dialog and then
 * calls onSuccess, a retry code goes to handleTokenExpired, other failures show a long toast, and
 * the dialog is dismissed again at the end.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.FindPwdListener;
import com.neusoft.ebpp.model.net.JsonResponse;

class SubmitChooseListener implements FindPwdListener {
    private final SubmitChooseCallback callback;
    final SubmitChooseRequest request;

    SubmitChooseListener(SubmitChooseRequest requester, SubmitChooseCallback callback) {
        request = requester;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null) {
                    // Closed before onSuccess so the dialog is gone when the caller proceeds;
                    // dismissProgress then runs a second time below.
                    request.dismissProgress();
                    callback.onSuccess();
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        request.dismissProgress();
    }
}
