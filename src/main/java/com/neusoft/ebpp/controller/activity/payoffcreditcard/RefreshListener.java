/*
 * Forwards the list's pull-to-refresh event to CreditCardListFragment.loadCards. The fragment
 * stops the refresh indicator when onCardInfos or onCardError arrives.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import com.neusoft.ebpp.controller.views.BillChangeListener;

/**
 * @ClassName: RefreshListener
 * 
 */
 class RefreshListener implements BillChangeListener {

    /**
     * 信用卡列表
     */
    final CreditCardListFragment fragment;

    /**
     * 构造器
     * @param fragment

     */
    RefreshListener(CreditCardListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRefresh() {
        fragment.loadCards();
    }

    
    
}
