/*
 * Drives the automatic-payment application as one activity whose fragments report back through
 * resolveKey. onCreate picks the first detail fragment from the launching intent. When that
 * fragment resolves under the detail tag, its values are merged into requestParams and an
 * authorization request is sent. A later resolve under the confirm tag merges more values and
 * submits the payment. showResultFragment swaps in the result page, and resolving its tag finishes
 * this activity and returns to MainActivity. requestParams is the shared state that gathers every
 * fragment's input until buildRequestArgs turns it into positional request arguments.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.model.action.AutopayAuthRequest;
import com.neusoft.ebpp.model.action.PaymentSubmitRequester;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.LogUtils;

public class ApplyAutoPayDetailActivity extends TitleBarActivity implements
		ArgResolver {

	public final static int ACTIVITY_REQUEST_CODE = 34567;

	private static String DETAIL_TAG = "APPLY_AUTOPAY_DETAIL_TAG";

	static String CONFIRM_TAG = "APPLY_AUTOPAY_CONFIRM_TAG";

	private static String RESULT_TAG = "APPLY_AUTOPAY_RESULT_TAG";

	private static String LOG_TAG = "ApplyAutoPayDetailActivity";

	private Bundle requestParams;

	/**
	 * Sends args 8, 0, 1, 2, 7 and 6 in that order: project id, organization id, bill number, bill
	 * number type, bill password and device id.
	 */
	private void submitAuthRequest() {
		AutopayAuthRequest request = new AutopayAuthRequest(this);
		String[] args = buildRequestArgs(requestParams);
		request.requestAuth(args[8], args[0], args[1], args[2], args[7], args[6],
				new AutoPayToggleListener(this));
	}

	/**
	 * Uses all nine arguments in a different order from the authorization call: project id,
	 * organization id, bill number, bill password, bill number type, alias, user id, pay password
	 * and device id.
	 */
	private void submitConfirmRequest() {
		PaymentSubmitRequester requester = new PaymentSubmitRequester(this);
		String[] args = buildRequestArgs(requestParams);
		requester.submitPayment(args[8], args[0], args[1], args[7], args[2],
				args[3], args[4], args[5], args[6],
				new AutoPayAuthResultListener(this));
	}

	AutoPayConfirmHelper resultHelper;

	/**
	 * 显示结果fragment
	 * 
	 * @param data
	 */
	void showResultFragment(Parcelable data) {
		// Replace rather than add, so the result page becomes the only fragment in the container.
		// The result fragment gets this activity as its args provider, the same wiring onCreate
		// restores after recreation.
		ApplyAutoPayResultFragment fragment = new ApplyAutoPayResultFragment();
		fragment.setArgsProvider(this);
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putParcelable("KEY_DATA_BUNDLE", data);
		fragment.setArguments(bundle);
		t.replace(R.id.container, fragment, RESULT_TAG);
		t.commit();
		// The title bar stays hidden while the result is shown, and onBackPressed ignores back in
		// this state.
		setTitleVisible(false);
	}

	/**
	 * 构造本界面中需要发送给网络层的请求参数
	 * 
	 * @param from
	 * @return
	 */
	private String[] buildRequestArgs(final Bundle from) {
		// Positions are fixed and both submit methods depend on them. Index 4 is the user id read
		// from preferences rather than from the bundle. Any slot whose key was never merged into
		// requestParams is null.
		String[] args = new String[9]; // 参数有9个
		args[0] = from.getString("KEY_INIT_ORG_ID");
		args[1] = from.getString("KEY_BILL_NO");
		args[2] = from.getString("KEY_BILL_NO_TYPE");
		args[3] = from.getString("KEY_BILL_ALIAS");
		args[4] = AppPreferences.getInstance().getUserId(
				getApplicationContext());
		args[5] = from.getString("KEY_PAY_PASSWORD");
		args[6] = from.getString("KEY_DEVICE_ID");
		args[7] = from.getString("KEY_BILL_PASSWORD");
		args[8] = from.getString("KEY_AUTOPAY_PROJECTID");
		return args;
	}

	/**
	 * Chooses the first fragment from the intent extras. A project id equal to BY_BILL_TYPE is
	 * replaced by the bill's product id. When there is no bill parcel, a bill is rebuilt from
	 * loose extras and its product id takes over.
	 */
	private static AutopayBaseFragment createFragment(final Intent request) {
		AutopayBaseFragment fragment = null;
		Bundle data = request.getExtras();
		String projectId = data
				.getString("KEY_AUTOPAY_PROJECTID");
		BillClassEntity bill = (BillClassEntity) data
				.getParcelable("KEY_DATA_BUNDLE");

		if (ApplyAutoPayMainActivity.BY_BILL_TYPE.equals(projectId)) {
			projectId = bill.getProductId();
		}

		if (bill == null) {
			bill = buildBillFromIntent(request);
			if (bill != null) {
				projectId = bill.getProductId();
			}
		}

		// Positions 1 to 3 of PROJECT_IDS get the my-bill fragment and positions 4 to 6 the tel
		// fragment, each given the id and, when present, the bill. For example, "1000000206" is
		// position 4, so it gets the tel fragment; any unlisted id gets a bare tel fragment with
		// nothing set.
		if (ApplyAutoPayMainActivity.PROJECT_IDS[1].equals(projectId)
				|| ApplyAutoPayMainActivity.PROJECT_IDS[2].equals(projectId)
				|| ApplyAutoPayMainActivity.PROJECT_IDS[3].equals(projectId)) {
			fragment = new ApplyAutoPayDetailMyBillFragment();
			((ApplyAutoPayDetailMyBillFragment) fragment)
					.setProjectId(projectId);
			if (bill != null) {
				((ApplyAutoPayDetailMyBillFragment) fragment)
						.setBillClass(bill);
			}
		} else if (ApplyAutoPayMainActivity.PROJECT_IDS[4].equals(projectId)
				|| ApplyAutoPayMainActivity.PROJECT_IDS[5].equals(projectId)
				|| ApplyAutoPayMainActivity.PROJECT_IDS[6].equals(projectId)) {
			fragment = new ApplyAutoPayByTelFragment();
			((ApplyAutoPayByTelFragment) fragment).setProjectId(projectId);
			if (bill != null) {
				((ApplyAutoPayByTelFragment) fragment).setBillClass(bill);
			}
		} else {
			fragment = new ApplyAutoPayByTelFragment();
		}

		return fragment;
	}

	/**
	 * Returns null when there is no KEY_BILL_NO extra, which leaves createFragment without a bill.
	 * The other fields are copied as found and may be null.
	 */
	private static BillClassEntity buildBillFromIntent(final Intent request) {

		BillClassEntity data = new BillClassEntity();
		String billNo = request.getStringExtra("KEY_BILL_NO");
		if (billNo != null) {
			data.setBillNo(billNo);
		} else {
			return null;
		}
		data.setProductId(request
				.getStringExtra("KEY_AUTOPAY_PROJECTID"));
		data.setBillNoType(request.getStringExtra("KEY_BILL_NO_TYPE"));
		data.setOrgName(request.getStringExtra("KEY_ORG_NAME"));
		data.setOrgId(request.getStringExtra("KEY_INIT_ORG_ID"));
		return data;

	}

	@Override
	public String resolveKey(String key, Bundle result) {
		// Each branch maps one fragment tag to the next step of the flow; the return value is null
		// in every case.
		if (RESULT_TAG.equals(key)) {
			setResult(Activity.RESULT_OK);
			finish();// 设置缴费结果后销毁本Activiy
			// MainActivity is brought forward with CLEAR_TOP and REORDER_TO_FRONT so no new copy
			// is stacked. The refresh flag is set before it starts, and page 1 is selected
			// afterwards.
			Intent tabMainIntent = new Intent();
			tabMainIntent.setClass(this, MainActivity.class);
			tabMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);// 跳转页面
			MainActivity.autopayRefreshPending = true;
			startActivity(tabMainIntent);
			MainActivity.selectPage(1);
		} else if (DETAIL_TAG.equals(key)) {
			if (result != null) {
				// putAll overwrites keys already present, so a later fragment's value replaces an
				// earlier one stored under the same key.
				requestParams.putAll(result);
				submitAuthRequest();
				LogUtils.debug(LOG_TAG + " check info");
			}
		} else if (CONFIRM_TAG.equals(key)) {
			if (result != null) {
				requestParams.putAll(result);
				submitConfirmRequest();
			}
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		// if 当前为结果页, 撤销无用, 此时前往使用菜单前往首页
		if (getSupportFragmentManager().findFragmentByTag(RESULT_TAG) != null) {
			// do nothing;
		} else {
			super.onBackPressed();
		}
	}

	private AutopayBaseFragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);
		// On recreation the fragments are looked up by tag and given this activity again. The args
		// provider is set by a method call rather than through arguments, so a restored fragment
		// needs it set again.
		if (savedInstanceState == null) {
			currentFragment = createFragment(getIntent());
			getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, DETAIL_TAG).commit();
		} else {
			// 这一步主要是要获取正确的fragment实例
			currentFragment = (AutopayBaseFragment) getSupportFragmentManager().findFragmentByTag(DETAIL_TAG);
			ApplyAutoPayResultFragment resultFragment = (ApplyAutoPayResultFragment) getSupportFragmentManager().findFragmentByTag(RESULT_TAG);
			if (resultFragment != null) {
				resultFragment.setArgsProvider(this);
			}
		}
		if (currentFragment != null) {
			currentFragment.setArgsProvider(this);
		}

		setTitleBar(R.string.apply_auto_pay_detail_title, true, 0);
		// requestParams starts empty on every creation, including after recreation.
		requestParams = new Bundle();
		// The helper is given the confirm tag and this activity in both of its activity-typed
		// roles.
		resultHelper = new AutoPayConfirmHelper(this, CONFIRM_TAG, this);
	}

	private void setTitleVisible(boolean visible) {
		View title = findViewById(R.id.mytitle);
		if (visible) {
			title.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.GONE);
		}
	}

}
