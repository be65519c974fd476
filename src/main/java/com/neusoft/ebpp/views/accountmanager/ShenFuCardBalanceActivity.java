/*
 * Shows a card balance result. onCreate writes the "cardNo" and "balance" intent extras into the
 * value fields of the sfk_balance_result layout. It hides the home button and gives the back
 * button a BalanceBackClickListener.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;

/**
 * 卡余额查询结果
 */
public class ShenFuCardBalanceActivity extends BaseActivity {

	private EBPPApplication app;
	/* 创建视图 */
	private View rootView;
	private Button homeButton, backButton, queryButton;
	private View queryRootView;
	private TextView cardNoKey, cardNoValue, balanceKey, balanceValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(
				R.layout.sfk_balance_result, null);
		setContentView(rootView);

		app = (EBPPApplication) this.getApplication();
		app.addActivity(this);

		cardNoKey = (TextView) findViewById(R.id.cardNo_key);
		cardNoValue = (TextView) findViewById(R.id.cardNo_value);
		balanceKey = (TextView) findViewById(R.id.balance_key);
		balanceValue = (TextView) findViewById(R.id.balance_value);

		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new BalanceBackClickListener());

		homeButton = (Button) findViewById(R.id.homebutton);
		// GONE also removes the button from the title bar layout, not just from sight.
		homeButton.setVisibility(View.GONE);

		// The shenfucardaccountquery layout is inflated on its own and never set as content, so
		// queryButton belongs to that detached view, not to this screen.
		queryRootView = LayoutInflater.from(this).inflate(
				R.layout.shenfucardaccountquery, null);
		queryButton = (Button) queryRootView
				.findViewById(R.id.queryButtonShenFuCard);
		TextView titleView = (TextView) findViewById(R.id.text);
		titleView.setText(R.string.sfk_balance);

		Intent intent = getIntent();
		// A missing extra yields null from getStringExtra and is passed on as is.
		cardNoValue.setText(intent.getStringExtra("cardNo"));
		balanceValue.setText(intent.getStringExtra("balance"));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
