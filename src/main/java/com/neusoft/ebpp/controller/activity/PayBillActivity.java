/*
 * Lists the bills for one bill number or barcode from the local BillDao, then asks the server
 * through BillSearchRequester when started with a BillClassEntity or the refresh flag. Tapping a
 * bill with status "00" starts payment through PayFlowController, in one of two ways chosen by
 * AppUtils.getPayWay. A RESULT_OK for request code 702 sets MyBillPagerView.needRemoteLoad,
 * finishes the bill-entry screens reached through their static fields, and closes this screen.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayFlowController;
import com.neusoft.ebpp.controller.adapter.PayBillAdapter;
import com.neusoft.ebpp.controller.views.MyBillPagerView;
import com.neusoft.ebpp.model.action.BillSearchRequester;
import com.neusoft.ebpp.model.db.dao.BillDao;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class PayBillActivity extends TitleBarActivity implements
		AdapterView.OnItemClickListener {
	// Intent 参数：是否需要联网刷新账单
	public static String KEY_IS_REFRESH = "is_refresh_data";

	private boolean isRefresh = false;
	private ListView billList;
	private List<BillEntity> bills;
	private TextView noBillText;
	private PayBillAdapter billAdapter;
	private TextView billNoType;
	private TextView billNo;
	private TextView orgName;
	private String productIds;
	private String billNoTypeId;
	private String orgNameValue;
	private String orgId;
	private String billId;
	private ImageView orgIcon;
	private String billNoTypeName;
	private BillClassEntity billClass;
	private BillSearchRequester billQueryService;

	/**
	 * Skips null references and activities already finishing.
	 */
	private void finishIfRunning(Activity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}

	private void finishRelatedBillActivities() {
		finishIfRunning(MobileBillActivity.current);
		finishIfRunning(BroadbandTelActivity.instance);
		finishIfRunning(TVActivity.instance);
		finishIfRunning(SearchUtilityBillActivity.instance);
		finishIfRunning(UtilityQRCodeActivity.instance);
	}

	/**
	 * barCode and accountPwd, declared further down, are filled here from the intent. When both
	 * orgId and barCode are present, the header shows the barcode instead of the bill number.
	 * orgId is replaced by the BillClassEntity's org only after that display choice, and the
	 * replaced value is the one used for the database and server lookups.
	 */
	private void initViews() {
		setTitleBar(R.string.recent_bill, true, 0);
		billList = (ListView) findViewById(R.id.lvPayBill);
		billAdapter = new PayBillAdapter(this, bills);
		billNoType = (TextView) findViewById(R.id.tvBillNoType);
		billNo = (TextView) findViewById(R.id.tvBillNo);
		orgName = (TextView) findViewById(R.id.tvOrg);
		orgIcon = (ImageView) findViewById(R.id.ivOrg);
		billList.setAdapter(billAdapter);
		billList.setOnItemClickListener(this);
		noBillText = (TextView) findViewById(R.id.text_no_bill);
		productIds = getIntent().getStringExtra("product");
		billId = getIntent().getStringExtra("billNo");
		orgNameValue = getIntent().getStringExtra("orgName");
		billNoTypeName = getIntent().getStringExtra("billNoTypeName");
		orgId = getIntent().getStringExtra("orgId");
		barCode = getIntent().getStringExtra("barCode");
		accountPwd = getIntent().getStringExtra("accountPwd");
		isRefresh = getIntent().getBooleanExtra(KEY_IS_REFRESH,
				false);
		billNoTypeId = getIntent().getStringExtra("billNoType");
		setTitleByProduct();
		billNo.setText(billId);
		orgName.setText(orgNameValue);
		if (!AppUtils.isBlank(billNoTypeName))
			billNoType.setText(billNoTypeName + ":");

		if (!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(barCode)) {
			billNo.setText(barCode);
		}

		billClass = getIntent().getParcelableExtra("BillClassEntity");
		if (billClass != null) {
			orgId = billClass.getOrgId();
		}
	}

	/**
	 * Local bills are shown first; the server request follows only when a BillClassEntity was
	 * passed or the refresh flag is set.
	 */
	private void loadData() {
		loadLocalBills();
		if (billClass != null || isRefresh) {
			requestRemoteBills();
		}
	}

	/**
	 * Lookup by bill number plus org, then bill number alone, then org plus barcode. If none
	 * applies, bills keeps its earlier value, which is null on first load. The icon comes from the
	 * first bill's product id, or from the product extra when the list is null or empty.
	 */
	final void loadLocalBills() {
		BillDao billDao = new BillDao(this);
		if (!TextUtils.isEmpty(billId)) {
			if (!TextUtils.isEmpty(orgId)) {
				bills = billDao.getByBillNoAndOrg(billId, orgId);
			} else {
				bills = billDao.getByBillNo(billId);
			}
		} else if (!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(barCode)) {
			bills = billDao.getByOrgAndBarcode(orgId, barCode);
		}
		billAdapter.setBills(bills);
		if (bills != null && !bills.isEmpty()) {
			noBillText.setVisibility(View.GONE);
			String prodId = bills.get(0).getProductId();
			orgIcon.setBackgroundResource(AppUtils.getProductIcon(prodId));

			if (!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(barCode)) {
				billNo.setText(barCode);
			}
		} else {
			orgIcon.setBackgroundResource(AppUtils.getProductIcon(productIds));
			noBillText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sends five values: product, org, bill number type, bill number and password. A
	 * BillClassEntity wins over the refresh flag, and the intent path sends an empty password. The
	 * caller only runs this when one of the two holds, so args is never null here.
	 */
	private void requestRemoteBills() {
		String[] args = null;
		if (billClass != null) {
			args = new String[] { billClass.getProductId(), billClass.getOrgId(),
					billClass.getBillNoType(), billClass.getBillNo(), billClass.getBillPwd() };
		} else if (isRefresh) {
			args = new String[] { productIds, orgId, billNoTypeId, billId, "" };
		}
		if (billQueryService == null) {
			billQueryService = new BillSearchRequester(this);
		}
		billQueryService.searchBills(new PayBillListener(this), args);
	}

	/**
	 * Replaces the recent-bill title set in initViews when a product id is present. A product id
	 * not listed here still replaces it, with an empty title.
	 */
	private void setTitleByProduct() {
		if (!AppUtils.isBlank(productIds)) {
			String title = "";
			if ("1000000210".equals(productIds )) {
				title = this.getString(R.string.product_electricity);
			} else if ("1000000209".equals(productIds )) {
				title = this.getString(R.string.product_water);
			} else if ("1000000211".equals(productIds )) {
				title = this.getString(R.string.product_gas);
			} else if ("1000000206".equals(productIds )) {
				title = this.getString(R.string.product_mobile_bill);
			} else if ("1000000207".equals(productIds)) {
				title = this.getString(R.string.product_broadband_tel);
			} else if ("1000000208".equals(productIds)) {
				title = this.getString(R.string.product_tv);
			} else if ("1000000204".equals(productIds)) {
				title = this.getString(R.string.car_peccancy);
			}
			setTitleBarIcons(title, true, 0);
		}
	}

	private String accountPwd;
	private String barCode;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 缴费成功，标记账单需刷新并关闭相关页面
		if (resultCode == RESULT_OK && requestCode == 702) {
			MyBillPagerView.needRemoteLoad = true;
			finishRelatedBillActivities();
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pay_utility);
		initViews();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows without status "00" do nothing when tapped.
		BillEntity bill = bills.get(position);
		if (bill != null && "00".equals(bill.getStatus())) {

			String payWay = AppUtils.getPayWay(bill.getProductId());
			Log.d("test", "payWay=" + payWay);
			// Input mode is "01" when no barcode was passed and "00" otherwise.
			String inputMode = AppUtils.isBlank(barCode) ? "01" : "00";

			// 按产品的缴费方式分别发起支付
			if ("01".equals(payWay)) {
				// Pay way "01" submits the full bill details together with the account password
				// and bill number type name.
				new PayFlowController(this)
						.submitPayment(bill.getProductId(), inputMode, bill.getBillOrg(),
								bill.getBillBarcode(), bill.getBillNo(), bill.getBillNoType(), bill.getBillMonth(),
								bill.getBillRecordTimes(), bill.getBillAmt(), bill.getContractNo(),
								accountPwd, billNoTypeName, 
								bill.getInsuranceFlag());
			} else if ("02".equals(payWay)) {
				// Pay way "02" queries by barcode when one was passed, else by the bill number;
				// any other pay way does nothing.
				String billNo = AppUtils.isBlank(barCode) ? this.billId
						: barCode;
				new PayFlowController(this).queryByBillNo(
						bill.getProductId(), bill.getBillOrg(), bill.getBillOrgName(),
						billNo, bill.getBillAmt());
			}

		}
	}
}
