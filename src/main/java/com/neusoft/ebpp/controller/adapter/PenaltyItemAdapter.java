/*
 * Lists penalty items. Each row shows the fine amount, points, time, place and reason, with a
 * checkbox and icons styled by the item's validity flag. getView inflates a row and caches its
 * views in a PenaltyItemHolder, fills in the texts, then calls applyCheckedStyle. That method sets
 * the same properties in both branches, so a recycled row never keeps the previous item's look.
 * The checkbox is disabled in both styles, so the user cannot toggle it from the row.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.PenaltyItemEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class PenaltyItemAdapter extends BaseAdapter {

    private Context context;
    private List<PenaltyItemEntity> items;
    /**
     * Stored by setOnCheckListener and may be null.
     */
    private PenaltyCheckListener listener;
    public static final int DEFAULT_TYPE = 0;

    public PenaltyItemAdapter(Context context, List<PenaltyItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A true argument gives full-colour icons, a ticked checkbox, a hidden office hint and dark
     * text. A false argument gives grey icons, an unticked box, a shown office hint and greyed
     * text. The time view is visible in both.
     */
    private void applyCheckedStyle(boolean checked, PenaltyItemHolder holder) {
        if (checked) {
            // 已经选中过
            holder.rmbIconView.setImageResource(R.drawable.icon_money);
            holder.whereIconView.setImageResource(R.drawable.icon_loc);
            holder.reasonIconView.setImageResource(R.drawable.icon_wei);
            holder.scoreIconView.setImageResource(R.drawable.icon_kou);

            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);

            holder.gotoOfficeView.setVisibility(View.GONE);
            holder.whenView.setVisibility(View.VISIBLE);

            holder.amtView.setTextColor(context.getResources().getColor(R.color.black_light_cp));
            holder.scoreView.setTextColor(context.getResources().getColor(R.color.black_light_cp));
            holder.whereView.setTextColor(context.getResources().getColor(R.color.black_light_cp));
            holder.reasonView.setTextColor(context.getResources().getColor(R.color.black_light_cp));
            holder.whenView.setTextColor(context.getResources().getColor(R.color.black_light_cp));

        } else {
            // 车管所提示
            holder.rmbIconView.setImageResource(R.drawable.icon_money_grey);
            holder.whereIconView.setImageResource(R.drawable.icon_loc_grey);
            holder.reasonIconView.setImageResource(R.drawable.icon_wei_grey);
            holder.scoreIconView.setImageResource(R.drawable.icon_kou_grey);

            holder.checkBox.setChecked(false);
            // 默认不能选中
            holder.checkBox.setEnabled(false);

            holder.gotoOfficeView.setVisibility(View.VISIBLE);
            holder.whenView.setVisibility(View.VISIBLE);

            holder.amtView.setTextColor(context.getResources().getColor(R.color.grey_cp_disable));
            holder.scoreView.setTextColor(context.getResources().getColor(R.color.grey_cp_disable));
            holder.whereView.setTextColor(context.getResources().getColor(R.color.grey_cp_disable));
            holder.reasonView.setTextColor(context.getResources().getColor(R.color.grey_cp_disable));
            holder.whenView.setTextColor(context.getResources().getColor(R.color.grey_cp_disable));
        }
    }

    public void setOnCheckListener(PenaltyCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Requires a non-null list. There is no setter, so the list given to the constructor is
        // used throughout.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so a position outside the list throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view;
        PenaltyItemHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the root layout's layout_ attributes are ignored.
            view = LayoutInflater.from(context).inflate(R.layout.penalty_item, null);
            holder = new PenaltyItemHolder(this);

            holder.amtView = (TextView) view.findViewById(R.id.cp_amt);
            holder.scoreView = (TextView) view.findViewById(R.id.cp_score);
            holder.gotoOfficeView = (TextView) view.findViewById(R.id.cp_gotooffice);

            holder.whenView = (TextView) view.findViewById(R.id.cp_when);
            holder.whereView = (TextView) view.findViewById(R.id.cp_where);
            holder.reasonView = (TextView) view.findViewById(R.id.cp_reason);

            holder.rmbIconView = (ImageView) view.findViewById(R.id.cp_rmb);
            holder.whereIconView = (ImageView) view.findViewById(R.id.icon_where);
            holder.reasonIconView = (ImageView) view.findViewById(R.id.icon_reason);
            holder.scoreIconView = (ImageView) view.findViewById(R.id.cp_score_icon);

            holder.checkBox = (CheckBox) view.findViewById(R.id.cp_checkbox);
            holder.topLineView = (ImageView) view.findViewById(R.id.cp_topline);
            holder.bottomLineView = (ImageView) view.findViewById(R.id.cp_buttomline);


            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PenaltyItemHolder) view.getTag();
        }

        PenaltyItemEntity item = items.get(position);

        // Both divider lines are hidden on every row.
        holder.topLineView.setVisibility(View.INVISIBLE);
        holder.bottomLineView.setVisibility(View.INVISIBLE);

        // The numeric fine is turned into a string before AppUtils.formatAmount formats it, and
        // the mark is turned into text by string concatenation.
        holder.amtView.setText(AppUtils.formatAmount(String.valueOf(item.getFine())));
        holder.scoreView.setText(item.getMark() + "");
        holder.whenView.setText(item.getViolationTime());
        holder.whereView.setText(item.getViolationAddress());
        holder.reasonView.setText(item.getFineContent());

        // A valid item gets the checked style; any other item gets the grey style.
        if (item.isValid()) {
            applyCheckedStyle(true, holder);
        } else {
            applyCheckedStyle(false, holder);
        }

        return view;
    }
}
