/*
 * Shows the trade history list. onCreate builds the list and adapter, shows orders cached by
 * OrderDao, then requests the first page of 20 through BindRequester. loadMoreRecords asks for the
 * next 20 after the records already held. The refresh, retry, pre-draw and result callbacks are
 * separate classes that each hold this activity. Tapping a row stores its product id and opens
 * TradeInfoDetailTwoActivity with the order id and product type.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.adapter.TradingRecordAdapter;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.model.action.BindRequester;
import com.neusoft.ebpp.model.db.dao.OrderDao;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class TradeRecordActivity extends TitleBarActivity implements
		AdapterView.OnItemClickListener {

	RefreshListView listView;
	TradingRecordAdapter adapter;

	/**
	 * Orders currently shown by the adapter; replaced by loadCachedRecords.
	 */
	List<OrderEntity> records;
	private BindRequester recordService;
	LinearLayout contentLayout;

	/**
	 * @param size
	 *            记录数量
	 */
	void finishRefresh(int size) {
		listView.showLoadMoreButton();

		// A page holds 20 records, so a full page keeps the footer for loading more. A size of 20
		// adds the footer, and a size of 7 removes it.
		int pageSize = Integer.parseInt("20");
		if (size >= pageSize) {
			listView.addFootView();
		} else {
			listView.removeFootView();
		}
	}

	private void initViews() {
		setTitleBar(R.string.transection_history, true, 0);

		contentLayout = (LinearLayout) findViewById(R.id.llContent);

		// Must run after contentLayout is found, since the listener attaches to its view tree.
		setupLayoutListener();

		// records is still null at this point; the adapter gets the real list later through
		// setOrders.
		adapter = new TradingRecordAdapter(this, records);

		listView = (RefreshListView) findViewById(R.id.lvRecord);
		listView.setListeners(new TradeRecordRefreshListener(this),
				new TradeRecordRetryListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	private void setupLayoutListener() {
		ViewTreeObserver observer = contentLayout.getViewTreeObserver();
		observer.addOnPreDrawListener(new TradeRecordPreDrawListener(this));
	}

	private void initData() {
		// 装载已存储的缓存数据
		loadCachedRecords();
		finishRefresh(records.size());
	}

	final void loadCachedRecords() {
		OrderDao dao = new OrderDao(this);
		records = dao.getByUser();
		adapter.setOrders(records);
	}

	/**
	 * 装载更多数据，分页参数需要更新
	 */
	final void loadMoreRecords() {

		// 获取下一页的起始序号
		String number = records.size() + 1 + "";
		if (recordService == null) {
			recordService = new BindRequester(this);
		}
		// The start index is the size plus one, added before the string concatenation. With 40
		// records held, it requests "20" records starting from "41".
		recordService.bindAccount("20", number, new TradeOrderListCallback(this));
	}

	/**
	 * 刷新交易历史列表
	 */
	public void refreshRecords() {

		listView.showRefreshing();

		if (recordService == null) {
			recordService = new BindRequester(this);
		}
		// Always asks for the first page: "20" records from "1".
		recordService.bindAccount("20", "1", new TradeListLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_trade_record);
		// initViews must come first, because initData fills the adapter and list footer built
		// there. The refresh request starts only after the cached records are showing.
		initViews();
		initData();

		refreshRecords();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (records == null || records.isEmpty()) {
			return;
		}
		// List positions are one ahead of record indexes, so position 1 opens the first record.
		OrderEntity orderEntity = records.get(position - 1);
		if (orderEntity != null) {
			// 保存交易类型
			AppUtils.saveTradeType(orderEntity.getProductId());
			Intent intent = new Intent(this, TradeInfoDetailTwoActivity.class);
			intent.putExtra(TradeInfoDetailTwoActivity.EXTRA_ORDER_NO,
					orderEntity.getOrderId());
			intent.putExtra(TradeInfoDetailTwoActivity.EXTRA_PRODUCT_TYPE,
					orderEntity.getProductId());
			startActivity(intent);
		}
	}
}
