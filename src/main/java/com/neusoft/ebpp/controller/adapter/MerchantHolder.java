/*
 * Caches the six views of a merchant row, so MerchantAdapter.getView can refill a recycled row
 * without repeating findViewById.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MerchantHolder {
    final MerchantAdapter owner;

    ImageView iconView;
    TextView shortNameView;
    TextView addressView;
    TextView phoneView;
    TextView areaView;
    TextView industryView;

    MerchantHolder(MerchantAdapter owner) {
        this.owner = owner;
    }
}
