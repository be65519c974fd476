/*
 * Animates a swiped list row to closed or open by moving its back view's margin one step per
 * message. It sends itself a copy of each message until the margin reaches 0 or the row's maximum.
 */
package com.neusoft.ebpp.controller.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

class SwipeAnimHandler extends Handler {

    /**
     * Pixels moved per message: closing from -100 runs -80, -60, -40, -20, 0 over five messages.
     */
    private static final int ANIM_STEP = 20;

    /**
     * A weak reference keeps pending messages from holding the list; once the list is collected,
     * queued steps are dropped.
     */
    private WeakReference<SwipeListView> listRef;

    public SwipeAnimHandler(SwipeListView list) {
        super();

        listRef = new WeakReference<SwipeListView>(list);
    }

    final void animate(final View itemView, final boolean bClose) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = itemView;
        message.arg1 = bClose ? 1 : 0;
        sendMessage(message);
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        int newMargin;
        SwipeListView list = listRef.get();
        if (list == null) {
            removeMessages(0);
            return;
        }

        View itemView = (View) msg.obj;
        if (msg.arg1 == 1) {
            // Taking the minimum with 0 stops exactly at closed, even if the last step would pass
            // it.
            newMargin = Math.min(0, list.getItemMargin(itemView) + ANIM_STEP);
            list.setItemMargin(itemView, newMargin);

            if (newMargin != 0) {
                sendMessage(Message.obtain(msg));
            }
        } else {
            int max = list.getMaxMargin(itemView);
            // Margins are negative, so opening moves downward and is clamped at the maximum; for
            // example, -80 with a maximum of -90 goes to -90.
            newMargin = Math.max(max, list.getItemMargin(itemView) - ANIM_STEP);
            list.setItemMargin(itemView, newMargin);
            if (newMargin != max) {
                sendMessage(Message.obtain(msg));
            }
        }
    }

}
