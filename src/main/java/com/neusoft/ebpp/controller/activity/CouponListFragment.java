/*
 * Shows a pull-to-refresh list of coupons, sorted by status, that was passed in through fragment
 * arguments. It can also reload the list from the server for one district. configure stores the
 * list, the clickable flag and the district id as arguments, and setupList reads them once
 * onViewCreated has found the list view. A pull goes from CouponRefreshListener to refreshCoupons.
 * CouponFetchCallback and CouponRequestCallback then write back into the package-visible coupons,
 * adapter and couponListView fields. Tapping a coupon with status "01" opens its details, and a
 * RESULT_OK coming back from there finishes the host activity.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.myaccount.CouponInfoActivity;
import com.neusoft.ebpp.controller.activity.myaccount.CouponListActivity;
import com.neusoft.ebpp.controller.adapter.CouponListAdapter;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.model.action.CouponListRequester;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：优惠券列表类
 */
public class CouponListFragment extends Fragment implements AdapterView.OnItemClickListener {

	private static final String KEY_COUPON_LIST = "couponList";
	private static final String KEY_CLICKABLE = "nnedrespon";
	private static final String KEY_DISTRICT_ID = "DISTERID";
	private static final int REQUEST_COUPON_INFO = 10962;
    public static final int REQUEST_COUPON_INFO_VALUE = 0x0448;
	public static final String EXTRA_DATA = "data";
	public static CouponListActivity listActivity;

	RefreshListView couponListView;
	List<CouponEntity> coupons;
	CouponListAdapter adapter;
	private CouponListRequester couponRequest;
	private LinearLayout contentLayout;
	private String districtId;

	/**
	 * 优惠券排序
	 * @param coupon
	 * @return 优惠券index
	 */
	int couponSortIndex(CouponEntity coupon) {
		// Maps a status to its place in the list: "01" is 0, "03" is 1, "02" is 2, and anything
		// else, including null, is 3. For example, statuses "02", "xx", "01" sort to "01", "02",
		// "xx".
		int index = 0;
		String status = coupon.getStatus();
		if ("01".equals(status)) {
			index = 0;
		} else if ("03".equals(status)) {
			index = 1;
		} else if ("02".equals(status)) {
			index = 2;
		} else {
			index = 3;
		}
		return index;
	}

	/**
	 * 初始化优惠券相关数据
	 */
	private void setupList() {
        boolean clickable = false;
        if (getArguments() != null) {
            // With no coupon list in the arguments, coupons stays null; sortCoupons and
            // onItemClick both allow for that.
            coupons = getArguments().getParcelableArrayList(KEY_COUPON_LIST);
            // If arguments exist but lack the flag, taps are enabled by default. With no arguments
            // at all, clickable stays false.
            clickable = getArguments().getBoolean(KEY_CLICKABLE, true);
            districtId = getArguments().getString(KEY_DISTRICT_ID);
        }
		// The list is sorted before it reaches the adapter, so the first display is already in
		// status order.
		sortCoupons();
		adapter = new CouponListAdapter(getActivity());
		couponListView.setAdapter(adapter);
        if (clickable) {
            couponListView.setOnItemClickListener(this);
        }
		adapter.setCoupons(coupons);
	}

	/**
	 * 优惠券重新排序
	 */
	final void sortCoupons() {
		if (coupons != null) {
			// Collections.sort is stable, so coupons with the same rank keep their relative order
			// from the response or arguments.
			Collections.sort(coupons, new CouponComparator(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fg_coupon_list, container, false);
	}

	/**
	 * 加载优惠券数据
	 */
	public void refreshCoupons() {
            // The refreshing state shown here is cleared by either the fetch callback or the error
            // callback.
            couponListView.showRefreshing();

		// The requester is built once and reused, so its error listener is attached only on the
		// first refresh.
		if (couponRequest == null) {
			couponRequest = new CouponListRequester(getActivity());
			couponRequest.setListener(new CouponRequestCallback(this));
		}
		// districtId comes from the arguments and stays null when none were set.
		couponRequest.loadCoupons(false, districtId, new CouponFetchCallback(this));
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the details screen started by onItemClick closes the host
        // activity; other results leave the list open.
        if (requestCode == REQUEST_COUPON_INFO && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		contentLayout = (LinearLayout) view.findViewById(R.id.llContent);

		couponListView = (RefreshListView) view.findViewById(R.id.lvCoupon);
		// Only the refresh listener is given; the second listener slot is left null.
		couponListView.setListeners(new CouponRefreshListener(this), null);

		setupList();
	}

    /**
     * The flag, district id and list are stored as arguments rather than fields, and setupList
     * reads them when the view is created.
     */
    public void configure(boolean clickable, String districtId, ArrayList<CouponEntity> couponList) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CLICKABLE, clickable);
        bundle.putString(KEY_DISTRICT_ID, districtId);
        bundle.putParcelableArrayList(KEY_COUPON_LIST, couponList);
        setArguments(bundle);
    }

	/**
	 * 打开优惠券详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (coupons == null || coupons.isEmpty()) {
			return ;
		}
		CouponEntity coupon = coupons.get((int) id);

		// Only coupons with status "01" open the details screen. Taps on coupons with any other
		// status do nothing.
		if (coupon != null && TextUtils.equals("01", coupon.getStatus())) {
            Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
            intent.putExtra("CouponEntity", coupon);
            startActivityForResult(intent, REQUEST_COUPON_INFO);
		}
	}

}
