/*
 * Hosts the saved-car list, which arrives in the arguments as an ArrayList under "key" set by
 * CarPenaltyCarNoActivity. The list is bound to a CarNoListAdapter that also serves as the
 * item-click listener.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.CarInfoRequest;
import com.neusoft.ebpp.model.entity.CarInfoEntity;

import java.util.ArrayList;

public class CarNoListFragment extends Fragment {

	private CarNoListAdapter adapter;

	private CarInfoRequest carNoLoader;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fg_car_no_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView lv = (ListView) view.findViewById(R.id.lv_card_no);
		adapter = new CarNoListAdapter(this);
		lv.setAdapter(adapter);
		
		// The arguments are read without a null check, so the fragment must be created with them,
		// as CarPenaltyCarNoActivity does.
		ArrayList<CarInfoEntity> carNos = this.getArguments().getParcelableArrayList("key");
        lv.setOnItemClickListener(adapter);
        adapter.setCarNos(carNos);
	}
}
