/*
 * Cancels the MobileInfoV2Task, with a false flag, when the user cancels the progress dialog that
 * JsonRequest shows for it.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.MobileInfoV2Task;

class JsonCancelListener implements DialogInterface.OnCancelListener {
    final JsonRequest request;
    private final MobileInfoV2Task task;

    JsonCancelListener(JsonRequest jsonRequest, MobileInfoV2Task infoV2Task) {
        request = jsonRequest;
        task = infoV2Task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(false);
    }
}
