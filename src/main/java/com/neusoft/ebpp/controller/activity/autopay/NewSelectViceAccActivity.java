/*
 * Lets the user pick a payment tool through PayToolListFragment. When a started activity returns a
 * new bank card, the card is added to the card list of PayActivity's selected pay tool, and this
 * screen finishes with it through PayToolItemProvider.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.controller.activity.pay.PayToolItemProvider;
import com.neusoft.ebpp.model.entity.BankCard;

/**
 * 选择缴费账户页面
 */
public class NewSelectViceAccActivity extends TitleBarActivity {
	
	private void initEmpty(){

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			BankCard card;
			switch (requestCode) {
			// Request codes 10086 and 602 are handled identically. A missing intent or card extra
			// is ignored, and any other code or a cancelled result falls through.
			case 10086:
				if(data != null){
					card = data.getParcelableExtra("bankCard");
					if(card != null){
						PayActivity.selectedPayTool.getBankCardList().add(card);
						PayToolItemProvider.finishWithBankCard(this, card);
					}
				}
				break;
			case 602:
				if (data != null) {
					card = data.getParcelableExtra("bankCard");
					if (card != null) {
						PayActivity.selectedPayTool.getBankCardList().add(card);
						PayToolItemProvider.finishWithBankCard(this, card);
					}
				}
				break;
			default:
				break;
			}
		}
		// super runs for every result, whether or not it was handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);
		setTitleBar(R.string.select_pay_tool, true, 0);
		if (savedInstanceState == null) {
			PayToolListFragment fragment = new PayToolListFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "paytool").commit();
		}
	}
}
