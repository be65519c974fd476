/*
 * Lists merchants as rows that show an industry icon, shop name, address, phone, area and industry
 * name, and supports text filtering. getFilter hands out a MerchantFilter, which queries the
 * database on a worker thread. The filter then writes its result straight into this adapter's
 * package-private merchants field and calls its filterListener. setMerchants replaces the list
 * directly. getView recycles rows through a MerchantHolder kept as the view tag.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.MerchantEntity;

import java.util.List;

public class MerchantAdapter extends BaseAdapter implements Filterable {
    /**
     * Package-visible so MerchantFilter can read it. The filter casts it to StoreActivity, so when
     * filtering is used it must be that activity.
     */
    Context context;
    /**
     * Replaced wholesale by setMerchants and by MerchantFilter.publishResults. It may be null,
     * which getCount treats as empty.
     */
    List<MerchantEntity> merchants;
    private LayoutInflater inflater;
    private View emptyView;
    private int emptyHeight;
    /**
     * Set through setFilterListener and called by MerchantFilter after each filter pass. When it
     * is null, no one is notified.
     */
    FilterResultListener filterListener;

    public MerchantAdapter(Context ctx, List<MerchantEntity> merchants) {
        inflater = LayoutInflater.from(ctx);
        this.merchants = merchants;
        this.context = ctx;
    }

    /**
     * Compares the category text with localized category names read from string resources. An icon
     * is found only when the stored industry name equals the resource text for the device's
     * current language. Strings are resolved in order until one matches, so an unknown category
     * costs fourteen lookups and yields icon_default. A null category also gets icon_default,
     * because equals(null) is false.
     */
    private int iconForCategory(String category) {
        int icon = 0;
        if (resolveString(R.string.store_xxyl).equals(category)) {
            icon = R.drawable.icon_xxyl;
        } else if (resolveString(R.string.store_ylyf).equals(category)) {
            icon = R.drawable.icon_ylyf;
        } else if (resolveString(R.string.store_glzm).equals(category)) {
            icon = R.drawable.icon_glzm;
        } else if (resolveString(R.string.store_dxbh).equals(category)) {
            icon = R.drawable.icon_dxbh;
        } else if (resolveString(R.string.store_jdjj).equals(category)) {
            icon = R.drawable.icon_jdjj;
        } else if (resolveString(R.string.store_bgjd).equals(category)) {
            icon = R.drawable.icon_bgjd;
        } else if (resolveString(R.string.store_jypx).equals(category)) {
            icon = R.drawable.icon_jypx;
        } else if (resolveString(R.string.store_qcmr).equals(category)) {
            icon = R.drawable.icon_qcmr;
        } else if (resolveString(R.string.store_shfw).equals(category)) {
            icon = R.drawable.icon_shfw;
        } else if (resolveString(R.string.store_pwly).equals(category)) {
            icon = R.drawable.icon_pwly;
        } else if (resolveString(R.string.store_csmc).equals(category)) {
            icon = R.drawable.icon_csmc;
        } else if (resolveString(R.string.store_lssd).equals(category)) {
            icon = R.drawable.icon_lssd;
        } else if (resolveString(R.string.store_spxd).equals(category)) {
            icon = R.drawable.icon_spxd;
        } else if (resolveString(R.string.store_cyls).equals(category)) {
            icon = R.drawable.icon_cyls;
        } else {
            icon = R.drawable.icon_default;
        }
        return icon;
    }

    private String resolveString(int resId) {
        return context.getString(resId);
    }

    public void setFilterListener(FilterResultListener listener) {
        this.filterListener = listener;
    }

    public void setMerchants(List<MerchantEntity> merchants) {
        // The old list is cleared in place before the reference is swapped. Anyone else holding
        // that list sees it emptied, and passing the current list back leaves the adapter with no
        // rows.
        if (this.merchants != null && !this.merchants.isEmpty()) {
            this.merchants.clear();
        }

        this.merchants = merchants;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return (this.merchants != null && !this.merchants.isEmpty()) ? this.merchants.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is created on every call. It keeps no state of its own beyond the
        // adapter reference.
        Filter filter = new MerchantFilter(this);

        return filter;
    }

    @Override
    public Object getItem(int position) {
        return position < this.merchants.size() && position >= 0 ? this.merchants.get(position) : null;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MerchantHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout_ attributes are not
            // applied and the list gives the row default parameters.
            view = inflater.inflate(R.layout.layout_store_item, null);
            holder = new MerchantHolder(this);

            holder.iconView = (ImageView) view.findViewById(R.id.ivIcon);
            holder.shortNameView = (TextView) view.findViewById(R.id.tvFDJC);
            holder.addressView = (TextView) view.findViewById(R.id.tvADR);
            holder.phoneView = (TextView) view.findViewById(R.id.tvDH);
            holder.areaView = (TextView) view.findViewById(R.id.tvQY);
            holder.industryView = (TextView) view.findViewById(R.id.tvHY);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MerchantHolder) convertView.getTag();
        }


        // For a non-null entity all six views are rewritten, so a recycled row shows only this
        // merchant. The icon is chosen from the industry name, the same value shown in the last
        // text field.
        MerchantEntity m = merchants.get(position);
        if (m != null) {
            holder.iconView.setBackgroundResource(iconForCategory(m.getIndustryName()));
            holder.shortNameView.setText(m.getShopName());
            holder.addressView.setText(m.getAddress());
            holder.phoneView.setText(m.getPhone());
            holder.areaView.setText(m.getAreaName());
            holder.industryView.setText(m.getIndustryName());
        }

        return view;
    }
}
