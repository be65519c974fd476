/*
 * Lets the user look up utility bills by bill number. A search click validates the field and asks
 * BillDetailRequester to query it, with a SearchUtilityBillCallback handling the reply.
 * searchBills reads from BillDao the organizations that already hold bills for that number and
 * adds one clickable item per bill. Tapping "more" lists the default organizations from OrgDao,
 * minus those already shown, grouped by product ID. onCreate stores the current activity in the
 * static instance field.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.BillDetailRequester;
import com.neusoft.ebpp.model.db.dao.BillDao;
import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchUtilityBillActivity extends TitleBarActivity implements
		View.OnClickListener {
	EditText billNoEdit;

	LinearLayout moreLayout;

	/**
	 * Set in onCreate to the most recently created activity and not cleared in this class.
	 */
	public static SearchUtilityBillActivity instance;
	private LinearLayout chooseLayout;
	private LinearLayout orgsLayout;
	private LinearLayout defaultOrgsLayout;// “更多”点出来的机构图标listLayout

	private TextView remindText;
	private TextView noBillText;
	private TextView moreText;
	String billNo;
	/**
	 * Organization rows for the current bill number, each map read by its "orgId", "orgName" and
	 * "product" keys; null or empty means no bills were found.
	 */
	private List<HashMap<String, String>> bills;
	private ImageView infoImage;

	private BillDetailRequester queryApi;

	/**
	 * @param list
	 * @return 过滤缺省机构中已有帐单的机构
	 */
	private List<OrgEntity> filterOrgs(List<OrgEntity> list) {
		// Removes from the caller's list, in place, every organization whose ID matches an orgId
		// in bills. The index steps back after each removal so the element shifted into slot i is
		// still checked. Example: with [A, B, C] and a bill for B, B is removed at i=1, i goes
		// back to 0 and then to 1, and C is checked next.
		if (null != bills && !bills.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				OrgEntity org = list.get(i);
				for (int j = 0; j < bills.size(); j++) {
					if (org.getOrgId().equals(bills.get(j).get("orgId"))) {
						list.remove(i);
						i--;
						break;
					}
				}
			}
		}
		// 按分类 1000000210、1000000209、1000000211 的顺序排列
		List<OrgEntity> eletricAndFFBList = new ArrayList<OrgEntity>();
		List<OrgEntity> gasAndFFBList = new ArrayList<OrgEntity>();
		List<OrgEntity> waterAndFFBList = new ArrayList<OrgEntity>();
		// An organization whose product ID matches none of the three is dropped from the result,
		// and each group keeps the input order.
		for (int j = 0; j < list.size(); j++) {
			if ("1000000210".equals(list.get(j).getProductId())) {
				eletricAndFFBList.add(list.get(j));
			}
			if ("1000000209".equals(list.get(j).getProductId())) {
				gasAndFFBList.add(list.get(j));
			}
			if ("1000000211".equals(list.get(j).getProductId())) {
				waterAndFFBList.add(list.get(j));
			}
		}
		List<OrgEntity> data = new ArrayList<OrgEntity>();
		if (!eletricAndFFBList.isEmpty()) {
			data.addAll(eletricAndFFBList);
		}
		if (!gasAndFFBList.isEmpty()) {
			data.addAll(gasAndFFBList);
		}
		if (!waterAndFFBList.isEmpty()) {
			data.addAll(waterAndFFBList);
		}
		return data;
	}

	private void initViews() {
		setTitleBar(R.string.utility, true, R.drawable.selector_icon_scan_small);
		billNoEdit = (EditText) findViewById(R.id.etBillNo);
		billNoEdit.requestFocus();
		findViewById(R.id.btnSearch).setOnClickListener(this);
		infoImage = (ImageView) findViewById(R.id.ivInfomation);
		infoImage.setOnClickListener(this);
		remindText = (TextView) findViewById(R.id.tvRemind);
		noBillText = (TextView) findViewById(R.id.text_no_bill);
		moreText = (TextView) findViewById(R.id.tvClickMore);
		moreLayout = (LinearLayout) findViewById(R.id.llMore);
		moreLayout.setOnClickListener(this);
		orgsLayout = (LinearLayout) findViewById(R.id.llOrgs);
		chooseLayout = (LinearLayout) findViewById(R.id.llChoose);
		defaultOrgsLayout = (LinearLayout) findViewById(R.id.llDefaultOrgs);

	}

	final void searchBills() {
		// The lookup uses the field text as typed, without trimming.
		bills = (new BillDao(this)).getOrgsByBillNo(billNoEdit.getText()
				.toString());
		chooseLayout.setVisibility(View.GONE);
		moreText.setVisibility(View.VISIBLE);
		// Both containers are cleared before refilling so a repeated search does not stack items.
		// chooseLayout is hidden, so the default list has to be opened again through "more".
		orgsLayout.removeAllViews();
		defaultOrgsLayout.removeAllViews();
		if (null != bills && !bills.isEmpty()) {
			showBillOrgs();
			remindText.setVisibility(View.VISIBLE);
			noBillText.setVisibility(View.GONE);
			// When bills are shown, the "more" text is indented and left-aligned below them; when
			// there are none, it is centered under the no-bill message.
			moreText.setPadding(40, 0, 0, 0);
			moreText.setGravity(Gravity.NO_GRAVITY);
		} else {
			remindText.setVisibility(View.GONE);
			noBillText.setVisibility(View.VISIBLE);
			moreText.setPadding(0, 0, 0, 0);
			moreText.setGravity(Gravity.CENTER);
		}
	}

	private void showBillOrgs() {
		// Inflates one item per bill into orgsLayout. A null map entry still gets an item, but it
		// stays empty and does not respond to clicks.
		orgsLayout.removeAllViews();
		int count = bills.size();
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		for (int i = 0; i < count; i++) {
			LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.lay_org_item, null);
			orgsLayout.addView(linearLayout);
			TextView tvOrgName = (TextView) linearLayout
					.findViewById(R.id.tvOrgName);
			ImageView ivOrg = (ImageView) linearLayout
					.findViewById(R.id.ivOrg);

			HashMap<String, String> bill = bills.get(i);
			if (null != bill) {
				tvOrgName.setText(bill.get("orgName"));
				// The icon is chosen from the bill's "product" value.
				ivOrg.setBackgroundResource(AppUtils.getOrgIconRes(bill
						.get("product")));
				linearLayout
						.setOnClickListener(new UtilityBillItemClickListener(
								this, bill));
			}

		}
	}

	/**
	 * 渲染缺省机构的图标
	 */
	private void showDefaultOrgs() {
		List<OrgEntity> data = new OrgDao(this).queryAll();
		// filterOrgs uses bills from the latest searchBills, so this list leaves out organizations
		// already listed above it.
		if (null != data) {
			List<OrgEntity> newData = filterOrgs(data);
			defaultOrgsLayout.removeAllViews();
			int count = newData.size();
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			for (int i = 0; i < count; i++) {
				LinearLayout linearLayout = (LinearLayout) layoutInflater
						.inflate(R.layout.lay_default_org_item, null);
				defaultOrgsLayout.addView(linearLayout);
				TextView tvOrgName = (TextView) linearLayout
						.findViewById(R.id.tvOrgName);
				ImageView ivOrg = (ImageView) linearLayout
						.findViewById(R.id.ivOrg);
				OrgEntity org = newData.get(i);
				if (null != org) {
					tvOrgName.setText(org.getOrgName());
					ivOrg.setBackgroundResource(AppUtils.getOrgIconRes(org
							.getProductId()));
					// Each default item gets a SearchBillNoClickListener bound to that
					// organization.
					linearLayout
							.setOnClickListener(new SearchBillNoClickListener(
									this, org));
				}

			}
		}
	}

	private boolean checkBillNo() {
		boolean checkResult = false;
		// Only an empty field fails; text made only of spaces passes.
		if (TextUtils.isEmpty(billNoEdit.getText().toString())) {
			billNoEdit.setError(getString(R.string.ple_input_bill_no));
			billNoEdit.requestFocus();
		} else {
			checkResult = true;
		}
		return checkResult;
	}

	/**
	 * 用户开始查询帐单
	 */
	private void queryBill() {
		// Created on the first search and reused for later ones.
		if (null == queryApi) {
			queryApi = new BillDetailRequester(this);
		}
		queryApi.searchBillDetail(billNoEdit.getText().toString(),
				new SearchUtilityBillCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnSearch:
			if (checkBillNo()) {
				queryBill();
			} else {
				// After an invalid bill number, every result area is hidden and both lists are
				// cleared, so old results do not remain under the error.
				remindText.setVisibility(View.GONE);
				noBillText.setVisibility(View.GONE);
				moreText.setVisibility(View.GONE);
				moreLayout.setVisibility(View.GONE);
				chooseLayout.setVisibility(View.GONE);
				orgsLayout.removeAllViews();
				defaultOrgsLayout.removeAllViews();
			}
			break;
		case R.id.bar_left:
			finish();
			break;
		case R.id.bar_right:
			startActivity(new Intent(this, UtilityQRCodeActivity.class));
			break;
		case R.id.llMore:
			// The "more" row hides itself and its text once the default list opens. searchBills
			// shows the text again but not this row.
			showDefaultOrgs();
			chooseLayout.setVisibility(View.VISIBLE);
			moreText.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
			break;
		case R.id.ivInfomation:
			// 点击说明页面
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.explain));
			intent.putExtra("url",
					"http://app.billpay.example/hydra/html/supportOrg.html");
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search_bill);
		initViews();
		instance = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the no-bill message each time the screen returns to the foreground.
		noBillText.setVisibility(View.GONE);
	}
}
