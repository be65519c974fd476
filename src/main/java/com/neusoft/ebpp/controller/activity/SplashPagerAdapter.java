package com.neusoft.ebpp.controller.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is a prebuilt View, and that View is also the key passed to isViewFromObject.
 */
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
     * Context stays null with this constructor.
     */
    public SplashPagerAdapter(SplashActivity paramInt, List views) {
        this.activity = paramInt;
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        View localView = this.views.get(paramInt);
        paramViewGroup.addView(localView);
        return localView;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView((View) this.views.get(paramInt));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    /**
     * Replaces the pages only when the current list is non-null; a null list is never replaced.
     */
    public void setViews(List<View> paramViews) {
        if (this.views != null) {
            this.views = paramViews;
            notifyDataSetChanged();
        }
    }
}
