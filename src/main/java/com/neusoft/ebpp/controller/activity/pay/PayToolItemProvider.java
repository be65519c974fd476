/*
 * Builds the pay-tool list entries from the static PayActivity.selectedPayTool and writes the
 * chosen entry back into PayActivity's static selection fields. getItems returns either every
 * available tool or a short list of the FftCard entry and a divider. Most entries' attach methods
 * end in one of the finish methods, which set RESULT_OK and finish the hosting activity. The
 * exceptions are the bind and divider entries and an unauthenticated Ffb entry.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.content.Context;

import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.entity.PayTool;

import java.util.ArrayList;
import java.util.List;

public class PayToolItemProvider {

	public static final int BIND_CARD_REQUEST = 10086;

	Context context;

	/**
	 * These three entries are built once per provider and reused on every getItems call. ffbItem
	 * holds a NewPayToolItem, not an FfbItem.
	 */
	private final PagerViewFactory ffbItem = new NewPayToolItem(this);

	private final PagerViewFactory bindCardItem = new BindCardItem(this);

	private final PagerViewFactory dividerItem = new DividerItem(this);

	PayToolItemProvider(Context context) {
		this.context = context;
	}

	/**
	 * In this and the other builders only a flag of exactly "true" counts. A null flag, or a null
	 * Ffb or card list, adds nothing.
	 */
	private ArrayList<PagerViewFactory> buildFfbItems(Context ctx) {
		ArrayList<PagerViewFactory> items = new ArrayList<PagerViewFactory>();
		PayTool payTool = PayActivity.selectedPayTool;
		String hasFfb = payTool.getSupportFfb();
		Ffb ffb = payTool.getFfb();
		if ("true".equals(hasFfb) && ffb != null) {
			items.add(new FfbItem(this, payTool));
		}
		return items;
	}

	private ArrayList<PagerViewFactory> buildFftCardItems(Context ctx) {
		ArrayList<PagerViewFactory> items = new ArrayList<PagerViewFactory>();
		String hasfftCard = PayActivity.selectedPayTool.getSupportFftCard();
		List<FftCard> fftCards = PayActivity.selectedPayTool.getFftCardList();
		if ("true".equals(hasfftCard) && fftCards != null) {
			for (FftCard c : fftCards) {
				items.add(new FftCardItem(this, c));
			}
		}
		return items;
	}

	private ArrayList<PagerViewFactory> buildBankCardItems(Context ctx) {
		ArrayList<PagerViewFactory> items = new ArrayList<PagerViewFactory>();
		String hasBankCard = PayActivity.selectedPayTool.getSupportBankCard();
		List<BankCard> bankCards = PayActivity.selectedPayTool.getBankCardList();
		if ("true".equals(hasBankCard) && bankCards != null) {
			for (BankCard bc : bankCards) {
				items.add(new BankCardItem(this, bc));
			}
		}
		return items;
	}

	/**
	 * Added whenever bank cards are supported, even if the card list is null or empty.
	 */
	private ArrayList<PagerViewFactory> buildAuthItems(Context ctx) {
		ArrayList<PagerViewFactory> items = new ArrayList<PagerViewFactory>();
		String hasBankCard = PayActivity.selectedPayTool.getSupportBankCard();
		if ("true".equals(hasBankCard)) {
			items.add(bindCardItem);
		}
		return items;
	}

	private ArrayList<PagerViewFactory> buildPayToolItems(Context ctx) {
		ArrayList<PagerViewFactory> items = new ArrayList<PagerViewFactory>();
		PayTool payTool = PayActivity.selectedPayTool;
		if ("true".equals(payTool.getSupportFftCard())) {
			items.add(ffbItem);
		}

		return items;
	}

	/**
	 * Returns an empty list when no pay tool is selected. With buildAll the order is Ffb, bank
	 * cards, FftCards, then bind-card, so a tool supporting all three with two bank cards and one
	 * FftCard gives five entries. Otherwise the divider always ends the list.
	 */
	public List<PagerViewFactory> getItems(Context ctx, boolean buildAll) {
		ArrayList<PagerViewFactory> items = new ArrayList<PagerViewFactory>();
		if (PayActivity.selectedPayTool != null) {

			if (buildAll) {
				// 加载所有可用支付方式
				items.addAll(buildFfbItems(ctx));
				items.addAll(buildBankCardItems(ctx));
				items.addAll(buildFftCardItems(ctx));
				items.addAll(buildAuthItems(ctx));
			} else {
				// 加载支付工具
				items.addAll(buildPayToolItems(ctx));
				items.add(dividerItem);
			}
		}

		return items;
	}

	public static void finishPayment(Activity activity) {
		finishWithSelection(activity, null, null, null);
	}

	public static void finishWithBankCard(Activity activity, BankCard bankCard) {
		finishWithSelection(activity, null, bankCard, null);
	}

	public static void finishWithFfb(Activity activity,
			Ffb ffb) {
		finishWithSelection(activity, ffb, null, null);
	}

	public static void finishWithFftCard(Activity activity,
			FftCard fftCard) {
		finishWithSelection(activity, null, null, fftCard);
	}

	private static void finishWithSelection(Activity activity, Ffb ffb,
			BankCard bankCard, FftCard fftCard) {
		PayActivity.selectedFfb = ffb;
		PayActivity.selectedBankCard = bankCard;
		PayActivity.selectedFftCard = fftCard;
		// All three selections are overwritten together. fftCardSelected is true only when all
		// three are null, which is the finishPayment case.
		PayActivity.fftCardSelected = (ffb == null && bankCard == null && fftCard == null);
		if (bankCard != null) {
			PayActivity.saveBankCard(bankCard);
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
