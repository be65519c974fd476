/*
 * Lists inbox messages on top of StateAdapter, which shows the default empty layout both for an
 * empty list and for a failed load. setMessages stores the list, derives the state from it and
 * refreshes the view. getItemView fills each row from a MessageViewHolder kept in the view's tag,
 * and gives a title a different colour depending on its read status. getItem and getMessage read
 * straight from the stored list.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.MessageEntity;
import com.neusoft.ebpp.utils.DateUtils;

import java.util.ArrayList;

/**
 * Message adapter.
 * 
 */
public class MessageAdapter extends StateAdapter {
	
	private ArrayList<MessageEntity> messages;

	/**
	 * Instantiates a new message adapter.
	 *
	 * @param context the context
	 */
	public MessageAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	private Context context;

	/**
	 * Null gives NO_DATA, so getCount stays at 1 and never calls getDataCount on the null list. An
	 * empty list gives ZERO_DATA, and anything else gives NORMAL_DATA.
	 */
	private void updateState(){
		if(messages == null){
			setState(DataState.NO_DATA);
		} else {
			if(messages.size() == 0){
				setState(DataState.ZERO_DATA);
			}else{
				setState(DataState.NORMAL_DATA);
			}
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		MessageEntity message = messages.get(position);
		MessageViewHolder holder;
		// A new row is inflated and its three text views are cached in a holder on the tag; a
		// recycled row takes its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.act_inbox_item, null);
			holder = new MessageViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.inbox_title);
			holder.descView = (TextView) convertView.findViewById(R.id.inbox_desc);
			holder.dateView = (TextView) convertView.findViewById(R.id.inbox_date);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		holder.titleView.setText(message.getTitle());
		holder.descView.setText(message.getDescription());
		holder.dateView.setText(DateUtils.formatDate(message.getCreateTime()));
		// A read status of "1" shows the title in black; any other value, including null, shows it
		// in blue.
		if("1".equals(message.getReadStatus())) {
			holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
		}else {
			holder.titleView.setTextColor(context.getResources().getColor(R.color.blue));
		}
		return convertView;
	}
	
	/**
	 * Gets the message.
	 *
	 * @param position the position
	 * @return the message
	 */
	public MessageEntity getMessage(int position) {
		return messages.get(position);
	}
	
	/**
	 * Gets the message entity list.
	 *
	 * @return the messages
	 */
	public ArrayList<MessageEntity> getMessages() {
		// The stored list itself is returned, so any changes the caller makes to it show up in the
		// adapter after the next notifyDataSetChanged.
		return messages;
	}
	
	/**
	 * Sets the message entity list.
	 *
	 * @param messages the messages to set
	 */
	public void setMessages(ArrayList<MessageEntity> messages) {
		// Once a list is held, a null is ignored and the current rows and state stay. Null is only
		// stored on the first call, which gives NO_DATA.
		if(messages == null && this.messages != null) {
			return;
		}
		this.messages = messages;
		updateState();
		this.notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see com.neusoft.ebpp.controller.adapter.StateAdapter#getDataCount()
	 */
	@Override
	public int getDataCount() {
		return messages.size();
	}

	/* (non-Javadoc)
	 * @see com.neusoft.ebpp.controller.adapter.StateAdapter#getEmptyLayout()
	 */
	@Override
	protected int getEmptyLayout() {
		return R.layout.lay_empty_default;
	}

	/* (non-Javadoc)
	 * @see com.neusoft.ebpp.controller.adapter.StateAdapter#getLoadFailedLayout()
	 */
	@Override
	protected int getLoadFailedLayout() {
		return R.layout.lay_empty_default;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// A position outside the list throws from ArrayList.get instead of returning null.
		return getMessage(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

}
