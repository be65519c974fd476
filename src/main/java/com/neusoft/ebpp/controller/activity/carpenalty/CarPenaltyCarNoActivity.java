/*
 * Hosts vehicle entry for the traffic-violation flow in one container. CarNoDetailFragment is the
 * base, and CarNoListFragment is added over it on the back stack when the saved-cars button is
 * pressed. Picking a car, pressing back or tapping the left title-bar button while the list is
 * shown all pop it and restore the violation title and help button. The right title-bar button
 * opens a help web page.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.model.entity.CarInfoEntity;

import java.util.ArrayList;

public class CarPenaltyCarNoActivity extends TitleBarActivity implements
		CarListSelectListener, CarInfoSelectListener {

	private final static String CAR_LIST_TAG = "CarNoListTag";
	private final static String CAR_DETAIL_TAG = "CarNoDetailTag";
	private final static String APPLY_AUTOPAY_TAG = "ApplyAutoPayByMyBillActivity";

	/**
	 * Added without a back-stack entry, so pressing back on the detail screen leaves the activity.
	 */
	private void showDetailFragment() {
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.container, new CarNoDetailFragment(),
						CAR_DETAIL_TAG).commit();
	}

	@Override
	public void onCarInfoSelected(CarInfoEntity cie) {
		// The list is popped first, then the detail fragment is found by its tag and filled with
		// the chosen car.
		getSupportFragmentManager().popBackStack();

		CarNoDetailFragment cndf = (CarNoDetailFragment) getSupportFragmentManager()
				.findFragmentByTag(CAR_DETAIL_TAG);
		if (cndf != null) {
			cndf.fillCarInfo(cie);
		}
		//车牌选择列表的标题根据返回而改变，从“车辆识别号”改为“车辆违章”
		setTitleBar(R.string.car_peccancy, true, R.drawable.bar_right_help);
	}

	@Override
	public void onCarListSelected(ArrayList<CarInfoEntity> carList) {
		// The tag check keeps a second tap from stacking another list.
		if (getSupportFragmentManager().findFragmentByTag(CAR_LIST_TAG) == null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			Fragment newFragment = new CarNoListFragment();
			Bundle args = new Bundle();
			args.putParcelableArrayList("key", carList);
			newFragment.setArguments(args);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			ft.add(R.id.container, newFragment, CAR_LIST_TAG);
			// The back-stack entry lets back and popBackStack remove the list and reveal the
			// detail fragment again.
			ft.addToBackStack(null);
			// Commit the transaction
			ft.commit();
			setTitleBar(R.string.my_car_id, true, 0);
		}
	}

	@Override
	public void onBackPressed() {
		// The title is reset before super pops the list; when no list is shown, super finishes the
		// activity.
		if (getSupportFragmentManager().findFragmentByTag(CAR_LIST_TAG) != null) {
			setTitleBar(R.string.car_peccancy, true, R.drawable.bar_right_help);
		}
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left:
			if (getSupportFragmentManager().findFragmentByTag(CAR_LIST_TAG) != null) {
				getSupportFragmentManager().popBackStack();
				setTitleBar(R.string.car_peccancy, true, R.drawable.bar_right_help);
			} else {
				finish();
			}
			break;
		case R.id.bar_right:
			WebViewActivity.start(this, this.getString(R.string.car_peccancy),
					"http://app.billpay.example/hydra/html/trafficViolation.html");
			break;
	
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);

		// Runs only on first creation; after recreation the fragment manager restores the detail
		// fragment, and adding it again would duplicate it.
		if (savedInstanceState == null) {
			showDetailFragment();
		}
		setTitleBar(R.string.car_peccancy, true, R.drawable.bar_right_help);
	}
}
