/*
 * Builds one view per card on top of StateAdapter, each showing only the card number. Each change
 * to the list sets a DataState through updateEmptyState before notifying. getEmptyLayout names the
 * layout for the empty case.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.FftCard;

import java.util.ArrayList;

public class VipCardAdapter extends StateAdapter {
	
	private ArrayList<FftCard> cards;
	private Context context2;

	public VipCardAdapter(Context context) {
		super(context);
		this.context2 = context;
	}
	
	private void updateEmptyState(){
		// Null gives NO_DATA, an empty list ZERO_DATA, and anything else NORMAL_DATA.
		if (cards == null) {
			setState(DataState.NO_DATA);
		}else if (cards.size() == 0) {
			setState(DataState.ZERO_DATA);
		}else {
			setState(DataState.NORMAL_DATA);
		}
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context2);
        // A fresh view is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(R.layout.item_vip_card, null);
        TextView cardNo = (TextView) view.findViewById(R.id.text_card_no);
        FftCard card = cards.get(position);
        cardNo.setText(card.getCardNo());
        return view;
	}
	
	public FftCard getCard(int position){
		return cards.get(position);
	}
	
	public ArrayList<FftCard> getCards() {
		return cards;
	}
	
	public void removeCard(FftCard card){
		if (card != null) {
			for (int i = 0; i < cards.size(); i++) {
				if (cards.get(i).getCardNo().equals(card.getCardNo())) {
					// Removal by index takes only the first card with a matching number.
					cards.remove(i);
					break;
				}
			}
			updateEmptyState();
			notifyDataSetChanged();
		}
	}

	public void setCards(ArrayList<FftCard> cards) {
		// A null list is accepted only while none has been set, so a null call never drops an
		// existing list.
		if (cards != null || this.cards == null) {
			this.cards = cards;
			updateEmptyState();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getDataCount() {
		// Unlike NewBankCardAdapter, no extra add-card item is counted.
		return cards.size();
	}

	@Override
	protected int getEmptyLayout() {
		return R.layout.lay_empty_vip_card;
	}

	@Override
	public Object getItem(int position) {
		return getCard(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
