/*
 * Collects a vehicle's plate, engine and frame numbers and the city where violations are looked
 * up, then opens CarPenaltyListContainerActivity with the filled CarInfoEntity. When the view is
 * created it loads city data, and CityLoadHandler then fills a default plate region. The city
 * picker with PlateConfirmListener, the default load and a saved car picked from the list all end
 * in fillPlate. fillPlate records selectedPlate and shows or hides the engine and frame fields the
 * city demands. Each resume re-queries saved cars through SavedCarListHandler, which fills
 * savedCarList and toggles the saved-cars button; the package-visible fields exist so these
 * helpers can write to the fragment.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.CityPickerPopup;
import com.neusoft.ebpp.model.action.CarInfoRequest;
import com.neusoft.ebpp.model.data.CityInfo;
import com.neusoft.ebpp.model.data.CityRepository;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CarNoDetailFragment extends Fragment implements OnClickListener {

	TextView cityButton;
	TextView savedCarButton;
	TextView illegalCityView;
	private TextView illegalAreaView;

	private View engineLayout;
	private View carIdLayout;

	private EditText engineEdit;
	private EditText carIdEdit;
	private EditText carNoEdit;

	List<CarInfoEntity> savedCarList;

	CityRepository cityManager;

	/**
	 * Null until a city has been loaded or picked; validateForm refuses to submit while it is
	 * null.
	 */
	private CityInfo selectedPlate;

	private void submitCarInfo() {
		if (selectedPlate != null) {
			CarInfoEntity carInfo = new CarInfoEntity();
			// The province comes from the plate-prefix button's text, not from selectedPlate, so
			// it is whatever that picker last set.
			carInfo.setProvince(cityButton.getText().toString());
			carInfo.setEngineId(engineEdit.getText().toString());
			carInfo.setFrameId(carIdEdit.getText().toString());
			// The plate number is upper-cased, so "a12345" is sent as "A12345".
			carInfo.setCardNo(carNoEdit.getText().toString().toUpperCase());
			carInfo.setCity(selectedPlate.getCityCode());
			carInfo.setExtra("02");//固定传值
			Intent it = new Intent();
			it.setClass(getActivity(), CarPenaltyListContainerActivity.class);
			it.putExtra(CarPenaltyListContainerActivity.EXTRA_CAR_INFO, carInfo);
			startActivity(it);
		}
	}

	private void showCityPicker(TextView provinceView, TextView cityView) {
		CityPickerPopup pp = new CityPickerPopup(getActivity());
		pp.show(getView());

		// Without a city view, the popup picks a province only, for the plate prefix. With one, a
		// different city-visibility value is passed and the popup starts on both the current
		// province and the current city.
		if (cityView == null) {
			pp.setCityVisibility(View.VISIBLE);
			pp.setSelectedRegion(provinceView.getText().toString(), null);
		} else {
			pp.setCityVisibility(2);
			pp.setSelectedRegion(provinceView.getText().toString(), cityView
					.getText().toString());
		}
		// cityView tells PlateConfirmListener which use this is: non-null fills the whole plate,
		// null only updates the province button.
		pp.setPositiveButton(R.string.positive, new PlateConfirmListener(this,
				cityView));

		pp.setNegativeButton(R.string.negative, new PlateCancelListener(this));

	}

	/**
	 * Expects a non-null city. Engine and frame layouts appear only when the city needs them, and
	 * that visibility also decides whether validateRequired checks those fields.
	 */
	void fillPlate(CityInfo city) {
		selectedPlate = city;
		illegalCityView.setText(city.getAbbr());
		illegalAreaView.setText(city.getCity());

		if (city.isNeedEngine()) {
			engineLayout.setVisibility(View.VISIBLE);
		} else {
			engineLayout.setVisibility(View.GONE);
		}

		if (city.isNeedFrame()) {
			carIdLayout.setVisibility(View.VISIBLE);
		} else {
			carIdLayout.setVisibility(View.GONE);
		}
	}

	void selectPlate(String prov, String city) {
		// The lookup runs only when the repository database opens; otherwise the current plate
		// stays.
		if (cityManager.openDatabase()) {
			CityInfo c = cityManager.findCity(prov, city);
			fillPlate(c);
		}
	}

	/**
	 * View.isShown is false when the view or any ancestor is not visible, so fields inside a GONE
	 * engine or frame layout pass. A visible field that is empty or blank gets its hint as the
	 * error and takes focus.
	 */
	private boolean validateRequired(TextView tv) {
		if (!tv.isShown()) {
			return true;
		}
		if (tv.getText().toString().trim().length() == 0) {
			tv.setError(tv.getHint());
			tv.requestFocus();
			return false;
		}
		return true;

	}
	private boolean validateForm() {
		if (selectedPlate == null) {
			AppUtils.showToast(getActivity(), R.string.system_error);
			return false;
		}

		// The checks short-circuit in this order, so only the first empty field among plate
		// number, engine and frame shows an error.
		return validateRequired(carNoEdit) && validateRequired(engineEdit)
				&& validateRequired(carIdEdit);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-queried on every resume, so the saved list and the button's visibility are refreshed
		// each time the fragment comes back to the foreground.
		CarNoDetailFragment.this.loadSavedCarList(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fg_car_no_detail_s, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		cityManager = CityRepository.getInstance(getActivity());
		cityButton = (TextView) view.findViewById(R.id.btn_car_no_city_sel);
		cityButton.setOnClickListener(this);
		illegalCityView = (TextView) view
				.findViewById(R.id.btn_illegal_city_sel);
		illegalCityView.setOnClickListener(this);

		illegalAreaView = (TextView) view
				.findViewById(R.id.btn_illegal_area_sel);
		illegalAreaView.setOnClickListener(this);

		engineEdit = (EditText) view.findViewById(R.id.et_engine);
		carIdEdit = (EditText) view.findViewById(R.id.et_car_id);
		engineLayout = view.findViewById(R.id.layout_car_engine);
		carIdLayout = view.findViewById(R.id.layout_car_id);

		carNoEdit = (EditText) view.findViewById(R.id.et_car_no);
		savedCarButton = (TextView) view.findViewById(R.id.btn_car_no_saved);
		savedCarButton.setOnClickListener(this);
		view.findViewById(R.id.btn_confirm).setOnClickListener(this);

		// 装载城市数据，一旦完成使用第一个城市缺省初始化车牌
		cityManager.loadCities(getActivity(),new CityLoadHandler(this));
	}

	/**
	 * Called by the host activity with a picked saved car. An empty city code keeps the current
	 * plate selection; otherwise the plate is looked up by that code.
	 */
	public void fillCarInfo(CarInfoEntity carInfo) {
		cityButton.setText(carInfo.getProvince());
		carNoEdit.setText(carInfo.getCardNo());
		if (!TextUtils.isEmpty(carInfo.getCity())) {
			fillPlate(cityManager.findCityByCode(carInfo.getCity()));
		}

		engineEdit.setText(carInfo.getEngineId());
		carIdEdit.setText(carInfo.getFrameId());
		
		//setError(null)为了隐藏错误弹出框
		engineEdit.setError(null);
        carIdEdit.setError(null);
        carNoEdit.setError(null);
	}

    public void loadSavedCarList(Activity act) {
        new CarInfoRequest(act).queryCarInfos(new SavedCarListHandler(this));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			if (validateForm()) {
				submitCarInfo();
			}
			break;
		case R.id.btn_car_no_city_sel:
			if (cityManager.openDatabase()) {
				showCityPicker(cityButton, null);
			}
			break;
		case R.id.btn_car_no_saved:
			// The list is passed on only when the host implements CarListSelectListener. The cast
			// expects the stored list to be an ArrayList.
			if (getActivity() instanceof CarListSelectListener) {
				((CarListSelectListener) getActivity())
						.onCarListSelected((ArrayList<CarInfoEntity>) savedCarList);
			}
			break;
		// The violation city view and the area view both open the same picker with the province
		// and city columns.
		case R.id.btn_illegal_city_sel:
			showCityPicker(illegalCityView, illegalAreaView);
			break;
		case R.id.btn_illegal_area_sel:
			showCityPicker(illegalCityView, illegalAreaView);
			break;
		}
	}
}
