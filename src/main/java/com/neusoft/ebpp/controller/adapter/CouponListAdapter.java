/*
 * Shows coupon rows on top of StateAdapter, which puts up the empty-coupon layout both when there
 * is no data and when loading failed. setCoupons first derives the state from the incoming list
 * and then stores the list, so a null never replaces a list already shown. getItemView reuses a
 * row view only when its tag is a CouponListViewHolder, then styles each row by the coupon's
 * status code.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

/**
 * 卡券列表adapter
 * 
 */

public class CouponListAdapter extends StateAdapter {

	private LayoutInflater inflater;

	private List<CouponEntity> coupons;

	@Override
	protected int getEmptyLayout() {
		// The empty and the load-failed states share this one layout.
		return R.layout.lay_empty_coupon;
	}

	@Override
	protected int getLoadFailedLayout() {
		return R.layout.lay_empty_coupon;
	}

	public CouponListAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	private Context context;

	/**
	 * The state is decided from both lists. A null with nothing stored gives NO_DATA, and a null
	 * with a list stored keeps the current state. An empty list gives ZERO_DATA even if rows were
	 * shown before.
	 */
	private void updateState(List<CouponEntity> coupons){
		if(coupons == null && this.coupons == null){
			setState(DataState.NO_DATA);
		} else if (coupons == null) {
			// keep the current data and its state
			return;
		} else {
			if(coupons.size() == 0){
				setState(DataState.ZERO_DATA);
			}else{
				setState(DataState.NORMAL_DATA);
			}}
	}

	/**
	 * refresh coupons and notify update UI
	 * 
	 * @param coupons
	 */
	public void setCoupons(List<CouponEntity> coupons) {
		updateState(coupons);
		// Null is stored only when nothing is held yet, and then the state is NO_DATA, so
		// getDataCount is never called on it. For example, setCoupons with three coupons followed
		// by setCoupons(null) still shows the three rows.
		if (this.coupons == null || coupons != null) {
			this.coupons = coupons;
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getDataCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < coupons.size() && position >= 0) {
			return coupons.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		CouponListViewHolder holder = null;
		// Status views leave getView with a null tag, and the blank-state view has none either, so
		// this check keeps them from being reused as coupon rows.
		if(convertView != null && convertView.getTag() instanceof CouponListViewHolder){
			holder = (CouponListViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.lay_coupon_item, null);
			holder = new CouponListViewHolder(this);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tvCouponAmount);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvCouponName);
			holder.startDateView = (TextView) convertView
					.findViewById(R.id.tvStartDate);
			holder.endDateView = (TextView) convertView
					.findViewById(R.id.tvEndDate);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tvStatus);
			holder.toView = (TextView) convertView.findViewById(R.id.tvTo);
			holder.lineView = (ImageView) convertView
					.findViewById(R.id.ivLine);
			holder.iconLayout = (LinearLayout) convertView
					.findViewById(R.id.llCouponIcon);
			holder.rebateView = (ImageView) convertView
					.findViewById(R.id.ivRebate);
			convertView.setTag(holder);
		}
		// getItemView is only reached in NORMAL_DATA, where getCount equals coupons.size(), so the
		// position falls inside the list.
		CouponEntity content = coupons.get(position);
		if (content != null) {
			holder.nameView.setText(content.getCouponName());
			holder.startDateView.setText(content.getStartDate());
			holder.endDateView.setText(content.getEndDate());
			// Drops the last two characters of the amount, for example "1500" shows as "15"; fewer
			// than two characters shows nothing.
			holder.amountView.setText(content.getAmount().substring(0,Math.max(0, content.getAmount().length() - 2)));
			// Status "01" gets the available styling with a visible line and no status text. "02"
			// and "03" get the disabled background and light text, and show the status text, each
			// with its own string. Any other status keeps the reused row's previous styling.
			if (TextUtils.equals("01",content.getStatus())) {
				holder.iconLayout.setBackgroundResource(R.drawable.bg_coupon_avalable);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.startDateView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.endDateView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.toView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.statusView.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.VISIBLE);
				holder.rebateView.setBackgroundResource(R.drawable.icon_rebate);
			} else if (TextUtils.equals("02",content.getStatus())) {
				holder.iconLayout.setBackgroundResource(R.drawable.bg_coupon_disabled);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.startDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.endDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.toView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText(context.getString(R.string.used));
				holder.lineView.setVisibility(View.INVISIBLE);
				holder.rebateView.setBackgroundResource(R.drawable.icon_rebate_unuse);
			} else if (TextUtils.equals("03",content.getStatus())){
				holder.iconLayout.setBackgroundResource(R.drawable.bg_coupon_disabled);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.startDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.endDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.toView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText(context.getString(R.string.expires));
				holder.lineView.setVisibility(View.INVISIBLE);
				holder.rebateView.setBackgroundResource(R.drawable.icon_rebate_unuse);
			}
		}
		return convertView;
	}

}
