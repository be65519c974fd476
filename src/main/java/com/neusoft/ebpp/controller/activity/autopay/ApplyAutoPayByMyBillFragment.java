/*
 * Lists the user's bill classes so that one can be picked for an automatic-payment application.
 * onViewCreated wires up the refreshable list and its adapter, then loadBillClasses starts a query
 * whose callback object holds this fragment; showBillClasses sorts a copy of the result and hands
 * it to the adapter. Tapping a row opens ApplyAutoPayDetailActivity for a result with request code
 * 34567, and a success result finishes the hosting activity with the same success code.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.adapter.ApplyAutopayBillAdapter;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.model.action.BillClassRequester;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账单申请-申请自动缴费-根据我的账单申请缴费
 */
public class ApplyAutoPayByMyBillFragment extends Fragment implements
		AdapterView.OnItemClickListener {


	View emptyView, contentView, hintView;

	RefreshListView billList;

	private ApplyAutopayBillAdapter adapter;

	private BillClassRequester billClassLoader;

	private static String LOG_PREFIX = "ApplyAutoPayByMyBillFragment   ";

	/**
	 * Shows the refresh indicator first, then starts the query; results come back through
	 * BillClassListCallback.
	 */
	void loadBillClasses() {

		billList.showRefreshing();

		if (adapter.getCount() == 0) {

			// 未加载出来的时候刷新界面应该不影响..
			adapter.notifyDataSetChanged();
		}

		// The requester is created once and reused by later refreshes; creating it needs an
		// attached activity.
		if (billClassLoader == null && getActivity() != null) {
			billClassLoader = new BillClassRequester(getActivity());
		}

		billClassLoader.queryBillClasses(new BillClassListCallback(this));

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	void showBillClasses(List<BillClassEntity> datas) {
		if (datas != null && !datas.isEmpty()) {
			
			LogUtils.log(LOG_PREFIX+"   get from db, count =="+datas.size());
			
			// Sorting a copy leaves the caller's list in its original order.
			List<BillClassEntity> data2sort = new ArrayList<BillClassEntity>();
			data2sort.addAll(datas);
			
			Collections.sort(data2sort, new BillClassComparator(this));

			datas = data2sort;
		}
		// Null or empty input skips sorting and reaches the adapter unchanged.
		adapter.setBillList(datas);
	}
	
	/**
	 * Maps six fixed bill-number type codes to 1 through 6; any other value, including null, gives
	 * 0, and because equals is called on the literals a null argument raises no exception.
	 */
	static int mapBillType(String billNoType){
	    int billtype;
	    if("1000000210".equals(billNoType))
	        billtype=1;
	    else if("1000000211".equals(billNoType))
	        billtype=2;
	    else if("1000000206".equals(billNoType))
	        billtype=3;
	    else if("1000000207".equals(billNoType))
	        billtype=4;
	    else if("1000000208".equals(billNoType))
	        billtype=5;
	    else if("1000000205".equals(billNoType))
	        billtype=6;
	    else{
	        billtype =0;
	    }
	    return billtype;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fg_apply_autopay_by_my_bill,
				container, false);

		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 equals Activity.RESULT_OK, and 34567 is the request code used in onItemClick, so only
		// a success from the detail screen finishes this screen's activity.
		if (requestCode == 34567 && resultCode == -1) {
			// 缴费成功,直接结束。
			getActivity().setResult(-1);
			getActivity().finish();
		}
	}

	@Override
	public void onViewCreated(View root, Bundle savedState) {
		super.onViewCreated(root, savedState);

		billList = (RefreshListView) root.findViewById(R.id.lvBill);
		billList.setListeners(new AutopayRefreshListener(this), null);
		emptyView = root.findViewById(R.id.no_data_view);
		adapter = new ApplyAutopayBillAdapter(root.getContext());

		contentView = root.findViewById(R.id.main_listview);
		billList.setAdapter(adapter);
		billList.setOnItemClickListener(this);

		hintView = root.findViewById(R.id.hint_autopay_bybill);

		// Loading starts only after the list and adapter exist, because loadBillClasses uses both.
		loadBillClasses();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		BillClassEntity entity = (BillClassEntity) parent
				.getItemAtPosition(position);

		LogUtils.log(LOG_PREFIX+"   entity =="+entity);
		
		if (entity != null) {
			// 跳转到申请账户详情界面
		      Intent intent = new Intent();
		      intent.setClass( getActivity() , ApplyAutoPayDetailActivity.class);
		      Bundle bundle = new Bundle();
		      // The detail screen receives the fixed project id "bybill" and the tapped entity as
		      // a Parcelable.
		      bundle.putString(AutopayBaseFragment.PROJECT_ID_KEY, "bybill");
		      bundle.putParcelable(AutopayBaseFragment.DATA_BUNDLE_KEY, entity);
		      intent.putExtras(bundle);
		      this.startActivityForResult(intent, 34567);
		}

	}
}
