/*
 * Shows a received message in a full-screen dialog on MainActivity. The dialog is stored in
 * cityPopup so that the confirm listener can close it later.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.FullScreenDialog;
import com.neusoft.ebpp.model.action.MessageListener;
import com.neusoft.ebpp.model.entity.MessageEntity;

class MainMessagePopupCallback implements MessageListener {
    final MainActivity activity;

    MainMessagePopupCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(MessageEntity message) {
        // A null message shows nothing.
        if (message != null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.lay_public_msg, null);

            // The dialog is shown before its text is set; the inflated view is already inside it,
            // so the later setText still appears.
            activity.cityPopup = new FullScreenDialog(activity, view);
            activity.cityPopup.show();
            TextView msgContent = (TextView) view.findViewById(R.id.tvMsg);
            msgContent.setText(message.getContent());

            LinearLayout popFinish = (LinearLayout) view.findViewById(R.id.btnConfirm);
            // Confirm reports the message through AutopayStatusRequest and then closes cityPopup.
            popFinish.setOnClickListener(new MessagePopupConfirmClickListener(this, message));
        }
    }
}
