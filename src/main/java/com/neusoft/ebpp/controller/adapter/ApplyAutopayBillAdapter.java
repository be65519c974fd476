/*
 * Supplies rows to an adapter view; each row shows an organisation name, a shortened bill-number
 * label followed by the bill number, and a product icon. setBillList swaps the backing list.
 * getView inflates a row only when no recycled view is offered, through createItemView, which
 * stores an AutopayItemHolder as the view tag. It then refills that holder through bindItemView on
 * every call, including for recycled rows.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class ApplyAutopayBillAdapter extends BaseAdapter {
    private static final String TAG = "ApplyAutopayBillAdapter";
    public Context context;
    private List<BillClassEntity> billList;

    public ApplyAutopayBillAdapter(Context context) {
        // Keeps the application context rather than the caller's, so the adapter holds no
        // reference to an activity; every row inflation uses this context.
        this.context = context.getApplicationContext();
    }

    private View createItemView(Context context, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false applies the row root's layout parameters
        // without adding the view to the parent; the list adds it itself.
        View view = inflater.inflate(R.layout.lay_apply_aotupay_by_mybill_item,
                viewGroup, false);

        AutopayItemHolder holder = new AutopayItemHolder(this);
        // X 铁路
        holder.subtitleView = (TextView) view.findViewById(R.id.tvOrg);
        holder.iconView = (ImageView) view.findViewById(R.id.ivIcon);
        holder.detailView = (TextView) view.findViewById(R.id.tvBillNoType);

        view.setTag(holder);
        return view;
    }

    private void bindItemView(BillClassEntity bill, AutopayItemHolder holder) {
        holder.subtitleView.setText(bill.getOrgName());
        // 左侧
        String billNoTitle = bill.getBillNoTitle();
        // Keeps only the text before the first slash: a title "Name/Alias" becomes "Name", so with
        // bill number 123 the row reads "Name: 123". A null or empty title is used unchanged.
        if (!TextUtils.isEmpty(billNoTitle) && billNoTitle.contains("/")) {
            int index = billNoTitle.indexOf("/");
            billNoTitle = billNoTitle.substring(0, index);
        }
        // 右侧
        holder.detailView.setText(billNoTitle + ": " + bill.getBillNo());
        holder.iconView.setBackgroundResource(AppUtils.getProductIcon(bill.getProductId()));

    }

    public void setBillList(List<BillClassEntity> billList) {
        this.billList = billList;
        // Invalidated rather than changed: observers are told the previous data set is no longer
        // valid at all, not merely updated.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear before setBillList is first called.
        return this.billList != null ? this.billList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if ((position < this.billList.size()) && (position >= 0)) {
            return this.billList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        AutopayItemHolder holder;
        if (convertView == null) {
            view = createItemView(this.context, parent);
        } else {
            view = convertView;
        }

        holder = (AutopayItemHolder) view.getTag();


        // The list view only asks for positions from 0 to getCount() - 1, so this get stays in
        // range. A null entry skips binding.
        BillClassEntity bce = this.billList.get(position);
        if (bce != null) {
            bindItemView(bce, holder);
        }

        return view;
    }

}
