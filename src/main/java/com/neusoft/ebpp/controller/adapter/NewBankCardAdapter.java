/*
 * Builds views for bank cards on top of StateAdapter: one view per card, followed by an extra
 * add-card tile. Each change to the card list sets a DataState for null, empty or filled through
 * updateEmptyState before notifying. getEmptyLayout names the layout for the empty case. Views are
 * inflated anew on every call, so convertView is never reused.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;

public class NewBankCardAdapter extends StateAdapter {

	private ArrayList<BankCard> cards;
	private Context context3;

	public NewBankCardAdapter(Context context) {
		super(context);
		this.context3 = context;
	}

	private void updateEmptyState() {
		// A null list and an empty list are told apart: null gives NO_DATA and zero cards give
		// ZERO_DATA.
		if (cards == null) {
			setState(DataState.NO_DATA);
		} else if (cards.size() == 0) {
			setState(DataState.ZERO_DATA);
		} else {
			setState(DataState.NORMAL_DATA);
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Each position before the last one counted by getCount shows a card, and the last shows
		// the add-card tile.
		if (position < getCount() - 1) {
			BankCard card = cards.get(position);
			LayoutInflater inflater = LayoutInflater.from(context3);
			view = inflater.inflate(R.layout.layout_newcard_item, parent, false);
			((TextView) view.findViewById(R.id.tv_bank_name)).setText(card
					.getIssInsName());
			((TextView) view.findViewById(R.id.tv_card_no)).setText(AppUtils
					.maskCardNo(card.getCardNo()));
			((TextView) view.findViewById(R.id.tv_user_name)).setText(AppUtils
					.getCardTypeName(context3, card.getCardType()));

			// Only types "02" and "03" keep textView5 and textView6 visible; the view is freshly
			// inflated, so no reset is needed for other rows.
			if (!card.getCardType().equals("02")
					&& !card.getCardType().equals("03")) {
				view.findViewById(R.id.textView5).setVisibility(View.INVISIBLE);
				view.findViewById(R.id.textView6).setVisibility(View.INVISIBLE);
			}
		} else {
			view = new TextView(context3.getApplicationContext());
			((TextView) view).setBackgroundResource(R.drawable.add_bankcard_bg);
		}
		return view;
	}

	public BankCard getCard(int position) {
		return cards.get(position);
	}

	public ArrayList<BankCard> getCards() {
		return cards;
	}

	public void removeCard(BankCard card) {
		if (card != null) {
			for (int i = 0; i < cards.size(); i++) {
				BankCard c = cards.get(i);
				if (c.getCardNo().equals(card.getCardNo())) {
					cards.remove(c);
					break;
				}
			}
			updateEmptyState();
			notifyDataSetChanged();
		}
	}

	public void setCards(ArrayList<BankCard> cards) {
		// A null list is stored only while none has been set, so a later null call keeps the
		// current cards.
		if (cards != null || this.cards == null) {
			this.cards = cards;
			updateEmptyState();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getDataCount() {
		return cards.size() + 1;// 多出一个“添加卡”项
	}

	@Override
	public Object getItem(int position) {
		// The add-card tile after the cards has no card behind it.
		return position < cards.size() ? getCard(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected int getEmptyLayout() {
		return R.layout.lay_empty_bank_card;
	}
}
