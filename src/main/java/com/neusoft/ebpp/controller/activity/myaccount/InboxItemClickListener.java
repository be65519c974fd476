/*
 * Opens an inbox message: it marks the tapped message as read, refreshes the list, opens the
 * detail page in a web view with the session token and both message ids as parameters, then passes
 * the same ids to a lazily created AutopayStatusRequest.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.model.action.AutopayStatusRequest;
import com.neusoft.ebpp.model.entity.MessageEntity;
import com.neusoft.ebpp.model.session.AppPreferences;

class InboxItemClickListener implements AdapterView.OnItemClickListener {

    final InboxActivity activity;

    InboxItemClickListener(InboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Taps before the messages have loaded are ignored.
        if (activity.messages != null) {
            // 点击后变为已读状态
            MessageEntity msgEntiys = activity.messages
                    .get(Integer.parseInt(id + ""));
            // The row id, converted to an int, indexes the messages list; setting "1" before
            // notifyDataSetChanged lets the row redraw with its new read status.
            msgEntiys.setReadStatus("1");
            activity.adapter.notifyDataSetChanged();

            // The detail address is a fixed base followed by the token, msgId and usrMsgId
            // parameters, appended in that order.
            StringBuffer paramBuffer = new StringBuffer();
            paramBuffer.append("https://billing.example:1443/hydra/");
            paramBuffer.append("msg/msgDetail.do?token=");
            paramBuffer.append(AppPreferences.getInstance().getToken(
                    this.activity));
            paramBuffer.append("&msgId=");
            paramBuffer.append(msgEntiys.getMessageId());
            paramBuffer.append("&usrMsgId=");
            paramBuffer.append(msgEntiys.getUserMessageId());

            // 跳转到详情页面
            WebViewActivity.start(activity, activity.getString(R.string.my_inbox),
                    paramBuffer.toString());
            // The request object is created once and kept on the activity, so later taps reuse it.
            if (activity.messagePager == null) {
                activity.messagePager = new AutopayStatusRequest(activity);
            }
            activity.messagePager.checkAutopayStatus(msgEntiys.getMessageId(), msgEntiys.getUserMessageId(),
                    null);
        }
    }
}
