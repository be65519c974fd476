/*
 * Shows the result of an account search as a scrolling list, using the AccountSearchResponse
 * passed in the launching intent. onCreate turns each AccountRecord into a map of five string
 * fields and pads the list with blank rows up to nine. It hands the rows to
 * AccountQueryResultAdapter and adds a footer with a spinner and "加载中..." text under the list.
 * While the user scrolls, onScroll records the visible positions. When the last item is reached,
 * it starts a PageLoadThread2 on this activity unless the previous one is still alive.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.AccountRecord;
import com.neusoft.ebpp.protocol.account.AccountSearchResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShenFuCardAccountQueryResultActivity extends BaseActivity
		implements AbsListView.OnScrollListener {

	/**
	 * Display rows, one map per record followed by blank padding maps; the adapter is built on
	 * this list.
	 */
	List<Map<String, String>> rows;
	List<AccountRecord> records;
	private AccountSearchResponse accountResponse;
	private TextView titleDate, titleTradeTime, titleSummary, titleMoney,
			titleBalance;
	private ProgressBar progressBar;
	private EBPPApplication app;
	ListView resultList;
	AccountQueryResultAdapter resultAdapter;
	/**
	 * firstVisibleItem is rewritten on every scroll callback, lastVisibleItem only when the list
	 * end is reached.
	 */
	int firstVisibleItem, lastVisibleItem, pageIndex;
	List<Map<String, String>> moreRows;
	final Handler uiHandler = new ResultHandler(this);
	LinearLayout footerLayout;
	/* 创建视图 */
	private View rootView;
	private final ViewGroup.LayoutParams wrapLayoutParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	private final ViewGroup.LayoutParams fillLayoutParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	private Button homeButton, backButton;
	/**
	 * Most recently started loader, kept so a second one is not started while it is alive.
	 */
	private Thread loadThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflates through AppConfig.currentContext rather than this activity, so that context
		// must already be set when the screen opens.
		rootView = LayoutInflater.from(AppConfig.currentContext).inflate(
				R.layout.accountqueryresult, null);
		setContentView(rootView);

		app = (EBPPApplication) this.getApplication();
		app.addActivity(this);

		resultList = (ListView) rootView
				.findViewById(R.id.queryresultlist);

		// Builds the footer: a horizontal row holding the spinner (15 px right padding) and the
		// text, wrapped in an outer layout. The footer is added before setAdapter below, as
		// ListView requires on older platform versions.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		progressBar = new ProgressBar(this);
		progressBar.setPadding(0, 0, 15, 0);
		layout.addView(progressBar, wrapLayoutParams);
		TextView text = new TextView(this);
		text.setText("加载中...");
		text.setGravity(16);
		layout.addView(text, fillLayoutParams);
		layout.setGravity(17);
		footerLayout = new LinearLayout(this);
		footerLayout.addView(layout, wrapLayoutParams);
		footerLayout.setGravity(17);
		resultList.addFooterView(footerLayout);

		resultList.setOnScrollListener(this);

		titleDate = (TextView) findViewById(R.id.accounttitleOne);
		titleDate.setText(R.string.date);

		titleTradeTime = (TextView) findViewById(R.id.accounttitleTwo);
		titleTradeTime.setText(R.string.tradeTime);

		titleSummary = (TextView) findViewById(R.id.accounttitleThree);
		titleSummary.setText(R.string.tradeSummary);

		titleMoney = (TextView) findViewById(R.id.accounttitleFour);
		titleMoney.setText(R.string.tradeMoney);

		titleBalance = (TextView) findViewById(R.id.accounttitleFive);
		titleBalance.setText(R.string.accountRest);

		// The "AccountSearchResponse" extra must be present; without it getRecords below throws
		// NullPointerException.
		accountResponse = (AccountSearchResponse) this.getIntent()
				.getSerializableExtra("AccountSearchResponse");

		records = accountResponse.getRecords();
		rows = new ArrayList<Map<String, String>>();

		// With null records, rows stays empty and the list shows only the footer.
		if (records != null) {
			int counter = records.size();
			Map<String, String> map = null;
			for (AccountRecord record : records) {
				map = new HashMap<String, String>();
				map.put("billorganization", record.getBillOrganization());
				map.put("account", record.getAccount());
				map.put("accountperiod", record.getAccountPeriod());
				map.put("amount", record.getAmount());
				map.put("status", record.getStatus());
				rows.add(map);
			}
			// Pads to nine rows: 3 records give 6 blank rows. With 9 or more records, 9 - counter
			// is zero or negative and nothing is added.
			for (int i = 0; i < 9 - counter; i++) {
				map = new HashMap<String, String>();
				map.put("billorganization", "");
				map.put("account", "");
				map.put("accountperiod", "");
				map.put("amount", "");
				map.put("status", "");
				rows.add(map);
			}
		}
		AccountQueryResultAdapter adapter = new AccountQueryResultAdapter(rows, this);
		resultList.setAdapter(adapter);

		TextView titleView = (TextView) findViewById(R.id.text);
		titleView.setText(R.string.queryResult);

		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new ResultHomeClickListener());

		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new ResultBackClickListener());

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// 滚动到底部时在后台线程加载更多数据
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			lastVisibleItem = firstVisibleItem + visibleItemCount;
			// onScroll keeps firing while the list sits at the bottom; this check keeps the loads
			// from piling up.
			if (loadThread == null || !loadThread.isAlive()) {
				loadThread = new PageLoadThread2(this);
				loadThread.start();
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
