/*
 * Lists bills, each with a month, an amount, an optional premium-fee label, and a payment-status
 * icon, text, colour and arrow. getView builds a PayBillHolder once per new row and restyles it
 * for each bill. The two-character status code selects one of three styles: to pay, paid or
 * expired. The string and colour helpers resolve resources through the stored context.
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
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class PayBillAdapter extends BaseAdapter {

    private List<BillEntity> bills;
    private LayoutInflater inflater;
    private Context context;

    public PayBillAdapter(Context ctx, List<BillEntity> bills) {
        inflater = LayoutInflater.from(ctx);
        this.bills = bills;
        this.context = ctx;
    }

    private String resolveString(int resId) {
        return context.getString(resId);
    }

    private int resolveColor(int resId) {
        // Returns the resolved colour value for the resource id, not the id itself, which is what
        // setTextColor expects.
        return context.getResources().getColor(resId);
    }

    public void setBills(List<BillEntity> bills) {
        // Clears the previous list in place unless the same instance is passed back.
        if (this.bills != null && this.bills != bills && !this.bills.isEmpty()) {
            // Clearing changes a list the caller passed in earlier, so other holders of it see it
            // emptied.
            this.bills.clear();
        }
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (bills != null && !bills.isEmpty()) ? bills.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Requires a non-null list, because size() runs before the bounds check.
        return position < bills.size() && position >= 0 ? bills.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        PayBillHolder holder;
        if (convertView == null) {
            view = inflater.inflate(R.layout.lay_pay_bill_item, null);
            holder = new PayBillHolder(this);

            holder.monthView = (TextView) view.findViewById(R.id.tvMonth);
            holder.amountView = (TextView) view.findViewById(R.id.tvAmt);
            holder.statusView = (TextView) view.findViewById(R.id.tvPayStatus);
            holder.premiumFeeView = (TextView) view.findViewById(R.id.tvPremiumFee);


            holder.statusIconView = (ImageView) view.findViewById(R.id.ivPayStatus);
            holder.arrowView = (ImageView) view.findViewById(R.id.ivArrow);
            holder.cameraView = (ImageView) view.findViewById(R.id.ivCamera);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PayBillHolder) convertView.getTag();
        }
        BillEntity be = bills.get(position);
        if (be != null) {
            String month = be.getBillMonth();
            // The premium-fee visibility and the month text are set only when the month is
            // non-empty. Otherwise a recycled row keeps the values of the bill it showed before.
            if (!TextUtils.isEmpty(month)) {
                // An insurance flag of "1" shows the premium-fee label. Any other value, including
                // null, sets it to GONE, so it takes no space.
                if ("1".equals(be.getInsuranceFlag())) {
                    holder.premiumFeeView.setVisibility(View.VISIBLE);
                } else {
                    holder.premiumFeeView.setVisibility(View.GONE);
                }
                holder.monthView.setText(AppUtils.formatMonth(month));
            }

            holder.amountView.setText(AppUtils.formatAmount(be.getBillAmt()));
            String status = be.getStatus();

            // Statuses 00, 03 and 06 get the to-pay style with a visible arrow. Statuses 01, 02,
            // 04 and 05 get the paid style, and 07 the expired style; both of these hide the arrow
            // with INVISIBLE, so the row keeps its width. Any other code changes none of the four
            // status views.
            if ("00".equals(status) || "03".equals(status)
                    || "06".equals(status)) {
                // 未缴费
                holder.statusIconView.setBackgroundResource(R.drawable.icon_bill_status_unpayed);
                holder.statusView.setText(resolveString(R.string.to_pay));
                holder.statusView.setTextColor(resolveColor(R.color.bill_status_unpayed));
                holder.arrowView.setVisibility(View.VISIBLE);
            } else if ("01".equals(status) || "02".equals(status)
                    || "04".equals(status) || "05".equals(status)) {
                holder.statusIconView.setBackgroundResource(R.drawable.icon_bill_status_payed);
                holder.statusView.setText(resolveString(R.string.payed));
                holder.statusView.setTextColor(resolveColor(R.color.payed));
                holder.arrowView.setVisibility(View.INVISIBLE);
            } else if ("07".equals(status)) {
                holder.statusIconView.setBackgroundResource(R.drawable.icon_bill_status_expires);
                holder.statusView.setText(resolveString(R.string.expires));
                holder.statusView.setTextColor(resolveColor(R.color.black));
                holder.arrowView.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }
}
