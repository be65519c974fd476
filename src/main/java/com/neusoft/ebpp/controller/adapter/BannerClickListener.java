/*
 * Forwards a click on a banner page to the adapter's listener with the banner's target URL, doing
 * nothing when that URL is empty or no listener is set.
 */
package com.neusoft.ebpp.controller.adapter;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.ebpp.model.entity.BannerEntity;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    
    private final BannerEntity entity;

    BannerClickListener(BannerAdapter adapterref, BannerEntity entity) {
        this.adapter = adapterref;
        
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
    	String data = entity.getTargetUrl();
        if (!TextUtils.isEmpty(data) && this.adapter.listener != null) {
        	this.adapter.listener.onBannerClick(data);
        }
    }
}
