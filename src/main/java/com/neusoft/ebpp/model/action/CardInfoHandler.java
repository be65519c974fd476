/*
 * Handles the card info list reply, which arrives already wrapped as a JsonResponse. On success
 * the 'cardInfoList' entries go to onCardInfos. A server failure or a null reply both toast a
 * message and also report it through onCardError. A retry code runs token-expired handling only.
 * The progress dialog closes after all branches.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CardInfoEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PostRequestListener;

import java.util.ArrayList;

class CardInfoHandler implements PostRequestListener {
    final CardInfoRequest parent;

    CardInfoHandler(CardInfoRequest parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(JsonResponse info) {
        if (info != null) {
            if (info.isSuccess()) {
                ArrayList<CardInfoEntity> cards = info.<CardInfoEntity>getNonEmptyList("cardInfoList", new CardInfoEntity());
                if (parent.listener != null) {
                    parent.listener.onCardInfos(cards);
                }
            } else if (info.isRetryCode()) {

                // This branch calls neither onCardInfos nor onCardError, so a listener waiting for
                // an outcome gets no callback on token expiry.
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
                // As in the success branch, the listener is called only when one is set.
                if (parent.listener != null) {
                    parent.listener.onCardError(info.getReturnMessage());
                }
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
            if (parent.listener != null) {
                // Passes the localized request-failed text, the same string the toast above shows.
                parent.listener.onCardError(parent.context.getString(R.string.request_faild));
            }
        }
        // Closes the dialog opened by queryCardInfos, whatever the branch.
        parent.dismissProgress();
    }
}
