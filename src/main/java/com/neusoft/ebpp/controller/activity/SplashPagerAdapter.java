/*
 * Pager adapter for the splash pages, backed by a list of ready-made views. Each page is the view
 * at its position. It is added to the pager when the page is shown and removed when the page is
 * destroyed.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class SplashPagerAdapter extends PagerAdapter {
    private Context context;
    final SplashActivity activity;
    private List<View> views;

    public SplashPagerAdapter(SplashActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.views = new ArrayList<>();
    }

    /**
     * This constructor leaves context unset and keeps the given list itself as the page source.
     */
    public SplashPagerAdapter(SplashActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    public void setViews(List<View> views) {
        // Views are replaced only while a list is already held, so passing null here makes every
        // later setViews call a no-op. notifyDataSetChanged makes the pager read getCount from the
        // new list.
        if (this.views != null) {
            this.views = views;
            notifyDataSetChanged();
        }
    }
}
