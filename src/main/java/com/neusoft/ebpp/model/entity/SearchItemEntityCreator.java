/*
 * Rebuilds a SearchItemEntity from a Parcel by reading twelve strings, the first seven through
 * setters and the rest straight into fields, and creates empty arrays of it; the Creator callbacks
 * delegate to these helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class SearchItemEntityCreator implements Parcelable.Creator<SearchItemEntity> {

    public SearchItemEntity readEntity(Parcel source) {
        SearchItemEntity searchItem = new SearchItemEntity();
        searchItem.setCatalogCode(source.readString());
        searchItem.setOrgId(source.readString());
        searchItem.setItemName(source.readString());
        searchItem.setItemLength(source.readString());
        searchItem.setItemPattern(source.readString());
        searchItem.setSearchType(source.readString());
        // needPwd stays a string and is passed on without conversion.
        searchItem.setNeedPwd(source.readString());
        // From status on, fields are assigned directly, but the read order continues unbroken,
        // with productId read last.
        searchItem.status = source.readString();
        searchItem.pwdTip = source.readString();
        searchItem.addTime = source.readString();
        searchItem.updTime = source.readString();
        searchItem.productId = source.readString();
        return searchItem;
    }

    public SearchItemEntity[] createArray(int size) {
        return new SearchItemEntity[size];
    }

    @Override
    public SearchItemEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public SearchItemEntity[] newArray(int size) {
        return createArray(size);
    }

}
