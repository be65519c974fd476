/*
 * Rebuilds a BannerEntity from a Parcel by passing six strings, read in fixed order, to its
 * setters, and creates empty BannerEntity arrays for Parcel's typed-array reads.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class BannerEntityCreator implements Parcelable.Creator<BannerEntity> {

    public BannerEntity readEntity(Parcel source) {
        BannerEntity banner = new BannerEntity();
        // bannerNo must be the first string the entity writes, because each later read depends on
        // the one before.
        banner.setBannerNo(source.readString());
        banner.setBannerName(source.readString());
        banner.setLoadUrl(source.readString());
        banner.setTargetUrl(source.readString());
        banner.setAddTime(source.readString());
        banner.setUpdTime(source.readString());
        return banner;
    }

    public BannerEntity[] createArray(int size) {
        return new BannerEntity[size];
    }

    @Override
    public BannerEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public BannerEntity[] newArray(int size) {
        return createArray(size);
    }
}
