/*
 * Feeds a ListView with one row per autopay bill, showing the autopay icon, bill name,
 * organization and either an amount or a status text. Rows whose status matches the code of
 * AutopayStatus.CSZT hide the amount and the arrow; all other rows show the amount prefixed with
 * the rmb string. The list is held by reference and swapped through setBills. Rows are recycled
 * through an AutopayUnsuccessViewHolder tag.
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

public class AutopayUnsuccessAdapter extends BaseAdapter {
	private Context	context;
	private List<AutopayBillEntity> 	bills;
	private LayoutInflater		inflater;

	public AutopayUnsuccessAdapter (Context context, List<AutopayBillEntity> bills) {
		this.inflater = LayoutInflater.from(context);
		this.bills = bills;
		this.context = context;
	}
	
	
	public void setBills(List<AutopayBillEntity> bills){
		// The old list is cleared in place before the reference changes, so other holders of it
		// see it emptied.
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
		// Out-of-range positions return null rather than throwing.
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
		AutopayUnsuccessViewHolder holder;
		AutopayBillEntity bill;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lay_autopay_unsuccess_item, null);
			holder =new AutopayUnsuccessViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvBillName);
			holder.orgView = (TextView) convertView.findViewById(R.id.tvOrg);
			holder.amountView = (TextView) convertView.findViewById(R.id.tvAmount);
			holder.otherView = (TextView) convertView.findViewById(R.id.tvOther);
			holder.iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
			// The arrow is cached as well because CSZT rows hide it.
			holder.arrowView = (ImageView) convertView.findViewById(R.id.ivArrow);
			convertView.setTag(holder);
		} else {
			holder = (AutopayUnsuccessViewHolder) convertView.getTag();
		}
		bill = bills.get(position);
		if (bill != null) {
			holder.iconView.setBackgroundResource(AppUtils.getAutopayIcon(bill.getProductId()));
			holder.nameView.setText(bill.getBillName());
			holder.orgView.setText(bill.getOrgName());
			// CSZT bills get the not_open_bill text, hidden with the arrow. Other bills show the
			// rmb-prefixed amount.
			if (AutopayStatus.CSZT.getCode().equals(bill.getStatus())) {
				holder.amountView.setText(context.getString(R.string.not_open_bill));
				holder.amountView.setVisibility(View.INVISIBLE);
                holder.arrowView.setVisibility(View.INVISIBLE);
			} else {
				holder.amountView.setText(context.getString(R.string.rmb)+ AppUtils.formatAmount(bill.getBillAmt()));
				// Visibility is reset here because a recycled row may come from a CSZT bill that
				// hid the amount.
				holder.amountView.setVisibility(View.VISIBLE);
			}
			
		}
		return convertView;
	}

}
