/*
 * Shows coupon rows in a plain list that has no empty or failed state of its own. The list passed
 * to the constructor or to setCoupons is held by reference. setCoupons swaps it and addCoupons
 * appends to it, and both refresh the view. getView reuses row views through a CouponViewHolder
 * stored as the view's tag and styles each row by the coupon's status code.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<CouponEntity> coupons;

	private Context context;

	public CouponAdapter(Context context, List<CouponEntity> coupons) {
		inflater = LayoutInflater.from(context);
		this.coupons = coupons;
		this.context = context;
	}

	/**
	 * refresh coupons and notify update UI
	 * 
	 * @param coupons
	 */
	public void setCoupons(List<CouponEntity> coupons) {
		// The old list object is cleared before it is dropped, so any other holder of that same
		// list sees it emptied; passing the list that is already held leaves it intact.
		if (this.coupons != null && this.coupons != coupons && !this.coupons.isEmpty())
			this.coupons.clear();
		this.coupons = coupons;
		this.notifyDataSetChanged();

	}

	/**
	 * add more coupons and notify update UI
	 * 
	 * @param coupons
	 */
	public void addCoupons(List<CouponEntity> coupons) {
		// Items are appended into the list object already held; when no list is held nothing is
		// added, but observers are still notified.
		if (coupons != null) {
			if (this.coupons != null) {
				for (int i = 0; i < coupons.size(); i++) {
					this.coupons.add(coupons.get(i));
				}
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports no rows.
		if (coupons != null && !coupons.isEmpty()) {
			return coupons.size();
		}
		// An empty or null list reports no rows.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A negative or too-large position gives null instead of an exception.
		if (position < coupons.size() && position >= 0)
			return coupons.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		// The first use of a row view inflates the layout and caches its children in a holder. A
		// recycled row takes that holder back from its tag, so the child lookups run once per row
		// view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lay_coupon_item, null);
			holder = new CouponViewHolder(this);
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
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		CouponEntity content = null;
		// With a null or empty list, content stays null and the row is returned with whatever it
		// showed before; in that case getCount is zero, so this path is not normally reached.
		if (coupons != null && !coupons.isEmpty()) {
			content = coupons.get(position);
		}

		if (content != null) {
			holder.nameView.setText(content.getCouponName());
			holder.startDateView.setText(content.getStartDate());
			holder.endDateView.setText(content.getEndDate());
			// Drops the last two characters of the amount, for example "1500" shows as "15"; an
			// amount shorter than two characters shows as empty.
			holder.amountView.setText(content.getAmount().substring(0,Math.max(0, content.getAmount().length() - 2)));
			// Status "01" gets the available background, normal text colour, a visible line and
			// the rebate icon. "02" and "03" get the disabled background, light text, a hidden
			// line and the unused rebate icon. Any other status keeps the styling the reused row
			// already had.
			if (TextUtils.equals("01",content.getStatus())) {
				holder.iconLayout.setBackgroundResource(R.drawable.bg_coupon_avalable);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.startDateView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.endDateView.setTextColor(context.getResources().getColor(R.color.trading_info));
				holder.toView = (TextView) convertView.findViewById(R.id.tvTo);
				holder.statusView.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.VISIBLE);
				holder.rebateView.setBackgroundResource(R.drawable.icon_rebate);
			} else if (TextUtils.equals("02",content.getStatus())) {
				holder.iconLayout.setBackgroundResource(R.drawable.bg_coupon_disabled);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.startDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.endDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.statusView.setVisibility(View.GONE);
				holder.statusView.setText(context.getString(R.string.expires));
				holder.lineView.setVisibility(View.INVISIBLE);
				holder.rebateView.setBackgroundResource(R.drawable.icon_rebate_unuse);
			} else if (TextUtils.equals("03",content.getStatus())){
				holder.iconLayout.setBackgroundResource(R.drawable.bg_coupon_disabled);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.startDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.endDateView.setTextColor(context.getResources().getColor(R.color.coupon_text_light));
				holder.statusView.setVisibility(View.GONE);
				holder.statusView.setText(context.getString(R.string.used));
				holder.lineView.setVisibility(View.INVISIBLE);
				holder.rebateView.setBackgroundResource(R.drawable.icon_rebate_unuse);
			}
		}
		return convertView;
	}

}
