/*
 * Lets the user choose a payment card from an expandable list whose first group ends with an
 * add-card entry. Picking a card, or returning from AddBankCardActivity with a new one, goes
 * through queryCardAccount. That method sends the card number to ValcodeRequester and leaves the
 * outcome to CardSelectCallback. needCache is true only for a newly added card.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.views.ExpandableRefreshListView;
import com.neusoft.ebpp.model.action.ValcodeRequester;
import com.neusoft.ebpp.model.entity.BankCard;

/**
 * Title: 选择缴费账户页面
 * 
 */
public class SelectViceAccActivity extends TitleBarActivity implements
		ExpandableListView.OnChildClickListener {

	SubAccountAdapter subAccountAdapter;

	/* 定义 ExpandableListView 而不是ListView */
	private ExpandableRefreshListView accountListView;

	/* 添加银行卡，之后要进入到 AddBankCardActivity */
	private static final int REQUEST_ADD_CARD = 3;

	private void selectCard(BankCard card) {
		queryCardAccount(card, false);
	}

	private void queryCardAccount(BankCard card, boolean needCache) {
		// The variable holds the card number despite its name; a null card sends an empty string.
		String email = card == null ? "" : card.getCardNo();
		// The requester is created on first use and reused for later selections.
		if (bankCardQuery == null) {
			bankCardQuery = new ValcodeRequester(this);
		}
		bankCardQuery.requestValcode(email, new CardSelectCallback(this,
				needCache, card));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a successful add-card result is handled; any other result leaves the selection
		// unchanged.
		if (requestCode == REQUEST_ADD_CARD && resultCode == RESULT_OK) {
			BankCard card = intent.getParcelableExtra("bankCard");
			queryCardAccount(card, true);
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Only group 0 reacts. Its last child is the add-card entry, so with three children,
		// positions 0 and 1 select cards and position 2 starts AddBankCardActivity.
		if (groupPosition == 0) {
			if (childPosition < subAccountAdapter
					.getChildrenCount(groupPosition) - 1) {
				selectCard((BankCard) subAccountAdapter.getChild(groupPosition,
						childPosition));
			} else {
				Intent i = new Intent(this, AddBankCardActivity.class);
				startActivityForResult(i, REQUEST_ADD_CARD);
			}
		}
		// Returns true for every click, marking it as handled even outside group 0.
		return true;
	}

	private ValcodeRequester bankCardQuery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_select_vice_account);
		accountListView = (ExpandableRefreshListView) findViewById(R.id.subaccount_expandlistview);
		accountListView.setGroupIndicator(null);
		subAccountAdapter = new SubAccountAdapter(this,
				getApplicationContext());
		accountListView.setAdapter(subAccountAdapter);
		accountListView.setOnChildClickListener(this);

		// Every group is expanded once at start, before loadBankCards fills the adapter.
		for (int i = 0; i < subAccountAdapter.getGroupCount(); i++) {
			accountListView.expandGroup(i);
		}
		subAccountAdapter.loadBankCards(this);
		setTitleBar(R.string.select_pay_tool, true, 0);
	}

}
