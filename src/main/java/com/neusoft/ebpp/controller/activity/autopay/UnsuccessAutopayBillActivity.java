/*
 * Browses automatic payments that did not succeed, one month at a time over the last six months.
 * monthKeys holds those months as yyyyMM strings, and monthIndex points at the one shown. The
 * arrows, the month text and the wheel picker change the index; loadBills then asks
 * FetchAutopayBillAction for that month and leaves the answer to BillsCallback, while
 * refreshMonthView updates the arrows and label. Tapping an entry not in CSZT status opens
 * AutopayChargeSuccessActivity in failure mode.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.adapter.AutopayUnsuccessAdapter;
import com.neusoft.ebpp.customize.SimpleWheelPopup;
import com.neusoft.ebpp.model.action.FetchAutopayBillAction;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.model.entity.AutopayStatus;
import com.neusoft.ebpp.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class UnsuccessAutopayBillActivity extends TitleBarActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_unsuccess_autopay);
		initViews();
	}

	/*
	 * 账单列表
	 */
	ListView billListView;

	private String[] monthKeys;

	/*
	 * 显示当前月份的控件
	 */
	TextView monthText;

	/*
	 * 账单数据(只包括这个月的)
	 */
	List<AutopayBillEntity> bills;

	/*
	 * 月份标识容器
	 */
	LinearLayout monthMarkLayout;

	/*
	 * 列表的adapter
	 */
	AutopayUnsuccessAdapter billAdapter;

	/*
	 * 当前月份
	 */
	int monthIndex = 0;

	private void initViews() {
		setTitleBar(R.string.unsuccess_bill, true, 0);

		monthMarkLayout = (LinearLayout) findViewById(R.id.llMark);
		lastButton = (ImageView) findViewById(R.id.ivLast);
		nextButton = (ImageView) findViewById(R.id.ivNext);
		lastButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		monthText = (TextView) findViewById(R.id.tvBillMonth);
		monthText.setOnClickListener(this);

		billListView = (ListView) findViewById(R.id.lvCusscessBill);
		// The adapter is created with the bills field, which has not been assigned at this point.
		billAdapter = new AutopayUnsuccessAdapter(this, bills);
		billListView.setAdapter(billAdapter);
		billListView.setOnItemClickListener(this);

		// monthKeys must exist before the index is read, because the default index is its last
		// position.
		monthKeys = buildRecentMonths();
		// Callers can pass currentMonthIndex; without it the screen opens on position 5, the
		// current month.
		monthIndex = getIntent().getIntExtra("currentMonthIndex",
				monthKeys.length - 1);
		monthText.setText(AppUtils.formatMonth(monthKeys[monthIndex]));
		refreshMonthView();
		loadBills();
	}

	/**
	 * 底部月份选择, 允许使用月份(滚轮)工具进行选择
	 */
	private void showMonthPicker() {
		// The labels use the same format as monthText, and the picker opens on the month currently
		// shown.
		String[] items = new String[monthKeys.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = AppUtils.formatMonth(monthKeys[i]);
		}
		SimpleWheelPopup pop = new SimpleWheelPopup(this, items, monthIndex);
		pop.setPositiveButton(R.string.positive, new PickerPositiveListener(this, pop));
		pop.setNegativeButton(R.string.negative, new PickerNegativeListener(this, pop));
		pop.show(monthText);
	}

	/**
	 * 界面刷新
	 */
	final void refreshMonthView() {
		// The arrow icons show which ways are still open. Position 0 disables back, the last
		// position disables forward, and any position in between enables both.
		if (monthIndex == 0) {
			lastButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_last_disabled));
			nextButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_next_enabled));
		} else if (monthIndex == monthKeys.length - 1) {
			nextButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_next_disabled));
			lastButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_last_enabled));
		} else {
			lastButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_last_enabled));
			nextButton.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_next_enabled));
		}
		monthText.setText(AppUtils.formatMonth(monthKeys[monthIndex]));
	}

	/**
	 * 月份选择控制
	 */
	private ImageView lastButton;

	private ImageView nextButton;

	private FetchAutopayBillAction billListRequest;

	/*
	 * 刷新账单列表, 执行网络操作
	 */
	final void loadBills() {
		if (billListRequest == null) {
			billListRequest = new FetchAutopayBillAction(this);
		}
		// Requests the bills for the yyyyMM key of the month shown.
		billListRequest.fetchAutopayBills(monthKeys[monthIndex], "0",
				new BillsCallback(this));
	}

	/**
	 * 当前日期的前6个月
	 * 
	 * @return
	 */
	private String[] buildRecentMonths() {
		// Index 0 is five months before the current month and index 5 is the current month. Each
		// pass starts from a fresh Calendar set to now, so offsets 5 down to 0 never accumulate.
		String[] months = new String[6];
		SimpleDateFormat formatM = new SimpleDateFormat("yyyyMM");
		for (int i = 5, j = 0; i >= 0; i--, j++) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MONTH, 0 - i);
			months[j] = formatM.format(c.getTime());
		}
		return months;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.bar_left:
			finish();
			break;
		case R.id.ivLast:
			// Both arrows are guarded at their ends, which keeps the index within 0 to 5. The list
			// is reloaded and the arrows refreshed only when the index actually moves.
			if (monthIndex != 0) {
				monthIndex--;
				loadBills();
				refreshMonthView();
			}
			break;
		case R.id.ivNext:
			if (monthIndex != monthKeys.length - 1) {
				monthIndex++;
				loadBills();
				refreshMonthView();
			}
			break;
		case R.id.tvBillMonth:
			showMonthPicker();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes bills directly, so the list and the adapter must hold the same entries
		// in the same order.
		AutopayBillEntity item = bills.get(position);
		// An entry whose status equals the CSZT code does not open; every other entry opens the
		// charge page with success false, which hides the date and channel rows there.
		if (item != null && !AutopayStatus.CSZT.getCode().equals(item.getStatus())) {// 只能打开未成功栏
			Intent intent = new Intent(this, AutopayChargeSuccessActivity.class);
			intent.putExtra("seqNo", item.getSeqNo());
			intent.putExtra("success", false);
			startActivity(intent);
		}
	}

}
