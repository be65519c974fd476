/*
 * Feeds an expandable list with two fixed groups named from the "my" and "other" string resources.
 * The children are PagerViewFactory items built by PayToolItemProvider with the flags true and
 * false. Group names and child lists are built on first use and then cached, so getItems runs once
 * per adapter. convertView is ignored, so each group row is inflated and each child comes from its
 * factory. A child click hands the fragment's activity to the item's attach method and reports the
 * click as handled.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;

import java.util.List;

class PayToolExpandAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener{
	
	final private PayToolListFragment fragment;
	private String groupNames[];
	private List<PagerViewFactory> childLists[];
	private Context context;
	private PayToolItemProvider payToolProvider;
	
	/**
	 * @param fragment
	 * @param context
	 */
	PayToolExpandAdapter(PayToolListFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		// Only the application context is kept, while the provider is given the context as passed.
		this.context = context.getApplicationContext();
		payToolProvider = new PayToolItemProvider(context);
	}

	/** 
	 * @return the groupNames
	 */
	private String[] getGroupNames() 
	{
		if(groupNames == null){
			groupNames = new String[2];
			groupNames[0] = context.getString(R.string.my);
			groupNames[1] = context.getString(R.string.other);
		}
		return groupNames;
	}
	
	private List<PagerViewFactory>[] getChildLists() {
		if(childLists == null){
			// Index 0 holds the list built with true and index 1 the list built with false,
			// matching group names 0 and 1.
			childLists = new List[2];
			
			childLists[0] = payToolProvider.getItems(context, true);
			childLists[1] = payToolProvider.getItems(context, false);
		}
		return childLists;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildLists()[groupPosition].get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		PagerViewFactory factroy = getChildLists()[groupPosition].get(childPosition);
		View view = factroy.createView(inflater, parent);
		// The divider is shown under every child except the last in its group; this code only sets
		// it visible, never hidden.
		if(!isLastChild){
			view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return getChildLists()[groupPosition].size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupNames()[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return getGroupNames().length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(
        		R.layout.layout_paytool_group_listitem, parent, false);
        ((TextView) view.findViewById(R.id.text_left)).
                setText(getGroupNames()[groupPosition]);
        // A clickable group view takes its own taps, so they do not reach the list's group-click
        // handling, which would otherwise collapse the group.
        view.setClickable(true);
        return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		PagerViewFactory factroy = (PagerViewFactory) getChild(groupPosition, childPosition);
		// Each item decides its own action when given the result of fragment.getActivity().
		factroy.attach(fragment.getActivity());
		
		return true;
	}

}
