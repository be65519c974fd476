/*
 * Lists saved cars and, as the list's item-click listener, passes the tapped car to the host
 * activity when it implements CarInfoSelectListener. Each row is a single TextView showing the
 * province followed by the plate number, with a middle dot after the plate's first character.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CarInfoEntity;

import java.util.ArrayList;
import java.util.List;

class CarNoListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	List<CarInfoEntity> carNos = new ArrayList<CarInfoEntity>();
	final CarNoListFragment fragment;
	CarNoListAdapter(CarNoListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The given list becomes the backing list directly, and the view is asked to redraw.
	 */
	final void setCarNos(List<CarInfoEntity> list) {
		carNos = list;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return carNos.size();
	}

	@Override
	public Object getItem(int position) {
		return carNos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every id is 0; onItemClick does not rely on it because it reads the car by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_car_no_list_item, parent, false);
		}
		TextView tv = (TextView) convertView;
		CarInfoEntity carInfo = (CarInfoEntity) getItem(position);
		// For province "X" and plate "A12345" the row reads "XA·12345". A plate of one character
		// or none gets no dot.
		StringBuffer sb = new StringBuffer(carInfo.getCardNo());
		if (sb.length() > 1) {
			sb.insert(1, '·');
		}
		tv.setText(carInfo.getProvince() + sb.toString());

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		if (fragment.getActivity() instanceof CarInfoSelectListener) {
			CarInfoEntity car = (CarInfoEntity) adapterView.getItemAtPosition(position);
			((CarInfoSelectListener) fragment.getActivity())
					.onCarInfoSelected(car);
		}
	}

}
