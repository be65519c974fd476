/*
 * Receives the choice from the action sheet built in CreditCardListFragment.showDeleteActionSheet.
 * The sheet is dismissed on any choice, and index 0, its only button, starts deletion of the
 * captured card number.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import com.neusoft.ebpp.customize.BottomDialog;
import com.neusoft.ebpp.customize.ItemSelectedCallback;

/**
 * @ClassName: DeleteCardSheetListener
 * 
 */
 class DeleteCardSheetListener implements ItemSelectedCallback {

    /**
     * 信用卡列表
     */
    final CreditCardListFragment fragment;

    private final String cardNumber;

    /**
     * 构造器
     * @param fragment

     */
    DeleteCardSheetListener(CreditCardListFragment fragment, String cardNumber) {
        this.fragment = fragment;
        this.cardNumber = cardNumber;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemSelected(BottomDialog sheet, int index) {
        sheet.dismiss();
        if (index == 0) {
            fragment.deleteCard(cardNumber);
        }
    }

}
