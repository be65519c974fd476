/*
 * Shows a bottom popup with two linked wheels, province abbreviations and their cities, both
 * filled from CityRepository. Picking a province reloads the city wheel from the repository.
 * ProvinceChangeListener and ProvinceScrollListener share the isScrolling flag with this class, so
 * a reload happens once a scroll stops rather than on every step. Callers set the message and
 * buttons, call show, and read the choice back from their button callbacks, either as strings or
 * as a CityInfo. Clicks do not close the popup, so those callbacks call dismiss themselves.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.wheel.WheelView;
import com.neusoft.ebpp.customize.wheel.adapters.ArrayWheelAdapter;
import com.neusoft.ebpp.model.data.CityInfo;
import com.neusoft.ebpp.model.data.CityRepository;

import java.util.List;

public class CityPickerPopup implements OnClickListener {

    public static final int MODE_PROVINCE_ONLY = 0;
    public static final int MODE_PROVINCE_CITY = 2;
    private int mode = MODE_PROVINCE_CITY;

    private LinearLayout contentContainer;
    private TextView messageView;
    private Button positiveButton, negativeButton;
    private WheelView provinceWheel, cityWheel;

    private PopupWindow popup;
    private CityPickerCallback positiveCallback, negativeCallback;
    private Context context;
    private CityRepository regionRepository;

    /**
     * Set by ProvinceScrollListener while the province wheel scrolls. ProvinceChangeListener skips
     * reloading cities while it is true, and the scroll listener reloads once when scrolling ends.
     */
    boolean isScrolling = false;

    public CityPickerPopup(Context context) {
        this.context = context;
        // The repository is obtained before initViews because building the wheels already queries
        // it for provinces and cities.
        this.regionRepository = CityRepository.getInstance(context);
        initViews();
    }

    public String getSelectedProvince() {
        return getSelectedItem(provinceWheel);
    }

    public void setCityVisibility(int mode) {
        // Only MODE_PROVINCE_CITY shows the city wheel. Any other value, MODE_PROVINCE_ONLY
        // included, hides it with GONE, so it takes no space.
        if (mode == CityPickerPopup.MODE_PROVINCE_CITY) {
            cityWheel.setVisibility(View.VISIBLE);
        } else {
            cityWheel.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(int resId, CityPickerCallback callback) {
        setPositiveButton(context.getString(resId), callback);
    }

    public void show(View view) {
        // The popup appears only if the repository's database opens. When openDatabase returns
        // false, show does nothing and the caller gets no signal.
        if (regionRepository.openDatabase()) {
            popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Returns the position of the first element equal to item, or 0 when none matches or the list
     * is empty, so an unknown value falls back to the first entry. For example, ["A","B","C"] with
     * "B" gives 1, and with "Z" gives 0.
     */
    private int indexOfItem(List<String> list, String item) {
        int index = 0;
        for (String s : list) {
            if (s.equals(item)) {
                index = list.indexOf(s);
                break;
            }
        }
        return index;
    }

    String getSelectedItem(WheelView wheel) {
        // Assumes the wheel's adapter is an ArrayWheelAdapter of strings, as loadCities and
        // setupProvinceWheel install; it returns the text at the wheel's current index.
        ArrayWheelAdapter<String> adapter = (ArrayWheelAdapter<String>) wheel.getViewAdapter();
        return (String) adapter.getItemText(wheel.getCurrentItem());
    }

    /**
     * Replaces the city wheel's adapter with a new one built from the repository's cities for the
     * given province, then selects defaultIndex, so any earlier city choice is discarded.
     */
    void loadCities(String province, int defaultIndex) {
        // update the city wheel
        List<String> cities = regionRepository.listCities(province);
        String[] arrCity = new String[cities.size()];
        cities.toArray(arrCity);

        ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<String>(context, arrCity);
        cityWheel.setViewAdapter(cityAdapter);

        // set selection
        cityWheel.setCurrentItem(defaultIndex);
    }

    private void setupProvinceWheel(View rootView) {
        // Province entries are the repository's abbreviations, so later lookups by province in
        // loadCities and getSelectedArea pass an abbreviation string.
        List<String> provinces = regionRepository.listAbbrs();
        String[] arrProvince = new String[provinces.size()];
        provinces.toArray(arrProvince);

        ArrayWheelAdapter<String> provinceAdapter = new ArrayWheelAdapter<String>(context, arrProvince);
        provinceWheel.setViewAdapter(provinceAdapter);

        // Both listeners hold this popup and refresh the city wheel through loadCities, using the
        // shared isScrolling flag to decide when.
        provinceWheel.addChangingListener(new ProvinceChangeListener(this));
        provinceWheel.addScrollingListener(new ProvinceScrollListener(this));

        // set selection
        provinceWheel.setCurrentItem(0);
        // Fills the city wheel with the first province's cities before the popup is first shown.
        loadCities(getSelectedItem(provinceWheel), 0);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // PopupWindow below makes it match the parent in both directions.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_province_city_wheel, null);
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty ColorDrawable gives the full-screen popup a transparent backdrop. Setting the
        // popup focusable lets it take key input such as the back key.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.dialog_alpha_style);

        contentContainer = (LinearLayout) layout.findViewById(R.id.layout_container);

        messageView = (TextView) layout.findViewById(R.id.text_message);
        positiveButton = (Button) layout.findViewById(R.id.btn_positive);
        // This class is the click listener for both buttons, and onClick tells them apart by view
        // id.
        positiveButton.setOnClickListener(this);
        negativeButton = (Button) layout.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);

        provinceWheel = (WheelView) layout.findViewById(R.id.province);
        cityWheel = (WheelView) layout.findViewById(R.id.city);

        // Both wheels get the same foreground, background and five visible rows.
        provinceWheel.setWheelForeground(R.drawable.fg_wheel);
        provinceWheel.setWheelBackground(R.color.province_bg);
        provinceWheel.setVisibleItems(5);
        cityWheel.setWheelForeground(R.drawable.fg_wheel);
        cityWheel.setWheelBackground(R.color.province_bg);
        cityWheel.setVisibleItems(5);

        // Must run after both wheels are found, since it fills both of them.
        setupProvinceWheel(layout);
    }

    /**
     * 初始化选中地区。<br>
     * 
     * @param provinceAbbr 省份缩写
     * @param city 城市
     */
    public void setSelectedRegion(String provinceAbbr, String city) {
        // The province index comes from the abbreviation list and the city index from that
        // province's cities, each through indexOfItem with its fallback to 0. For example,
        // abbreviation "B" at index 1 with a city third in B's list selects rows 1 and 2.
        List<String> listAbbr = regionRepository.listAbbrs();
        List<String> listCity = regionRepository.listCities(provinceAbbr);

        int provinceIndex = indexOfItem(listAbbr, provinceAbbr);
        // The province wheel moves first. If this change reaches ProvinceChangeListener, that
        // listener reloads cities at index 0, so the loadCities call below must run afterwards to
        // apply the wanted city index.
        provinceWheel.setCurrentItem(provinceIndex);

        // A null or empty city keeps the first city of the selected province.
        if (TextUtils.isEmpty(city)) {
            loadCities(getSelectedItem(provinceWheel), 0);
        } else {
            int cityIndex = indexOfItem(listCity, city);
            loadCities(getSelectedItem(provinceWheel), cityIndex);
        }
    }

    public String getSelectedCity() {
        return getSelectedItem(cityWheel);
    }

    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    public void setNegativeButton(int resId, CityPickerCallback callback) {
        setNegativeButton(context.getString(resId), callback);
    }

    public void addContent(View view) {
        contentContainer.addView(view);
    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setNegativeButton(String label, CityPickerCallback callback) {
        negativeCallback = callback;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(label);
    }

    public void setPositiveButton(String label, CityPickerCallback callback) {
        positiveCallback = callback;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(label);
    }

    public CityInfo getSelectedArea() {
        // Resolves the province abbreviation and city name shown at the moment of the call to a
        // CityInfo through the repository.
        return regionRepository.findCity(getSelectedProvince(), getSelectedCity());
    }

    public void dismiss() {
        // Does nothing when the popup is not showing, so a callback may call it more than once.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks only run the registered callback and neither button closes the popup. A button
        // with no callback does nothing.
        switch (v.getId()) {
            case R.id.btn_positive:
                if (positiveCallback != null)
                    positiveCallback.onPicked(this);
                break;
            case R.id.btn_negative:
                if (negativeCallback != null)
                    negativeCallback.onPicked(this);
                break;
            default:
                break;
        }
    }
}
