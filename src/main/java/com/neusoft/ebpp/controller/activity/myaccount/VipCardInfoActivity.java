/*
 * Card detail screen that turns four layout rows into navigation: transfer, balance check and
 * password change each open their own screen, and the manager row opens the card list. The card
 * comes from the "fftCard" parcelable extra, and the activity itself is the click listener for
 * every row.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CheckCardBalanceActivity;
import com.neusoft.ebpp.controller.activity.ModifyCardPasswordActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.TransferFFTCardActivity;
import com.neusoft.ebpp.model.entity.FftCard;

public class VipCardInfoActivity extends TitleBarActivity {

	private FftCard cardInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_vipcard_info);
		setTitleBar(R.string.vip_card, true, 0);
		cardInfo = this.getIntent().getParcelableExtra("fftCard");
		initClickListeners();
	}

	/**
	 * Each row registers this activity as its listener, so every tap arrives in onClick and is
	 * told apart by view id.
	 */
	private void initClickListeners() {
		((LinearLayout) this.findViewById(R.id.layout_transfer)).setOnClickListener(this); // 转账
		((LinearLayout) this.findViewById(R.id.layout_search_balance)).setOnClickListener(this); // 查询余额
		((LinearLayout) this.findViewById(R.id.layout_modify_password)).setOnClickListener(this); // 修改密码
		((LinearLayout) this.findViewById(R.id.layout_manager)).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()) {
			// The title bar's left button closes the screen; super.onClick runs before this
			// switch.
			case R.id.bar_left:
				finish();
				break;

			case R.id.layout_search_balance: // 查询余额
				startActivity(new Intent(this, CheckCardBalanceActivity.class));
				break;

			case R.id.layout_modify_password: // 修改密码
				startActivity(new Intent(this,ModifyCardPasswordActivity.class));
				break;

			case R.id.layout_manager:
				// The card list opens only when no card came with the intent; when a card is
				// present, the tap does nothing.
				if(cardInfo == null) {
					startActivity(new Intent(this, VIPCardListActivity.class));
				}
				break;

			case R.id.layout_transfer:
				startActivity(new Intent(VipCardInfoActivity.this, TransferFFTCardActivity.class));
				break;
		}
	}
}
