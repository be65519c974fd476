/*
 * Routes child clicks by group: group 0 goes to the fragment's account listener and group 1 to its
 * bill listener, with childPosition passed as the position. Returning true marks the click as
 * handled.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {

    ChildClickListener(AutopaySettingFragment owner) {

        this.owner = owner;
    }


    final AutopaySettingFragment owner;

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (groupPosition == 0) {
            this.owner.accountClickListener.onItemClick(parent, v, childPosition, id);
        } else {
            this.owner.billClickListener.onItemClick(parent, v, childPosition, id);
        }
        return true;
    }
}
