/*
 * Click handler that closes the screen by finishing whichever activity currently hosts the given
 * empty-record fragment.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.view.View;

/**
 * 关闭按钮事件监听，直接结束当前Activity
 *
 */
class BackClickListener implements View.OnClickListener {
    final EmptyPenaltyFragment fragment;

    BackClickListener(EmptyPenaltyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
