/*
 * Lists trade orders with their date, product icon, product name and paid amount, and shows a
 * single placeholder row of settable height when there are no orders. The placeholder carries the
 * string tag "1" so that getView builds a fresh order row instead of reusing it, while order rows
 * carry a TradingRecordViewHolder tag. Orders are replaced by setOrders or extended in place by
 * appendOrders, and each of these redraws.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class TradingRecordAdapter extends BaseAdapter {
	private int	emptyHeight;

	private Context	context;
	private List<OrderEntity> 	orders;
	private LayoutInflater		inflater;
	/**
	 * The last placeholder built by getView, kept so that setEmptyHeight can resize it.
	 */
	private View 	emptyView;

	public TradingRecordAdapter (Context context, List<OrderEntity> orders) {
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;
		this.context = context;
	}
	/**
	 * 当 Order为空时，设置空view的高度
	 */
	public void setEmptyHeight(int height){
		emptyHeight = height;
		// With orders present, the height is only stored for a later empty placeholder.
		if (orders == null || orders.isEmpty()) {
			// 设置空view的高度
			if (emptyView != null) {
				emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHeight));
			}
		}
	}
	
	public void setOrders(List<OrderEntity> orders){
		// The new list replaces the old reference without clearing it, and appendOrders later adds
		// into this same list object.
		this.orders = orders;
		notifyDataSetChanged();
	}
	
	public void appendOrders(List<OrderEntity> orders){
		// Nothing is appended when either list is null, but the adapter notifies anyway.
		if (orders != null && this.orders != null) {
			for (int i = 0; i < orders.size(); i++) {
				this.orders.add(orders.get(i));
			}
		}
		notifyDataSetChanged();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null or empty order list reports one row, the placeholder.
		return (orders == null || orders.isEmpty())?1:orders.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// With an empty list, the placeholder at position 0 gets null.
		return position<orders.size() && position >= 0 ?orders.get(position):null;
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
		TradingRecordViewHolder holder;
		OrderEntity order;
		// A "1" tag marks a placeholder view, which holds no holder and cannot be rebound.
		if (convertView == null  || "1" .equals( convertView.getTag().toString())) {
			convertView = inflater.inflate(R.layout.lay_trading_record_item, null);
			holder =new TradingRecordViewHolder(this);
			holder.amountView = (TextView) convertView.findViewById(R.id.tvAmt);
			holder.billView = (TextView) convertView.findViewById(R.id.tvBill);
			holder.iconView = (ImageView) convertView.findViewById(R.id.ivTrade);
			holder.dateView = (TextView) convertView.findViewById(R.id.tvOderDate);
			convertView.setTag(holder);
		} else {
			holder = (TradingRecordViewHolder) convertView.getTag();
		}
		if (orders != null && ! orders.isEmpty()) {
			order = orders.get(position);
			// A null order sets nothing, so the row keeps what it showed before.
			if (order != null) {
				holder.dateView.setText(order.getOrderDate());
				holder.iconView.setBackgroundResource(AppUtils.getProductIcon(order.getProductId()));
				holder.billView.setText(AppUtils.getProductName(context, order.getProductId()));
				holder.amountView.setText(AppUtils.formatAmount(order.getOrderPayFee()));
			}
		} else {// 空
			emptyView = inflater.inflate(R.layout.lay_empty_record, null);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHeight);
			emptyView.setLayoutParams(layoutParams);
			convertView =emptyView;
			// The tag lets the next getView call tell this view apart from an order row.
			convertView.setTag("1");
		}
		
		return convertView;
	}

}
