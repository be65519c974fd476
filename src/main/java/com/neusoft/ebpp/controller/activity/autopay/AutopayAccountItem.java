/*
 * Pager item that shows the payment tool row with a title describing the chosen autopay account or
 * card. setAccountTitle or setCardTitle fills the title field, so one of them must run before
 * createView for the text to appear; attach is empty, so selecting the item does nothing.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.AutopayAccInfoEntity;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 缴费-格子界面支付工具
 */
class AutopayAccountItem implements PagerViewFactory {
	
	final AutopayAccountHost host;
	private CharSequence title;
	
	AutopayAccountItem(AutopayAccountHost host) {
		this.host = host;
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		
		View view = PayToolItemFactory.createAutopayItem(inflater, container,
				container.getContext().getString(R.string.pay_tool), title, true);
		
		// The divider under this row is always shown.
		view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		
		return view;
	}
	
	@Override
	public void attach(Activity activity) {
	}

	/**
	 * 设置缴费账户title
	 * @param context
	 * @param accInfo
	 */
	public void setAccountTitle(Context context, AutopayAccInfoEntity accInfo) {
		
		// Falls back to the choose-type prompt when there is no account, or when it has neither a
		// bank name nor a card number; having only one of them still builds a title.
		if(accInfo == null || (TextUtils.isEmpty(accInfo.getBankName()) && TextUtils.isEmpty(accInfo.getCardNo()))) {
			title = context.getString(R.string.ple_choose_autopay_type);
			return;
		}
		
		String bankName = accInfo.getBankName();
		String accountNo = "  "+ 
				AppUtils.formatCardType(context, accInfo.getCardType()) + AppUtils.formatCardNo(context, accInfo.getCardNo());
		
		// The result is the bank name, two spaces, the formatted card type, then the formatted
		// card number.
		title = bankName + accountNo;
		
	}
	
	public void setCardTitle(Context context, BankCard card) {
		
		if(card == null) {
			title = context.getString(R.string.ple_choose_autopay_type);
			return;
		}
		
		String bankName = card.getIssInsName();
		String accountNo = "  "+ 
				AppUtils.formatCardType(context, card.getCardType()) + AppUtils.formatCardNo(context, card.getCardNo());
		
		title = bankName + accountNo;
	}
	
	
	

}
