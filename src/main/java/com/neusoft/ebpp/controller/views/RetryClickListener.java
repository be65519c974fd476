/*
 * Retry click handler for a RefreshListView: it first shows the loading footer again, then asks
 * the list's load-more listener to fetch.
 */
package com.neusoft.ebpp.controller.views;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final RefreshListView listView;

    RetryClickListener(RefreshListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.showLoadingFooter();
        listView.loadMoreListener.onAction();
    }

}
