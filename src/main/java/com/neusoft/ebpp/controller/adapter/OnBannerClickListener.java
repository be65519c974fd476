package com.neusoft.ebpp.controller.adapter;

/**
 * Interface definition for a callback to be invoked when a banner is clicked.
 * 
 * 
 */
public interface OnBannerClickListener {

    /**
     * Called when a customer clicks a banner.
     * 
     * @param url
     *            the banner url
     */
    public void onBannerClick(String url);
}
