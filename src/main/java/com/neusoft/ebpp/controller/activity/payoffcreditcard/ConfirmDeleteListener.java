/*
 * Handles the positive button of the dialog built in
 * CreditCardListFragment.showConfirmDeleteDialog, closing it and asking the fragment to delete the
 * card number captured at construction.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

/**
 * @ClassName: ConfirmDeleteListener
 * 
 */
class ConfirmDeleteListener implements AlertActionListener {

    /**
     * 信用卡列表
     */
    final CreditCardListFragment fragment;

    private final String cardNumber;

    /**
     * 构造器
     * @param fragment

     */
    ConfirmDeleteListener(CreditCardListFragment fragment, String cardNumber) {
        this.fragment = fragment;
        this.cardNumber = cardNumber;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAction(AlertPopupDialog dialog) {
        // The dialog is closed before the delete request starts, so it is gone whatever the
        // request's outcome.
        dialog.dismiss();
        fragment.deleteCard(cardNumber);
    }

    
    
}
