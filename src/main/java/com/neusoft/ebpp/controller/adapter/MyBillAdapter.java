/*
 * Lists bill entries, or a single placeholder row when there are none. For a null or empty list,
 * getCount reports one row. getView then inflates lay_empty_bill, tags it with the string "1",
 * sizes it to emptyHeight and keeps it in emptyView, so setEmptyHeight can resize it later. Bill
 * rows cache their views in a MyBillHolder tag and show the organisation, a bill-number label and
 * a product icon.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class MyBillAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BillClassEntity> bills;
    /**
     * The most recently built placeholder row. setEmptyHeight resizes it only while the list is
     * still empty.
     */
    private View emptyView;
    private Context context;

    /**
     * Placeholder height in pixels, applied when the placeholder is inflated. It stays zero until
     * setEmptyHeight is called.
     */
    private int emptyHeight;

    public MyBillAdapter(Context ctx, List<BillClassEntity> bills) {
        inflater = LayoutInflater.from(ctx);
        this.bills = bills;
        this.context = ctx;
    }

    /**
     * Sets the height of the row shown when there are no bills.
     */
    public void setEmptyHeight(int height) {
        emptyHeight = height;

        if ((this.bills == null || this.bills.isEmpty()) && emptyView != null) {
            emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHeight));
        }
    }

    public void setBills(List<BillClassEntity> bills) {
        // Clears the old list in place before swapping, so a caller that passes the current list
        // back ends up with an empty list and the placeholder row.
        if (this.bills != null && !this.bills.isEmpty()) {
            this.bills.clear();
        }

        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 1, not 0, for a null or empty list so that the placeholder row is drawn.
        return (bills != null && !bills.isEmpty()) ? bills.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        // For an empty list that is not null, the bounds check makes the placeholder's position 0
        // return null.
        return position < bills.size() && position >= 0 ? bills.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBillHolder holder;
        View view = null;
        // A recycled placeholder, recognised by its "1" tag, is never reused as a bill row, so a
        // fresh bill row is inflated. Bill row tags are MyBillHolder objects, whose inherited
        // toString never equals "1".
        if (convertView == null || "1".equals(convertView.getTag().toString())) {
            view = inflater.inflate(R.layout.lay_my_bill_item, null);
            holder = new MyBillHolder(this);

            holder.orgView = (TextView) view.findViewById(R.id.tvOrg);
            holder.iconView = (ImageView) view.findViewById(R.id.ivIcon);
            holder.billNoTypeView = (TextView) view.findViewById(R.id.tvBillNoType);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyBillHolder) convertView.getTag();
        }

        if (bills != null && !bills.isEmpty()) {
            BillClassEntity bce = bills.get(position);
            if (bce != null) {
                // 顶部商户名称
                holder.orgView.setText(bce.getOrgName());

                // 左侧
                String billNoTitle = bce.getBillNoTitle();
                // A title "Name/Alias" shortens to "Name", so bill 123 reads "Name: 123". When the
                // title is null or empty, only "123" is shown.
                if (!TextUtils.isEmpty(billNoTitle) && billNoTitle.contains("/")) {
                    int index = billNoTitle.indexOf("/");
                    billNoTitle = billNoTitle.substring(0, index);
                }

                if (TextUtils.isEmpty(billNoTitle)) {
                    holder.billNoTypeView.setText(bce.getBillNo());
                } else {
                    holder.billNoTypeView.setText(billNoTitle + ": " + bce.getBillNo());
                }

                holder.iconView.setBackgroundResource(AppUtils.getProductIcon(bce.getProductId()));
            }
        } else {
            // empty placeholder row, tagged "1" so it is not reused as a bill row
            view = inflater.inflate(R.layout.lay_empty_bill, null);
            // The row inflated above is replaced by the placeholder here. MATCH_PARENT from
            // WindowManager.LayoutParams is the same inherited constant as the one in AbsListView.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(android.view.WindowManager.LayoutParams.MATCH_PARENT, emptyHeight);
            emptyView = view;
            view.setTag("1");
            view.setLayoutParams(params);
        }

        return view;
    }
}
