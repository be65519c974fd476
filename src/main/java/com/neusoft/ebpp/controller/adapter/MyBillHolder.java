/*
 * Caches the views of one bill row for MyBillAdapter. The adapter fills in orgView, iconView and
 * billNoTypeView.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyBillHolder {
    final MyBillAdapter owner;

    TextView orgView;
    TextView labelView;
    ImageView iconView;
    TextView billNoTypeView;

    MyBillHolder(MyBillAdapter owner) {
        this.owner = owner;
    }
}
