/*
 * Turns a list of banner entries into full-size ImageView pages for a ViewPager. setBanners builds
 * one ListEntry per banner and stores that banner's ImageView in the entry. The pager then takes
 * those prebuilt views through instantiateItem and removes them through destroyItem. Images load
 * through AQuery, or fall back to a default drawable when a banner has no image URL. A click on a
 * page goes through a BannerClickListener to the listener passed to the constructor.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BannerEntity;
import com.neusoft.ebpp.model.net.ListEntry;
import com.neusoft.ebpp.utils.AppInitializer;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Banner Pager.
 * 
 */
public class BannerAdapter extends PagerAdapter {
    
    // Click Listener for Banner
	OnBannerClickListener listener;
    
    private AQuery imageLoader;
    
    private Context context;
    
    private List<BannerEntity> banners;
    
    private List<ListEntry> items;


    
    public BannerAdapter(Context context, OnBannerClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        // Starting with an empty list keeps getCount at zero until setBanners runs, so
        // instantiateItem is never asked for a page while items is still null.
        banners = new ArrayList<BannerEntity>();
        imageLoader = new AQuery(context);
    }

    @Override
    public int getItemPosition(Object object) {
    	
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
        // which setBanners relies on because it builds a new ImageView for every banner.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page object is the banner's own prebuilt ImageView, so isViewFromObject can match it
        // by identity.
        ImageView iv = items.get(position).getIcon();
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    /**
     * Set data of the banners
     * 
     * @param banners
     */
    public void setBanners(List<BannerEntity> banners) {
        if (banners == null) {
            banners = new ArrayList<BannerEntity>();
        }
        // The placeholder goes into the list that was passed in, so an empty or null input still
        // yields one page showing the default image.
        if(banners.size() == 0){
        	banners.add(new BannerEntity());
        }
        this.banners = banners;
        items = new ArrayList<ListEntry>();
        Context context = this.context;
        for (int i = 0; i < this.banners.size(); i++) {
            BannerEntity banner = this.banners.get(i);
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ListEntry entry = new ListEntry();
            // The entry's title keeps the image URL; for a non-empty URL the subtitle gets the
            // image cache directory joined with the file name derived from that URL.
            entry.setTitle(banner.getLoadUrl());
            iv.setOnClickListener(new BannerClickListener(this, banner));
            entry.setIcon(iv);
            if(TextUtils.isEmpty(banner.getLoadUrl())){
            	iv.setImageResource(R.drawable.banner_default);
            }else{
	            // Loads with AQuery's memory and file caches both on, with the target width taken
	            // from the first value of AppUtils.getScreenSize and no fallback resource.
	            imageLoader.id(iv).image(banner.getLoadUrl(), true, true, AppUtils.getScreenSize(context)[0], 0);
	            entry.setSubtitle(AppInitializer.getImageCacheDir(context) + AppInitializer.getFileName( banner.getLoadUrl()));
            }
            items.add(entry);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Whether there is no banner to show.
     */
    public boolean isBannerEmpty() {
    	// Only the first entry is checked. setBanners always leaves at least one entry, and a
    	// placeholder has an empty load URL, so a lone placeholder reports as empty.
    	if(banners == null || banners.size() == 0 ||
    			TextUtils.isEmpty(banners.get(0).getLoadUrl())){
    		return true;
    	}
        return false;
    }
}
