/*
 * Adapts the host's list of autopay authorizations to rows showing the bill name, bill number,
 * organization and product icon. The expandable adapter calls it for group 1.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.LinkedList;
import java.util.List;

class BillListAdapter extends BaseAdapter {

    final AutopayAccountHost owner;

    BillListAdapter(AutopayAccountHost owner) {

        this.owner = owner;
    }


    /**
     * Starts empty so getCount is 0 before loading. The host and AuthListLoadListener replace it
     * with the loaded list reference.
     */
    List<AutopayAuthEntity> bills = new LinkedList<AutopayAuthEntity>();

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each call. A null entry leaves the row with its layout
        // defaults.
        AutopayAuthEntity entity = bills.get(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = null;
        v = inflater.inflate(R.layout.layout_autopay_bill_item2, null);
        if (entity != null) {
            ((TextView) v.findViewById(R.id.tvBillName)).setText(
                    entity.getBillName());
            ((TextView) v.findViewById(R.id.tvBillNo)).setText(
                    entity.getBillNo());
            ((TextView) v.findViewById(R.id.tvOrg)).setText(
                    entity.getOrgName());
            ((ImageView) v.findViewById(R.id.ivIcon)).setBackgroundResource(
                    AppUtils.getProductIconRes(entity.getProductId()));
        }
        return v;
    }
}
