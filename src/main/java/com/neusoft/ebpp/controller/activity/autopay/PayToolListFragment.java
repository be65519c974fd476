/*
 * Shows the user's payment tools in an expandable list whose groups and child rows come from a
 * PaymentToolAdapter built with this fragment and its activity.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.FftCard;

import java.util.ArrayList;

/**
 * 我的界面-支付工具管理，查看支付工具界面。
 */
public class PayToolListFragment extends Fragment {

    ArrayList<FftCard> fftCards;
    
    ArrayList<BankCard> bankCards;
    
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        
		View v = inflater.inflate(R.layout.fg_pay_tool_list, container, false);
		
		return v;
	}
	
	@Override
	public void onViewCreated(View root, Bundle viewState) {
		super.onViewCreated(root, viewState);

		ExpandableListView listView = (ExpandableListView) root
				.findViewById(R.id.paytool_expandlistview);
		// Removes the default expand arrow.
		listView.setGroupIndicator(null);
		
		PaymentToolAdapter adapter = new PaymentToolAdapter(this
				,getActivity());
		
		listView.setAdapter(adapter);
		
		// Expands every group once after the adapter is set; groups added later are not expanded
		// by this loop.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		// The adapter also handles child taps.
		listView.setOnChildClickListener(adapter);
	}

}
