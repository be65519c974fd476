/*
 * Shows the signed-in user's account summary: real name or an unauthenticated label, mobile
 * number, balance, card and coupon counts, and a new-message label. The host Activity must call
 * init first, because it stores that Activity and binds every TextView used by the update methods.
 * Card and balance figures come from the shared AccountDataManager singleton. Coupons and inbox
 * messages are fetched by lazily created requesters whose callbacks receive this view. Row clicks
 * open detail screens, and three of them go through the stored Activity with request codes so it
 * can handle the returned result.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.controller.activity.myaccount.BankCardListActivity;
import com.neusoft.ebpp.controller.activity.myaccount.CouponListActivity;
import com.neusoft.ebpp.controller.activity.myaccount.InboxActivity;
import com.neusoft.ebpp.controller.activity.myaccount.VIPCardListActivity;
import com.neusoft.ebpp.controller.activity.tradeinfo.TradeRecordActivity;
import com.neusoft.ebpp.model.AccountDataManager;
import com.neusoft.ebpp.model.action.CouponListRequester;
import com.neusoft.ebpp.model.action.MessageListAction;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.MessageEntity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAccountPagerView extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Request codes passed to startActivityForResult; the host Activity compares them in its
	 * result handling to tell which screen returned.
	 */
	public static final int REQUEST_BANK_CARD = 601;
	public static final int REQUEST_CODE_ALT = 602;
	public static final int REQUEST_VIP_CARD = 604;
	public static final int REQUEST_COUPON = 605;
	
	private TextView realNameText;
	private TextView baoBalanceText;
	private TextView vipCardText;
	private TextView bankCardText;
	private TextView couponText;
	
	private PayToolRequest baoService;
	private CouponListRequester couponService;
	private MessageListAction inboxService;
	
	/**
	 * Set only by init; the VIP card, bank card and coupon clicks dereference it, so init must run
	 * before those rows are tapped.
	 */
	Activity activity;
	/**
	 * Holds the coupon list read by updateCouponCount and handed to the coupon screen; it is null
	 * until something assigns it.
	 */
	ArrayList<CouponEntity> coupons;
	List<MessageEntity> inboxMessages;
	TextView newMsgText;

	/**
	 * One static instance shared by every MyAccountPagerView, so all of them display the same
	 * account data.
	 */
	public static AccountDataManager accountManager = AccountDataManager
			.getInstance();

	public MyAccountPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity context) {
		activity = context;
		realNameText = (TextView) findViewById(R.id.text_realname);
		// Runs right after realNameText is bound, since updateRealName writes into it.
		updateRealName();
		((TextView) findViewById(R.id.text_mobile))
				.setText(AppPreferences.getInstance().getMobile(getContext()));
		baoBalanceText = (TextView) findViewById(R.id.text_bao_balance);
		vipCardText = (TextView) findViewById(R.id.text_vip_card);
		bankCardText = (TextView) findViewById(R.id.text_bank_card_piece);
		couponText = (TextView) findViewById(R.id.text_coupon_piece);
		newMsgText = (TextView) findViewById(R.id.myaccount_newmsg);

		((LinearLayout) findViewById(R.id.layout_bao)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.layout_vip_card))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.layout_bank_card))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.layout_trade_history))
				.setOnClickListener(this);
		(findViewById(R.id.layout_coupon)).setOnClickListener(this);
		(findViewById(R.id.layout_inbox)).setOnClickListener(this);
	}

	/**
	 * Confirming the dialog runs MyAccountBankCardListener, which holds this view; the popup is
	 * anchored to the given view.
	 */
	private void showAuthDialog(View at) {
		AlertPopupDialog dialog = new AlertPopupDialog(getContext());
		dialog.setTitle(R.string.ffb_user_auth);
		dialog.setMessage(R.string.add_bank_card_auth);
		dialog.setPositiveButton(R.string.positive,
				new MyAccountBankCardListener(this));
		dialog.showAt(at);
	}

	private void updateRealName() {
		String realname = AppPreferences.getInstance().getStringValue(
				getContext(), "realname");
		String userAuth = AppPreferences.getInstance().getStringValue(
				getContext(), "userAuth");
		// The real name is shown only when the stored userAuth flag is exactly "true"; a missing,
		// empty or any other value shows the unauthenticated label.
		if (TextUtils.isEmpty(userAuth) || !userAuth.equals("true")) {
			realNameText.setText(R.string.unauthen);
		} else {
			realNameText.setText(realname);
		}
	}

	public void updateBaoBalance() {
		Ffb bao = accountManager.getFfb();
		// A null Ffb clears the text instead of showing a stale or zero balance.
		if (bao != null) {
			baoBalanceText.setText(getContext()
					.getString(R.string.balance)
					+ AppUtils
							.formatAmount(bao.getAvailableBalance()));
		} else {
			baoBalanceText.setText("");
		}
	}

	public void updateVipCardCount() {
		List<?> cards = accountManager.getFftCards();
		// A null list means no card data yet and shows blank, while an empty list shows a count of
		// 0.
		if (cards == null) {
			vipCardText.setText("");
		} else {
			vipCardText.setText(cards.size()
					+ getContext().getString(R.string.piece));
		}
	}

	public void updateBankCardCount() {
		// Refreshes the name as well, because the authentication flag that decides the name text
		// can change along with the bank card data.
		updateRealName();
		List<?> banks = accountManager.getBankCards();
		if (banks == null) {
			bankCardText.setText("");
		} else {
			bankCardText.setText(banks.size()
					+ getContext().getString(R.string.piece));
		}
	}

	private void showBaoDialog() {
		AlertPopupDialog dialog = new AlertPopupDialog(getContext());
		dialog.setTitle(R.string.reminder);
		dialog.setMessage(R.string.stop_bao);
		dialog.setPositiveButton(R.string.confirm,
				new MyAccountAddListener(this));
		// The close listener and the confirm listener are separate objects, so closing the dialog
		// and confirming it can trigger different actions.
		dialog.setCloseListener(new MyAccountSelectListener(this));
		dialog.setBackgroundEnabled(false);
		// The popup needs an anchor, and this new TextView is never added to the layout; it serves
		// only as the anchor passed to showAt.
		TextView at = new TextView(getContext());
		dialog.showAt(at);
	}

	public void getBaoBalance() {
		updateRealName();
		// The requester is created once and reused for every later balance query from this view.
		if (baoService == null) {
			baoService = new PayToolRequest(getContext());
		}
		baoService.queryPayTool("", "", "", Boolean.valueOf(false),
				new MyAccountPayToolCallback(this));
	}

	public void updateCouponCount() {
		// Null and empty lists both show 0.
		if (coupons == null || coupons.size() == 0) {
			couponText.setText("0" + getContext().getString(R.string.piece));
		} else {
			int piece = 0;
			for (int i = 0; i < coupons.size(); ++i) {
				// Only coupons whose status equals "01" are counted; for statuses 01, 02, 01 the
				// label shows 2.
				if ("01".equals(coupons.get(i).getStatus())) {
					++piece;
				}
			}
			couponText.setText(piece
					+ getContext().getString(R.string.piece));
		}
	}

	public void getCoupons() {
		if (couponService == null) {
			couponService = new CouponListRequester(getContext());
		}
		couponService.loadCoupons(new MyAccountCouponCallback(this));
	}
	
	public void getInboxMsg() {
		if (inboxService == null) {
			inboxService = new MessageListAction(getContext());
		}
		// Results go to MyAccountInboxCallback, which holds this view.
		inboxService.loadMessages(new MyAccountInboxCallback(this), "20", "1", false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_inbox:
			Intent intentInbox = new Intent(getContext(), InboxActivity.class);
			// The cast requires inboxMessages to be an ArrayList, or null, at click time; if it is
			// still null the extra is null.
			intentInbox.putParcelableArrayListExtra("list", (ArrayList<MessageEntity>) inboxMessages);
			(getContext()).startActivity(intentInbox);
			break;
		case R.id.layout_bao:
			showBaoDialog();
			break;
		case R.id.layout_vip_card:
			Intent intentVIP = new Intent(getContext(), VIPCardListActivity.class);
			activity.startActivityForResult(intentVIP, REQUEST_VIP_CARD);
			break;
		case R.id.layout_bank_card:
			Intent intentBank = new Intent(activity, BankCardListActivity.class);
			activity.startActivityForResult(intentBank, REQUEST_BANK_CARD);
			break;
		case R.id.layout_coupon:
			Intent intentCoupon = new Intent(getContext(), CouponListActivity.class);
			intentCoupon.putParcelableArrayListExtra("couponList", coupons);
			activity.startActivityForResult(intentCoupon, REQUEST_COUPON);
			break;
		case R.id.layout_trade_history:
			Intent intent = new Intent(getContext(),
					TradeRecordActivity.class);
			getContext().startActivity(intent);
			break;
		default:
			break;
		}

	}

}
