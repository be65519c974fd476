/*
 * Feeds a ListView with one row per autopay authorization, showing the product icon, bill name,
 * bill number and organization. The list is held by reference and swapped through setAuths, which
 * triggers a redraw. getView inflates a row only when no view is offered for recycling; otherwise
 * it rebinds the views cached in the row's AutopayAuthViewHolder tag.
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
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class AutopayAuthAdapter extends BaseAdapter {
	private Context	context;
	private List<AutopayAuthEntity> 	auths;
	private LayoutInflater		inflater;

	public AutopayAuthAdapter (Context context, List<AutopayAuthEntity> auths) {
		this.inflater = LayoutInflater.from(context);
		this.auths = auths;
		this.context = context;
	}
	private String getString(int res){
		return context.getString(res);
	}
	private int getColor2(int res){
		return context.getResources().getColor(res);
	}
	
	public void setAuths(List<AutopayAuthEntity> auths){
		// The previous list is emptied in place before the reference is replaced, so any other
		// holder of that list also sees it empty afterward.
		if (this.auths != null && ! this.auths.isEmpty()) {
			this.auths.clear();
		}
		this.auths = auths;
		notifyDataSetChanged();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows nothing rather than failing.
		return (auths == null || auths.isEmpty())?0:auths.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Out-of-range positions, such as -1 or size, return null instead of throwing.
		return position<auths.size() && position >= 0 ?auths.get(position):null;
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
		AutopayAuthViewHolder holder;
		AutopayAuthEntity auth;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lay_autopay_bill_item, null);
			holder =new AutopayAuthViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvBillName);
			holder.numberView = (TextView) convertView.findViewById(R.id.tvBillNo);
			holder.orgView = (TextView) convertView.findViewById(R.id.tvOrg);
			holder.iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
			// The holder is stored as the tag so a recycled row skips the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		} else {
			holder = (AutopayAuthViewHolder) convertView.getTag();
		}
		auth = auths.get(position);
		// A null entry sets nothing, so the row keeps whatever a recycled view last showed.
		if (auth != null) {
			holder.iconView.setBackgroundResource(AppUtils.getProductIcon(auth.getProductId()));
			holder.nameView.setText(auth.getBillName());
            holder.numberView.setText(auth.getBillNo());
			holder.orgView.setText(auth.getOrgName());
		}
		return convertView;
	}

}
