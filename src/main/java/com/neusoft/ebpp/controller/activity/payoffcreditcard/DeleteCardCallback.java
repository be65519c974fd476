/*
 * Success callback for a deletion started by CreditCardListFragment.deleteCard. It removes the
 * card with the captured number from the fragment's adapter. When the adapter then reports a data
 * count of 1, it opens the add-card form, which also finishes the list activity.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import com.neusoft.ebpp.model.action.DeleteCreditCardCallback;

/**
 * @ClassName: DeleteCardCallback
 * 
 */
 class DeleteCardCallback implements DeleteCreditCardCallback {

    /**
     * 信用卡列表
     */
    final CreditCardListFragment fragment;

    private final String cardNumber;

    /**
     * 构造器
     * @param fragment

     */
    DeleteCardCallback(CreditCardListFragment fragment, String cardNumber) {
        this.fragment = fragment;
        this.cardNumber = cardNumber;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess() {
        fragment.adapter.removeCard(cardNumber);
        if (fragment.adapter.getDataCount() == 1) {
            fragment.openAddCardForm();
        }
    }

    
}
