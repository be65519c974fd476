/*
 * Handles the traffic penalty reply for PenaltyRequest. On success it reads 'carPeccancyList' into
 * PenaltyItemEntity objects and passes them to the listener held here. Retry codes run
 * token-expired handling, other failures toast a message, and the dialog closes last.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.PenaltyItemEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PeccancyListener;

import java.util.ArrayList;

class PenaltyHandler implements PeccancyListener {

    final PenaltyRequest parent;
    private final PenaltyListener listener;

    PenaltyHandler(PenaltyRequest parent, PenaltyListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onResult(JsonResponse info) {
        if (info != null) {
            if (info.isSuccess()) {
                if (listener != null) {
                    // The list is parsed only when a listener exists, because it has no other
                    // consumer.
                    ArrayList<PenaltyItemEntity> carPeccancys = info.<PenaltyItemEntity>getNonEmptyList("carPeccancyList",
                            new PenaltyItemEntity());
                    listener.onPenaltyItems(carPeccancys);
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, unlike DetailHandler, which dismisses first.
        parent.dismissProgress();
    }
}
