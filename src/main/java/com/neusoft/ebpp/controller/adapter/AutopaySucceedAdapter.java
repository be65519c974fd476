/*
 * Feeds a ListView with one row per autopay bill, showing the autopay icon, bill name,
 * organization and an amount prefixed with the rmb string. An extra label is shown only for bills
 * whose status equals the code of AutopayStatus.QTFSYF. The bill list is held by reference and
 * swapped through setBills. getView inflates a row only when no recycled view is offered;
 * otherwise it rebinds the views cached in the row's AutopaySucceedViewHolder tag.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.model.entity.AutopayStatus;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class AutopaySucceedAdapter extends BaseAdapter {
	private Context	context;
	private List<AutopayBillEntity> 	bills;
	private LayoutInflater		inflater;

	public AutopaySucceedAdapter (Context context, List<AutopayBillEntity> bills) {
		this.inflater = LayoutInflater.from(context);
		this.bills = bills;
		this.context = context;
	}
	
	
	public void setBills(List<AutopayBillEntity> bills){
		// The old list is cleared in place before being replaced, so anyone else holding it sees
		// it emptied.
		if (this.bills != null && ! this.bills.isEmpty()) {
			this.bills.clear();
		}
		this.bills = bills;
		notifyDataSetChanged();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null or empty list yields zero rows.
		return (bills == null || bills.isEmpty())?0:bills.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Positions outside 0 to size minus 1 yield null instead of throwing.
		return position<bills.size() && position >= 0 ?bills.get(position):null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AutopaySucceedViewHolder holder;
		AutopayBillEntity bill;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lay_autopay_succeed_item, null);
			holder =new AutopaySucceedViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvBillName);
			holder.orgView = (TextView) convertView.findViewById(R.id.tvOrg);
			holder.amountView = (TextView) convertView.findViewById(R.id.tvAmount);
			holder.otherView = (TextView) convertView.findViewById(R.id.tvOther);
			holder.iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
			// Keeping the holder as the tag lets recycled rows skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (AutopaySucceedViewHolder) convertView.getTag();
		}
		bill = bills.get(position);
		if (bill != null) {
			holder.iconView.setBackgroundResource(AppUtils.getAutopayIcon(bill.getProductId()));
			holder.nameView.setText(bill.getBillName());
			holder.orgView.setText(bill.getOrgName());
			holder.amountView.setText(context.getString(R.string.rmb)+ AppUtils.formatAmount(bill.getBillAmt()));
			// Both branches set the visibility, so a recycled row never keeps the label from the
			// bill it showed before.
			if (AutopayStatus.QTFSYF.getCode().equals(bill.getStatus())) {
				holder.otherView.setVisibility(View.VISIBLE);
			} else {
				holder.otherView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
