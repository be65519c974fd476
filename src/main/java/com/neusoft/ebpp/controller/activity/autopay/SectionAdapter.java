/*
 * Lists the three account-section rows for group 0 of the expandable list, in the order payBao,
 * vice account, coupons.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.neusoft.ebpp.controller.views.PagerViewFactory;

import java.util.LinkedList;
import java.util.List;

class SectionAdapter extends BaseAdapter {

    final AutopayAccountHost owner;

    public SectionAdapter(AutopayAccountHost host) {

        this.owner = host;
        // The host's section fields are already set, because field initializers run before its
        // constructor creates this adapter.
        this.sections.add(host.payBaoSection);
        this.sections.add(host.viceAccSection);
        this.sections.add(host.couponSection);
    }

    private List<PagerViewFactory> sections = new LinkedList<PagerViewFactory>();

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each call builds a fresh view from the section's current state, so notifying the adapter
        // redraws the new data.
        return sections.get(position).createView(inflater, parent);
    }
}
