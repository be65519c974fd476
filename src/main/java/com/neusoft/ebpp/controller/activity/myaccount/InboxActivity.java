/*
 * Shows the user's messages from the list passed in the intent under EXTRA_LIST. Pull-to-refresh
 * goes to InboxRefreshHandler, loadMessages reloads them through MessageListAction, and item taps
 * go to InboxItemClickListener.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.adapter.MessageAdapter;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.model.action.AutopayStatusRequest;
import com.neusoft.ebpp.model.action.MessageListAction;
import com.neusoft.ebpp.model.entity.MessageEntity;

import java.util.ArrayList;

/**
 * @title 消息列表页面
 *
 */
public class InboxActivity extends TitleBarActivity{

	public static final String EXTRA_LIST = "list"; // 消息列表

	private MessageListAction messageLoader; // 消息加载类

	RefreshListView listView; // 消息list
	MessageAdapter adapter;// 消息适配器
	ArrayList<MessageEntity> messages; // 消息列表

	AutopayStatusRequest messagePager;

	/**
	 * 加载消息列表
	 */
	public void loadMessages() {
		// The loader is created on first use and reused by later reloads.
		if (messageLoader == null) {
			messageLoader = new MessageListAction(this);
		}
		// Each call creates a new InboxListHandler to receive the response.
		messageLoader.loadMessages(new InboxListHandler(this), "20", "1", true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_inbox);
		setTitleBar(R.string.my_inbox, true, 0);
		// Taken from the intent as it is, which gives null when the extra is missing, and handed
		// to the adapter before the adapter is set on the list.
		messages = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
		listView = (RefreshListView) findViewById(R.id.inbox_listview);
		adapter = new MessageAdapter(this);
		adapter.setMessages(messages);
		listView.setOnItemClickListener(new InboxItemClickListener(this));
        listView.setListeners(new InboxRefreshHandler(this),null);
		listView.setAdapter(adapter);
	}


}
