package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for an OrgAdapter row.
 */
class OrgHolder {
    final OrgAdapter owner;

    TextView nameView;
    ImageView iconView;

    OrgHolder(OrgAdapter owner) {
        this.owner = owner;
    }
}
