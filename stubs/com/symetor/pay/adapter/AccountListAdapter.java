// Stand-in for the bank pay SDK's AccountListAdapter (com.symetor.pay.adapter.AccountListAdapter):
// the constructor the history screen calls. Lists the rows' "account" texts, one line each.
package com.symetor.pay.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class AccountListAdapter extends SimpleAdapter {

	public AccountListAdapter(Context context, List<? extends Map<String, ?>> rows) {
		super(context, rows, android.R.layout.simple_list_item_1, new String[] { "account" },
				new int[] { android.R.id.text1 });
	}
}
