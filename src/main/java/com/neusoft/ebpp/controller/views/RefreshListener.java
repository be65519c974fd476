/*
 * Called by RefreshMoreListView when a pull-up past its release threshold is let go.
 */
package com.neusoft.ebpp.controller.views;

/** 刷新监听 */
public interface RefreshListener {
    public void onRefresh();
}
