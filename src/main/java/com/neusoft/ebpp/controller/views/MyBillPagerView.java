/*
 * Shows the user's saved bill classes in a pull-to-refresh list and routes each tap to the
 * matching payment screen. Local records are read from BillClassDao and regrouped in a fixed
 * product order before the adapter gets them. A remote reload shows the list's refreshing header
 * and sends the query to a listener that holds this view. Two static flags are shared by every
 * instance and decide whether refreshBills loads remotely, locally or not at all. Long-pressing a
 * row asks for confirmation before the class is deleted through DeleteCardRequest.
 */
package com.neusoft.ebpp.controller.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.BroadbandTelActivity;
import com.neusoft.ebpp.controller.activity.MobileBillActivity;
import com.neusoft.ebpp.controller.activity.MobileRechargeActivity;
import com.neusoft.ebpp.controller.activity.PayBillActivity;
import com.neusoft.ebpp.controller.activity.TVActivity;
import com.neusoft.ebpp.controller.adapter.MyBillAdapter;
import com.neusoft.ebpp.model.action.BankQueryRequester;
import com.neusoft.ebpp.model.action.DeleteCardRequest;
import com.neusoft.ebpp.model.db.dao.BillClassDao;
import com.neusoft.ebpp.model.entity.BillClassEntity;

import java.util.ArrayList;
import java.util.List;

public class MyBillPagerView extends LinearLayout implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Static, so clearing either flag in one instance affects all instances until some code sets
	 * it back to true.
	 */
	public static boolean needRemoteLoad = true;
	public static boolean needLocalLoad = true;
	
	private List<BillClassEntity> billClasses;
	private BankQueryRequester billService;
	private DeleteCardRequest deleteService;
	MyBillAdapter billAdapter;
	RefreshListView listView;
	
	public MyBillPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// The list and adapter must exist before reloadBills, because loadLocalBills passes its
		// result to billAdapter.
		initListView();
		this.reloadBills();
		super.onFinishInflate();
	}

	/**
	 * The request is created on first use and reused; results and failures go to
	 * MyBillErrorListener, which holds this view.
	 */
	final void deleteBillClass(String id) {
		if (deleteService == null) {
			deleteService = new DeleteCardRequest(getContext());
		}
		deleteService.deleteCard(id, new MyBillErrorListener(this));
	}

	final void loadLocalBills() {
		billClasses = new BillClassDao(this.getContext()).getByUser();
		
		//按产品编号对缴费项进行排序
		if(billClasses != null && !billClasses.isEmpty()) {
			// Splits the records into seven lists by product id and then concatenates them in a
			// fixed order, so records keep their relative order within each group. For ids
			// 1000000206, 1000000209, 1000000206 the result is 1000000209, 1000000206, 1000000206.
			// A record whose product id matches none of the seven is not copied back, so it is
			// left out of the list the adapter receives.
			int size = billClasses.size();
			List<BillClassEntity> linForBill = new ArrayList<BillClassEntity>();
			List<BillClassEntity> powerForBill = new ArrayList<BillClassEntity>();
			List<BillClassEntity> telForBill = new ArrayList<BillClassEntity>();
			List<BillClassEntity> mobileForBill = new ArrayList<BillClassEntity>();
			List<BillClassEntity> broadForBill = new ArrayList<BillClassEntity>();
			List<BillClassEntity> tvForBill = new ArrayList<BillClassEntity>();
			List<BillClassEntity> rechargeForBill = new ArrayList<BillClassEntity>();
			for(int i = 0; i < size; i++) {
				BillClassEntity billClass = billClasses.get(i);
				if("1000000209".equals(billClass.getProductId())) {
					linForBill.add(billClass);
				}
				if("1000000210".equals(billClass.getProductId())) {
					powerForBill.add(billClass);
				}
				if("1000000211".equals(billClass.getProductId())) {
					telForBill.add(billClass);
				}
				if("1000000206".equals(billClass.getProductId())) {
					mobileForBill.add(billClass);
				}
				if("1000000207".equals(billClass.getProductId())) {
					broadForBill.add(billClass);
				}
				if("1000000208".equals(billClass.getProductId())) {
					tvForBill.add(billClass);
				}
				if("1000000205".equals(billClass.getProductId())) {
					rechargeForBill.add(billClass);
				}
			}
			
			//清空缴费项目
			billClasses.clear();
			//按顺序从目前的缴费项中为缴费列表赋值
			billClasses.addAll(linForBill);
			billClasses.addAll(powerForBill);
			billClasses.addAll(telForBill);
			billClasses.addAll(mobileForBill);
			billClasses.addAll(broadForBill);
			billClasses.addAll(tvForBill);
			billClasses.addAll(rechargeForBill);
		}
		// A null or empty DAO result reaches the adapter unchanged, because the regrouping block
		// is skipped.
		billAdapter.setBills(billClasses);
	}

	private void getViewHeight() {
		ViewTreeObserver vto = getViewTreeObserver();
		// Registered before the list gets its adapter; MyBillPreDrawListener receives this view
		// and runs before the view tree draws.
		vto.addOnPreDrawListener(new MyBillPreDrawListener(this));
	}

	private void initListView() {
		listView = (RefreshListView) findViewById(R.id.lvBill);
		// Passing a refresh listener makes the list add its header view. That header is why list
		// positions are one greater than bill indexes in onItemLongClick.
		listView.setListeners(new MyBillRefreshListener(this), null);
		// billClasses is still null when this runs from onFinishInflate; the real list arrives
		// later through setBills.
		billAdapter = new MyBillAdapter(getContext(), billClasses);
		getViewHeight();
		listView.setAdapter(billAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}

	public void reloadBills() {
		loadLocalBills();
	}
	
	public void refreshBills() {
		// Each call does at most one load, and only once per flag: the remote load on the first
		// call, the local load on the second, and nothing after that while both flags stay false.
		if(needRemoteLoad) {
			needRemoteLoad = false;
			loadRemoteBills();
		} else if(needLocalLoad) {
			needLocalLoad = false;
			reloadBills();
		}
	}

	public void loadRemoteBills() {
		// The header must already exist, which initListView guarantees by passing a refresh
		// listener to setListeners.
		listView.showRefreshing();
		if (billService == null) {
			billService = new BankQueryRequester(getContext());
		}
		billService.queryBankList(new MyBillLoadListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (billClasses == null || billClasses.isEmpty()) {
			return;
		}
		// The row id reported by the adapter is used as the index into billClasses.
		BillClassEntity billClass = billClasses.get((int) id);
		if (billClass == null) {
			return;
		}
		String product = billClass.getProductId();
		// These three product ids share PayBillActivity and also pass the bill number,
		// organisation name and bill-number title; product ids outside the handled set start
		// nothing.
		if ("1000000210".equals(product)
				|| "1000000209".equals(product)
				|| "1000000211".equals(product)) {
			Intent intent = new Intent(this.getContext(), PayBillActivity.class);
			intent.putExtra("product", billClass.getProductId());
			intent.putExtra("billNo", billClass.getBillNo());
			intent.putExtra("orgName", billClass.getOrgName());
			intent.putExtra("billNoTypeName", billClass.getBillNoTitle());
			intent.putExtra("BillClassEntity", billClass);
			this.getContext().startActivity(intent);
		} else if ("1000000206".equals(product)) {
			Intent intent = new Intent(this.getContext(), MobileBillActivity.class);
			intent.putExtra("product", billClass.getProductId());
			intent.putExtra("BillClassEntity", billClass);
			this.getContext().startActivity(intent);
		} else if ("1000000207".equals(product)) {
			Intent intent = new Intent(this.getContext(), BroadbandTelActivity.class);
			intent.putExtra("product", billClass.getProductId());
			intent.putExtra("BillClassEntity", billClass);
			this.getContext().startActivity(intent);
		} else if ("1000000208".equals(product)) {
			Intent intent = new Intent(this.getContext(), TVActivity.class);
			intent.putExtra("product", billClass.getProductId());
			intent.putExtra("BillClassEntity", billClass);
			this.getContext().startActivity(intent);
		} else if ("1000000205".equals(product)) {
			Intent intent = new Intent(this.getContext(),MobileRechargeActivity.class);
			intent.putExtra("product", billClass.getProductId());
			intent.putExtra("BillClassEntity", billClass);
			this.getContext().startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (billClasses == null || billClasses.isEmpty()) {
			// Returning true consumes the long press even when nothing is deleted, so no ordinary
			// click is delivered afterwards.
			return true;
		}
		// Subtracts one because the refresh header takes list position 0; a long press at position
		// 1 selects the first bill.
		BillClassEntity billClass = billClasses.get(position - 1);
		if (billClass == null) {
			return true;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());

		// Deletion is keyed by the class id, not the product id, and runs only if the user
		// confirms through MyBillDeleteListener.
		String id2 = billClass.getClassId();
		builder.setTitle(R.string.remind);
		builder.setMessage(R.string.is_delete_bill_class);
		builder.setPositiveButton(R.string.confirm, new MyBillDeleteListener(
				this, id2));
		builder.setNegativeButton(R.string.cancel, new MyBillCancelListener(
				this));
		AlertDialog dialog = builder.create();
		dialog.show();
		return true;
	}

}
