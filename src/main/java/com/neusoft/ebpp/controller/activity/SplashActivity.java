/*
 * Shows a two-page swipeable introduction in a ViewPager backed by SplashPagerAdapter. Page
 * changes go to SplashPageChangeListener, and only the second page's enter button is wired, to a
 * SplashSkipListener.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.neusoft.ebpp.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends TitleBarActivity {

	private ViewPager pager;

	private List<View> pages;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		SplashPageChangeListener pageChangeListener = new SplashPageChangeListener(this);
		pager = (ViewPager) findViewById(R.id.splash_view_pager);
		pager.setOnPageChangeListener(pageChangeListener);
		LayoutInflater inflater = LayoutInflater.from(this);
		View page1 = inflater.inflate(R.layout.splash_1, null);
		View page2 = inflater.inflate(R.layout.splash_2, null);
		page2.findViewById(R.id.splash_enter).setOnClickListener(
				new SplashSkipListener(this));
		// The list order sets the page order: splash_1 first, then splash_2.
		pages = new ArrayList<View>();
		pages.add(page1);
		pages.add(page2);
		pager.setAdapter(new SplashPagerAdapter(this, pages));
	}
}
