package com.neusoft.ebpp.controller.views;

import android.view.View;

/**
 * Footer retry: shows the loading state before calling refresh, so the footer updates before the
 * request starts.
 */
class ExpandableRefreshClickListener implements View.OnClickListener {
    final ExpandableRefreshListView owner;

    ExpandableRefreshClickListener(ExpandableRefreshListView expandableRefreshListView) {
        this.owner = expandableRefreshListView;
    }

    @Override
    public void onClick(View view) {
        owner.showLoadingMore();
        owner.loadMoreListener.refresh();
    }
}
