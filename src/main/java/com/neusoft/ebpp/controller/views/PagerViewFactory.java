/*
 * Contract for a pager page: attach receives the hosting activity, and createView inflates the
 * page's view for the container.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PagerViewFactory {

    public void attach(Activity activity);

    public View createView(LayoutInflater inflater, ViewGroup container);
}
