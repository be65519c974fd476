/*
 * Callback that takes a row position. PenaltyItemAdapter stores one through setOnCheckListener.
 */
package com.neusoft.ebpp.controller.adapter;

public interface PenaltyCheckListener {

    public void onItemChecked(int position);

}
