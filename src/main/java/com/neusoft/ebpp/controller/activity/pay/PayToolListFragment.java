/*
 * Inflates the pay-tool list layout and, once its view exists, connects the ExpandableListView to
 * a new PayToolExpandAdapter. It removes the default group arrows, expands every group and
 * registers the adapter as the child-click listener. The adapter is created in onViewCreated,
 * where getActivity() is available, and it is not kept in a field.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.neusoft.ebpp.R;

public class PayToolListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fg_pay_tool_list, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ExpandableListView listView = (ExpandableListView)view.findViewById(R.id.paytool_expandlistview);
		listView.setGroupIndicator(null);//去除默认的向下和右箭头
		
		PayToolExpandAdapter adapter = new PayToolExpandAdapter(this,getActivity());
		listView.setAdapter(adapter);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		listView.setOnChildClickListener(adapter);
		
	}

	
}
