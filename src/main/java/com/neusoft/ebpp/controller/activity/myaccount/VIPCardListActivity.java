/*
 * Shows the user's VIP cards, reusing cards cached in MyAccountPagerView.accountManager and
 * otherwise fetching them through AccountRequester. Tapping a card opens its balance screen, and a
 * long press asks to confirm deletion. The add button opens BindVIPCardActivity, whose successful
 * result triggers a reload. Pull-to-refresh also reloads, and leaving by the title bar or the back
 * key reports RESULT_OK.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CheckCardBalanceActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.adapter.VipCardAdapter;
import com.neusoft.ebpp.controller.views.BillChangeListener;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.AccountRequester;
import com.neusoft.ebpp.model.action.DetailRequest;
import com.neusoft.ebpp.model.entity.FftCard;

import java.util.ArrayList;

/**
 * @title VIP信息列表页面
 *
 */
public class VIPCardListActivity extends TitleBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BillChangeListener {
	/* 绑定VIP卡请求码 */
	private final static int REQUEST_BIND_CARD = 603;

	/**
	 * Taken from the cache when present; while it is null or empty, taps and long presses on rows
	 * do nothing.
	 */
	ArrayList<FftCard> cards;

	RefreshListView listView;

	private LinearLayout contentLayout;

	VipCardAdapter adapter;

	private AccountRequester cardLoader;

	private void showDeleteConfirm(View button, final FftCard card) {
		AlertPopupDialog dialog = new AlertPopupDialog(this);
		dialog.setTitle(R.string.delete_usage_vip_card);
		dialog.setMessage(R.string.confirm_delete_vip_card);
		dialog.setPositiveButton(R.string.positive, new VipCardDeleteListener(
				this, card));
		dialog.showAt(button);
	}

	/**
	 * Requests deletion through DetailRequest.queryDetail with the card number. VipCardBindHandler
	 * receives the response along with the card.
	 */
	void deleteCard(FftCard card) {
		new DetailRequest(this).queryDetail(card.getCardNo(),
				new VipCardBindHandler(this, card));
	}

	private void initViews() {
		listView = (RefreshListView) findViewById(R.id.list_view);
		contentLayout=(LinearLayout) findViewById(R.id.llContent);
		listView.setListeners(this, null);

		adapter = new VipCardAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);

		cards = MyAccountPagerView.accountManager.getFftCards();
		// Cached cards fill the adapter right away; otherwise the refresh indicator shows while
		// cards are fetched.
		if (null != cards) {
			adapter.setCards(cards);
		} else {
			listView.showRefreshing();
			loadCards();
		}
	}

	private void loadCards() {
		// Created on first use and reused for every reload.
		if (cardLoader == null) {
			cardLoader = new AccountRequester(this);
		}
		cardLoader.fetchAccount(new VipCardListHandler(this));
	}

	private void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onRefresh() {
		loadCards();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_BIND_CARD && resultCode == RESULT_OK) {
			listView.showRefreshing();
			loadCards();
		}
		// The reload starts before the superclass sees the result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bar_left:
			finishWithResult();
			break;
		case R.id.bar_right:
			startActivityForResult(new Intent(this,
					BindVIPCardActivity.class), REQUEST_BIND_CARD);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_vip_card_list);
		setTitleBar(R.string.common_use_vip_card, true,
				R.drawable.selector_btn_add);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (cards != null && !cards.isEmpty()) {
			// Row positions run one ahead of card indices, so position 1 maps to card 0.
			FftCard card = adapter.getCard(position - 1);
			Intent intent = new Intent(this, CheckCardBalanceActivity.class);
			intent.putExtra("cardNo", card.getCardNo());
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (null != cards && !cards.isEmpty()) {
			showDeleteConfirm(view, adapter.getCard(position - 1));
		}
		// Returning true consumes the long press, so no item click also fires.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with RESULT_OK before returning false, the same exit as the title-bar left
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
