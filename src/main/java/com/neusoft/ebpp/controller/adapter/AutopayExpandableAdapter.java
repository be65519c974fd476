/*
 * Backs a two-group expandable list: the first group lists account sections, each drawn by its
 * PagerViewFactory, and the second lists autopay bills. The public sections and bills lists are
 * replaced through setSections and setBills, which redraw. Group titles come from string resources
 * and are built once, on first use, by getGroupTitles, then cached. getGroupView reads that cache
 * directly, so it relies on getGroupCount or getGroup having run first. Bill rows are recycled
 * through a holder tag, while account rows and group headers are inflated anew on every call.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AutopayExpandableAdapter extends BaseExpandableListAdapter {
    private static final int GROUP_ACCOUNT = 0;
    private static final int GROUP_BILL = 1;
    private static final int GROUP_HEADER = 2;
    private Context context;
    public List<PagerViewFactory> sections = new ArrayList<PagerViewFactory>();
    public List<AutopayAuthEntity> bills = new ArrayList<AutopayAuthEntity>();
    
    public AutopayExpandableAdapter(Context context){
        // The application context is stored, so this field holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no item object, and every position gets null.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    /**
     * convertView is reused when its tag holds an AutopayExpandableViewHolder set by this method;
     * any other view is replaced by a new bill row.
     */
    private View getBillView(View convertView, ViewGroup parent, AutopayAuthEntity auth){
        LayoutInflater inflater =  LayoutInflater.from(context);
        AutopayExpandableViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof AutopayExpandableViewHolder)){
            convertView = inflater.inflate(R.layout.lay_autopay_bill_item, null);
            holder = new AutopayExpandableViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvBillName);
            holder.numberView = (TextView) convertView.findViewById(R.id.tvBillNo);
            holder.orgView = (TextView) convertView.findViewById(R.id.tvOrg);
            holder.iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
            convertView.setTag(holder);
        }
        else{
            holder = (AutopayExpandableViewHolder) convertView.getTag();
        }
        if (auth != null){
            holder.iconView.setBackgroundResource(AppUtils.getProductIcon(auth.getProductId()));
            holder.nameView.setText(auth.getBillName());
            holder.numberView.setText(auth.getBillNo());
            holder.orgView.setText(auth.getOrgName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater =  LayoutInflater.from(context);
        View view = null;
        if (groupPosition == GROUP_ACCOUNT){
            // Each account row is built fresh by its factory and convertView is ignored, so these
            // rows are never recycled.
            view = sections.get(childPosition).createView(inflater, parent);
            // Every row except the last in the group shows its divider; with three sections, rows
            // 0 and 1 show it and row 2 does not.
            if (!isLastChild){
            	view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
        }
        else{
            // Any group other than the account group reads from bills.
            view = getBillView(convertView, parent, bills.get(childPosition));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 is sized by sections and any other index by bills, matching the branch taken in
        // getChildView.
        return groupPosition == 0 ? sections.size() : bills.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupTitles()[groupPosition];
    }

    @Override
    public int getGroupCount() {
        // The count is the length of the cached title array, which is always two.
        return getGroupTitles().length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    private String[] groupTitles;
    private String[] getGroupTitles(){
        if (groupTitles == null){
            groupTitles =new String[2];
            groupTitles[GROUP_ACCOUNT] = context.getString(R.string.autopay_account);
            groupTitles[GROUP_BILL] = context.getString(R.string.autopay_bill);
        }
        return groupTitles;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater =  LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.layout_paytool_group_listitem, parent, false);
        TextView tv = (TextView) convertView.findViewById(R.id.text_left);
        // groupTitles is read without going through getGroupTitles, so it must already have been
        // built by getGroupCount or getGroup.
        tv.setText(groupTitles[groupPosition]);
        convertView.setClickable(true);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setSections(List<PagerViewFactory> sections) {
        // Unlike setBills, a null list is stored as given.
        this.sections = sections;
        this.notifyDataSetChanged();
    }

    public void setBills(List<AutopayAuthEntity> bills) {
        // A null list is ignored and the current bills are kept, but the adapter still notifies.
        if (bills != null){
            this.bills = bills;
        }
        this.notifyDataSetChanged();
    }
}
