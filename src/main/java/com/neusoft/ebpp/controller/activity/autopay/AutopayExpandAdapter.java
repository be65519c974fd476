/*
 * Presents the settings screen as an expandable list with two groups. Group 0 shows the host's
 * account sections through SectionAdapter, and group 1 shows the authorized bills through
 * BillListAdapter. Child counts and child views are delegated to those adapters, so notifying them
 * together with this adapter is enough to redraw.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.R;

class AutopayExpandAdapter extends BaseExpandableListAdapter {


    AutopayExpandAdapter(AutopayAccountHost owner) {

        this.owner = owner;
    }

    final AutopayAccountHost owner;

    /**
     * Items and ids are not used. Every id is 0 and hasStableIds is false, so the list does not
     * rely on them.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Any group other than 0 is treated as the bill group.
        if (groupPosition == 0) {
            return this.owner.sectionAdapter.getView(childPosition, convertView, parent);
        } else {
            return this.owner.billAdapter.getView(childPosition, convertView, parent);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return this.owner.sectionAdapter.getCount();
        }
        return this.owner.billAdapter.getCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Always two: the length of the lazily built names array.
        return getGroupNames().length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    private String[] groupNames;

    /**
     * Built on first use from the host's context and cached. Index 0 is the account group and
     * index 1 the bill group, matching the child routing above.
     */
    private String[] getGroupNames() {
        if (groupNames == null) {
            groupNames = new String[2];
            groupNames[0] = this.owner.context.getString(R.string.autopay_account);
            groupNames[1] = this.owner.context.getString(R.string.autopay_bill);
        }
        return groupNames;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View v = null;
        LayoutInflater inflater;
        TextView text;
        // A new header row is inflated on every call rather than reusing convertView.
        inflater = LayoutInflater.from(this.owner.context);
        v = inflater.inflate(R.layout.layout_autopayset_group_listitem,
                parent, false);
        text = (TextView) v
                .findViewById(R.id.text_left);
        text.setText(getGroupNames()[groupPosition]);
        v.setClickable(true);
        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
