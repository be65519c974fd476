/*
 * Base list adapter that shows either real rows or a single full-height status view, chosen by a
 * DataState. Subclasses supply rows through getItemView and getDataCount, and call setState
 * whenever their data changes. getCount and getView then route by that state. The empty and failed
 * layouts fall back to built-in resources unless a layout is set or the getter is overridden.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.R;

/**
 * 用于处理数据状态的adapter
 * 
 */
public abstract class StateAdapter extends BaseAdapter {

	/**
	 * BLANK_DATA at the start keeps getCount at zero until a subclass sets a state.
	 */
	private DataState state = DataState.BLANK_DATA;
	
	private int loadFailedLayout;
	
	private int emptyLayout;
	
	private Context context;
	
	public StateAdapter(Context context) {
		super();
		this.context = context;
	}

	public abstract View getItemView(int position, View convertView,
			ViewGroup parent);

	protected View inflateStateView(int resId, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(resId, parent, false);
		// fix height
		int height = parent.getMeasuredHeight();
		if(parent instanceof ListView) {
			height -= ((ListView) parent).getDividerHeight();
		}
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
		v.setLayoutParams(lp);
		// set tag to present the status view
		v.setTag("1");
		return v;
	}

	/**
	 * 设置数据的状态
	 * 
	 * @param state
	 */
	public void setState(DataState state) {
		this.state = state;
	}

	/**
	 * 获取当前对象的状态
	 */
	public DataState getState() {
		return state;
	}

	public abstract int getDataCount();

	@Override
	public int getCount() {
		int count;
		// ZERO_DATA and NO_DATA each show one status row, NORMAL_DATA asks the subclass for its
		// count, and BLANK_DATA shows nothing.
		switch (state) {
		case ZERO_DATA:
		case NO_DATA:
			count = 1;
			break;
		case NORMAL_DATA:
			count = getDataCount();
			break;
		default:
			count = 0;
			break;
		}
		return count;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		switch (state) {
		case BLANK_DATA:
			v = new TextView(context);
			break;
		case ZERO_DATA:
			v = inflateStateView(getEmptyLayout(), parent);
			// Clearing the tag leaves status views without a holder, so subclasses that check the
			// tag's type do not recycle them as data rows.
			v.setTag(null);
			break;
		case NO_DATA:
			v = inflateStateView(getLoadFailedLayout(), parent);
			v.setTag(null);
			break;
		case NORMAL_DATA:
		default:
			v = getItemView(position, convertView, parent);
			break;
		}
		return v;
	}

	/**
	 * 设置加载数据失败时, 需要显示的布局
	 * 
	 * @param loadFailedLayout
	 *            加载数据失败时，需要显示的布局
	 */
	public void setLoadFailedLayout(int loadFailedLayout) {
		this.loadFailedLayout = loadFailedLayout;
	}

	/**
	 * 加载数据失败时的布局
	 */
	protected int getLoadFailedLayout() {
		// A zero value means no layout was set, so the built-in load-failed layout is used.
		if (loadFailedLayout == 0) {
			return R.layout.lay_empty_load_failed;
		}
		return loadFailedLayout;
	}

	/**
	 * 设置数据为空，加载数据为空时，需要显示的布局
	 * 
	 * @param emptyLayout
	 *            数据为空，加载数据为空时，需要显示的布局
	 */
	public void setEmptyLayout(int emptyLayout) {
		this.emptyLayout = emptyLayout;
	}

	/**
	 * 当前数据为空时的布局
	 */
	protected int getEmptyLayout() {
		// A zero value means no layout was set, so the built-in empty layout is used.
		if (emptyLayout == 0) {
			return R.layout.lay_empty_default;
		}
		return emptyLayout;
	}
}
