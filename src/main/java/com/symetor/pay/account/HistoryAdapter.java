/*
 * Keeps the set of checked record ids for a list of AccountRecord rows, each drawn as a black
 * CheckBox. Each tap on a row updates the set and then the activity's select-all box and delete
 * button. setAllChecked fills or empties the set, and getCheckedIds hands the set out to the
 * delete button.
 */
package com.symetor.pay.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.symetor.pay.constants.DimenConstants;
import com.symetor.pay.model.AccountRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The history tab's accounts, one check box each; the selection drives the select-all box and the
 * delete button.
 */
class HistoryAdapter extends BaseAdapter implements View.OnClickListener {
	private final AccountPayHistoryActivity activity;
	private final List accounts;
	/**
	 * Keyed by record id rather than position, so a recycled row view shows the right state.
	 */
	private final Set<Long> checkedIds = new HashSet<Long>();

	HistoryAdapter(AccountPayHistoryActivity activity, List accounts) {
		this.activity = activity;
		this.accounts = accounts;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((AccountRecord) accounts.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBox row = (CheckBox) convertView;
		// Only new rows get the style and listener; a reused row keeps them and gets just its tag,
		// text and check reset.
		if (row == null) {
			row = new CheckBox(activity);
			row.setTextColor(0xff000000);
			row.setTextSize(DimenConstants.tabTextSize);
			row.setOnClickListener(this);
		}
		AccountRecord record = (AccountRecord) accounts.get(position);
		// onClick reads the record back from this tag to find its id.
		row.setTag(record);
		row.setText(record.getAccountNo());
		row.setChecked(checkedIds.contains(record.getId()));
		return row;
	}

	@Override
	public void onClick(View v) {
		long id = ((AccountRecord) v.getTag()).getId();
		if (((CheckBox) v).isChecked()) {
			checkedIds.add(id);
		} else {
			checkedIds.remove(id);
		}
		// Checked only when every account is: with 3 accounts and 2 checked, 2 != 3 leaves the box
		// clear.
		activity.checkBox.setChecked(checkedIds.size() == accounts.size());
		activity.menuButton.setEnabled(!checkedIds.isEmpty());
	}

	void setAllChecked(boolean checked) {
		checkedIds.clear();
		if (checked) {
			for (Object account : accounts) {
				checkedIds.add(((AccountRecord) account).getId());
			}
		}
		// Redraws the rows so their boxes follow the new set.
		notifyDataSetChanged();
	}

	List<Long> getCheckedIds() {
		// A copy, so callers may change the store while iterating it.
		return new ArrayList<Long>(checkedIds);
	}
}
