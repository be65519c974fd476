/*
 * Lists card entries followed by one extra "add card" tile, on top of StateAdapter's empty and
 * failed states. setCards stores the list and picks a state from it, and getDataCount adds one for
 * the tile. getItemView draws a card row for every position but the last. removeCard drops a card
 * by number from the stored list and refreshes the view.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.payoffcreditcard.CardTypeHelper;
import com.neusoft.ebpp.model.entity.CardInfoEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends StateAdapter {
	
	List<CardInfoEntity> cards = new ArrayList<CardInfoEntity>();

	/** Card adapter. */
	public CardAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	private Context context;

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		// With N cards, getCount is N+1 in NORMAL_DATA, so positions 0 to N-1 are cards and
		// position N is the tile; for example, two cards give a count of 3 with the tile at
		// position 2. Rows are inflated fresh each time and convertView is not reused.
		if (position < getCount() - 1) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_newcard_item, parent, false);
			CardInfoEntity entity = (CardInfoEntity) getItem(position);

			TextView textView = (TextView) convertView
					.findViewById(R.id.tv_bank_name);
			int resId = CardTypeHelper.getBankNameResByCode(entity
					.getCardNoType());
			// A zero id from CardTypeHelper means there is no name resource for that card type, so
			// the bank name is left as the layout has it.
			if (resId != 0) {
				textView.setText(resId);
			}
			textView = (TextView) convertView.findViewById(R.id.tv_card_no);
			textView.setText(AppUtils.formatCardNo(entity.getCardNo()));
			textView = (TextView) convertView.findViewById(R.id.tv_user_name);
			textView.setText(entity.getUserRealName());
		} else {
			// add new card
			TextView textView = new TextView(context.getApplicationContext());
			textView.setBackgroundResource(R.drawable.add_creditcard_bg);
			convertView = textView;
		}
		return convertView;
	}

	/**
	 * Removes the card.
	 *
	 * @param cardNo the card no
	 */
	public void removeCard(String cardNo) {
		// The bound stops before the tile position, and the break means that with duplicate card
		// numbers only the first match is removed.
		for (int i = 0; i < getCount() - 1; i++) {
			if(cardNo.equals(((CardInfoEntity)getItem(i)).getCardNo())) {
				// remove
				cards.remove(i);
				break;
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Set list of card.
	 * 
	 * @param items
	 *            list of items
	 */
	public void setCards(List<CardInfoEntity> items) {
		cards = items;
		if(items == null){
			// NO_DATA makes getCount return 1 without calling getDataCount, which would otherwise
			// call size() on the null list.
			setState(DataState.NO_DATA);
		}else{
			if(items.size() == 0){
				setState(DataState.ZERO_DATA);
			}else{
				setState(DataState.NORMAL_DATA);
			}
		}
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getDataCount() {
		return cards.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		if (position < cards.size()) {
			return cards.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
