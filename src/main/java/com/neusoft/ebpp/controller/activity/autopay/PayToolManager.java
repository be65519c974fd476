/*
 * Builds the pager items for choosing a payment tool and ends selection by writing the choice into
 * PayActivity's static fields. Each finish method funnels into finishWithSelection, which sets the
 * three selections, marks fftCardSelected only when all of them are null, saves a chosen bank
 * card, then finishes the activity with RESULT_OK. The item lists append the shared add-card,
 * new-card and separator items after one item per card.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Context;

import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.FftCard;

import java.util.ArrayList;
import java.util.List;

public class PayToolManager {

	Context context;

	public static final int REQUEST_CODE_ADD_CARD = 10086;


	public static void finishPay(Activity activity) {
		finishWithSelection(activity, null, null, null);
	}

	public static void finishWithBankCard(Activity activity, BankCard bankCard) {
		finishWithSelection(activity, null, bankCard, null);
	}

	public static void finishWithFfb(Activity activity, Ffb ffb) {
		finishWithSelection(activity, ffb, null, null);
	}

	private static void finishWithSelection(Activity activity, Ffb ffb,
			BankCard bankCard, FftCard fftCard) {

		PayActivity.selectedFfb = ffb;
		PayActivity.selectedBankCard = bankCard;
		PayActivity.selectedFftCard = fftCard;
		// For example, finishPay gives true, while finishWithBankCard with a card gives false.
		PayActivity.fftCardSelected = (ffb == null) && (bankCard == null)
				&& (fftCard == null);

		if (bankCard != null) {
			// 保存历史卡
			PayActivity.saveBankCard(bankCard);
		}

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	public static void finishWithFftCard(Activity activity, FftCard fftCard) {
		finishWithSelection(activity, null, null, fftCard);
	}
	
	PayToolManager(Context context) {
		this.context = context;
	}

	public ArrayList<PagerViewFactory> buildFftCardItems(Context context,
			List<FftCard> cards) {

		ArrayList<PagerViewFactory> list = new ArrayList<PagerViewFactory>();
		if (cards != null) {
			for (FftCard card : cards) {
				list.add(new FftCardItem(this, card));
			}
		}
		// The same add-card and separator instances go into every list this manager builds.
		list.add(addCardItem);
		list.add(separatorItem);

		return list;
	}

	/**
	 * Field initializers run before the constructor body, so these items must not read context
	 * until view creation, by which time it is assigned.
	 */
	private final PagerViewFactory addCardItem = new AddCardItem(this);

	private final PagerViewFactory newCardItem = new NewCardItem(this);

	public ArrayList<PagerViewFactory> buildBankCardItems(Context context, List<BankCard> cards) {
		
		ArrayList<PagerViewFactory> list = new ArrayList<PagerViewFactory>();
		if (cards != null) {
			for (BankCard card : cards) {
				list.add(new BankCardItem(this, card));
			}
		}
		list.add(newCardItem);
		return list;
	}

	private final PagerViewFactory separatorItem = new SeparatorItem(this);
}
