/*
 * Shows a list of views as ViewPager pages, adding each page to the container and removing it
 * again by position. setViews swaps in a new list and refreshes, ignoring null. Until setViews is
 * called, getCount is zero, so the pager asks for no pages.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter for ViewPager.
 * 
 */
public class ViewPagerAdapter extends PagerAdapter {
	
	private List<View> views;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup,
	 * int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view to remove is looked up by position in the current list rather than taken from
		// the object argument.
		View view = views.get(position);
		container.removeView(view);
	}

	/**
	 * set views for Pager.
	 * 
	 * @param views
	 */
	public void setViews(List<View> views) {
		if (views != null) {
			this.views = views;
			notifyDataSetChanged();
		}
	}

	public ViewPagerAdapter(Context context) {
		super();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		container.addView(v);
		return v;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page object is the view itself, so the match is by identity.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}
}
