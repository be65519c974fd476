/*
 * Shows the trade records from the TradeSearchResponse passed in the intent as a five-column list
 * with a loading footer. onCreate turns each TradeRecord into a row map, pads the rows to nine
 * with blank ones, and gives at most the first ten rows to AccountQueryResultAdapter. The activity
 * listens to its own list's scrolling. When the last item, footer included, comes into view, it
 * stores the visible range and starts a PageLoadThread2 unless one is still running. Rows,
 * counters and loadHandler are package-visible, so helper classes in this package can reach them.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.TradeRecord;
import com.neusoft.ebpp.protocol.trade.TradeSearchResponse;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询交易记录结果界面
 *
 */
public class DealQueryResultActivity extends BaseActivity implements
		OnScrollListener {
	/** 数据显示列表项目 */
	ListView resultList;

	/** 交易记录查询响应项目 */
	private TradeSearchResponse tradeResponse;

	/** 交易记录项目*/
	private List<TradeRecord> tradeRecords;

	/** 查询结果适配器*/
	AccountQueryResultAdapter resultAdapter;

	/** 数据显示行项目 */
	List<Map<String, String>> displayRows;

	/** 长度属性对象。 */
	private final ViewGroup.LayoutParams fillParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

	/** 长度属性对象。 */
	private final ViewGroup.LayoutParams wrapParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	/** 标题栏日期 */
	private TextView titleDate;

	/** 标题栏订单号 */
	private TextView titleOrderId;

	/** 标题栏订单类型*/
	private TextView titleType;

	/**标题栏金额  */
	private TextView titleAmount;

	/** 标题栏状态 */
	private TextView titleStatus;

	/** 当前界面的View */
	private View contentView;

	/** 主界面后退按钮 */
	private Button backButton;

	/**	主界面主页按钮 */
	private Button homeButton;

	/** app**/
	private EBPPApplication app;

	/**	当前显示的数据 **/
	List<Map<String, String>> pageRows;

	/** 滚动条显示项目 */
	LinearLayout footerLayout;

	/**	当前显示第一行序号 */
	int firstVisible;

	/** 当前显示最后一行序号 */
	int lastVisible;

	/** 查询结果数量 **/
	int recordCount;

	private ProgressBar loadingBar;

	/**	动态加载数据线程 */
	private Thread loadThread;

	/**	动态加载数据Handler */
	final Handler loadHandler = new ResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(AppConfig.context);
		contentView = inflater.inflate(R.layout.accountqueryresult, null);
		setContentView(contentView);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		resultList = (ListView) contentView.findViewById(R.id.queryresultlist);
		// The footer is built in code: a centered horizontal row with a progress bar padded 15
		// pixels on the right, followed by the loading text.
		LinearLayout loadingLayout = new LinearLayout(this);
		loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
		loadingBar = new ProgressBar(this);
		loadingBar.setPadding(0, 0, 15, 0);
		loadingLayout.addView(loadingBar, wrapParams);
		TextView loadingText = new TextView(this);
		loadingText.setText("加载中...");
		loadingText.setGravity(Gravity.CENTER_VERTICAL);
		loadingLayout.addView(loadingText, fillParams);
		loadingLayout.setGravity(Gravity.CENTER);
		footerLayout = new LinearLayout(this);
		footerLayout.addView(loadingLayout, wrapParams);
		footerLayout.setGravity(Gravity.CENTER);
		// The footer is added before setAdapter below, which older Android versions require. It
		// also counts in onScroll's totalItemCount.
		resultList.addFooterView(footerLayout);
		// 绑定显示列表的滚动事件
		resultList.setOnScrollListener(this);
		titleDate = (TextView) findViewById(R.id.accounttitleOne);
		titleDate.setText(R.string.tradedate);
		titleOrderId = (TextView) findViewById(R.id.accounttitleTwo);
		titleOrderId.setText(R.string.orderid);
		titleType = (TextView) findViewById(R.id.accounttitleThree);
		titleType.setText(R.string.tradetype);
		titleAmount = (TextView) findViewById(R.id.accounttitleFour);
		titleAmount.setText(R.string.trademoney);
		titleStatus = (TextView) findViewById(R.id.accounttitleFive);
		titleStatus.setText(R.string.tradestatus);
		// 返回的交易纪录信息
		tradeResponse = (TradeSearchResponse) getIntent()
				.getSerializableExtra("TradeSearchResponse");
		// 取得交易记录
		tradeRecords = tradeResponse.getTradeRecords();

		displayRows = new ArrayList<Map<String, String>>();
		// A null record list leaves recordCount at 0 and displayRows empty, so the padding loop is
		// skipped too.
		if (tradeRecords != null) {
			recordCount = tradeRecords.size();
			for (TradeRecord tradeRecord : tradeRecords) {
				Map<String, String> displayRow = new HashMap<String, String>();
				// Values go in the same order as the five titles set above (date, order id, type,
				// amount, status), under the key names as they stand.
				displayRow.put("billorganization", tradeRecord.getTradeDate());
				displayRow.put("account", tradeRecord.getOrderId());
				displayRow.put("accountperiod", tradeRecord.getTradeType());
				displayRow.put("amount", tradeRecord.getTradeMoney());
				displayRow.put("status", tradeRecord.getTradeStatus());
				displayRows.add(displayRow);
			}
			// 显示行不足补空行
			for (int i = 0; i < 9 - recordCount; i++) {
				Map<String, String> displayRow = new HashMap<String, String>();
				displayRow.put("billorganization", "");
				displayRow.put("account", "");
				displayRow.put("accountperiod", "");
				displayRow.put("amount", "");
				displayRow.put("status", "");
				displayRows.add(displayRow);
			}
		}

		// 取得显示行
		if (recordCount > 10) {
			// 超过10行当前页显示表示当前显示行的前10行
			pageRows = displayRows.subList(0, 10);
		} else {
			// 不足10行，显示全部行
			pageRows = displayRows;
		}

		// Above ten records, pageRows is a subList view of rows 0 to 9 backed by displayRows; 25
		// records show rows 0 to 9. Otherwise it is the whole list, padding included.
		resultAdapter = new AccountQueryResultAdapter(pageRows, this);
		resultList.setAdapter(resultAdapter);
		// 主界面标题栏
		TextView title = (TextView) findViewById(R.id.text);
		title.setText(R.string.queryResult);
		// 绑定主界面标题栏主页面按钮
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new ResultHomeClickListener(this));
		// 绑定主界面标题栏后退按钮
		backButton = (Button) findViewById(R.id.backbutton);
		// 绑定后退点击事件
		backButton.setOnClickListener(new ResultBackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(android.widget.AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisible = firstVisibleItem;
		// The end is reached when the first visible index plus the visible count equals the total.
		// For example, 5 + 6 = 11 with 11 items. A total of 0 is skipped.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount != 0) {
			this.lastVisible = firstVisibleItem + visibleItemCount;
			// A new PageLoadThread2 is started only when none exists or the previous one has
			// finished, so this method never runs two at once.
			if (loadThread == null || !loadThread.isAlive()) {
				loadThread = new PageLoadThread2(this);
				loadThread.start();
			}
		}
	};

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
