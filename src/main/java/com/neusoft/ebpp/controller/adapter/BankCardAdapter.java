/*
 * Lists bank cards, and when there are none shows a single placeholder row whose height is set
 * through setEmptyHeight. The placeholder is tagged with the string "1" so that getView builds a
 * card row instead of reusing it, while card rows carry a BankCardViewHolder tag. The card list
 * starts empty, is replaced by setCards and shrinks through removeCard, and each of these redraws.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;

public class BankCardAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BankCard> cards;
	/**
	 * Placeholder height in pixels, used when the empty row is built and when it is resized later.
	 */
	private int emptyHeight;
	/**
	 * The last placeholder built by getView, kept so that setEmptyHeight can resize it after the
	 * fact.
	 */
	private View emptyView;

	public BankCardAdapter(Context context) {
		this.context = context;
		cards = new ArrayList<BankCard>();
	}

	public ArrayList<BankCard> getCards() {
		return cards;
	}
	public void setEmptyHeight(int height){
		emptyHeight = height;
		// When cards are present, the height is only stored for a later empty state.
		if (cards == null || cards.isEmpty()) {
			// 设置空view的高度
			if (emptyView != null) {
				emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHeight));
			}
		}
	}
	
	public void removeCard(BankCard card){
		if (card != null) {
			for (int i = 0; i < cards.size(); i++) {
				BankCard c = cards.get(i);
				// Cards are matched by card number, and only the first match is removed.
				if (c.getCardNo().equals(card.getCardNo())) {
					cards.remove(c);
					break;
				}
			}
			// The adapter notifies even when no card matched.
			notifyDataSetChanged();
		}
	}

	public void setCards(ArrayList<BankCard> cards) {
		// The current list is emptied first, so a null argument leaves no cards and shows the
		// placeholder row.
		this.cards.clear();
        if (cards != null) {
            this.cards = cards;
        }
		notifyDataSetChanged();
	}

	public BankCard getCard(int position) {
		return cards.get(position);
	}

	@Override
	public int getCount() {
		// An empty list still reports one row, the placeholder.
		return (cards == null || cards.isEmpty()) ? 1 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		return getCard(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.BaseAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder;
		// A "1" tag marks a placeholder, which carries no holder and must not reach the cast
		// below.
		if (convertView == null || "1".equals(convertView.getTag().toString())) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card_list, null);
			holder = new BankCardViewHolder(this);
			holder.setNameView((TextView) convertView.findViewById(R.id.text_bank_name));
			holder.setNumberView((TextView) convertView.findViewById(R.id.text_card_no));
			holder.setTypeView((TextView) convertView.findViewById(R.id.text_card_type));
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}
		if (cards != null && !cards.isEmpty()) {
			BankCard card = cards.get(position);
			holder.getNameView().setText(card.getIssInsName());
			holder.getNumberView().setText(
					AppUtils.formatCardNo(card.getCardNo()));
			String cardType = card.getCardType();
			// The type code picks the label: "01" gives debit_card, "02" credit_card, "00"
			// card_type_unknow and "03" zhun_credit_card; any other code sets no text.
			if(cardType.equals("01")){
				holder.getTypeView().setText(R.string.debit_card);
			}else if(cardType.equals("02")){
				holder.getTypeView().setText(R.string.credit_card);
			}else if(cardType.equals("00")){
				holder.getTypeView().setText(R.string.card_type_unknow);
			}else if(cardType.equals("03")){
				holder.getTypeView().setText(R.string.zhun_credit_card);
			}
		} else {// 空
			emptyView = LayoutInflater.from(context).inflate(R.layout.lay_empty_bank_card, null);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHeight);
			emptyView.setLayoutParams(layoutParams);
			convertView =emptyView;
			// The tag lets the next getView call tell this view apart from a card row.
			convertView.setTag("1");
		}

		return convertView;
	}

}
