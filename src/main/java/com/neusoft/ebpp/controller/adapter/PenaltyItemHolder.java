/*
 * Plain holder for a penalty list row's child views, with a reference back to its adapter; it does
 * no work itself, and its view fields stay null until they are set from outside this class.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a PenaltyItemAdapter row.
 */
class PenaltyItemHolder {
    final PenaltyItemAdapter owner;

    TextView amtView;
    TextView scoreView;
    TextView gotoOfficeView;
    TextView whenView;
    TextView whereView;
    TextView reasonView;
    ImageView rmbIconView;
    ImageView whereIconView;
    ImageView reasonIconView;
    ImageView scoreIconView;
    ImageView topLineView;
    ImageView bottomLineView;
    CheckBox checkBox;

    PenaltyItemHolder(PenaltyItemAdapter owner) {
        this.owner = owner;
    }
}
