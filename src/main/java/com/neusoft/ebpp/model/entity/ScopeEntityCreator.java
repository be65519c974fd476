/*
 * Rebuilds a ScopeEntity from a Parcel by reading two strings, productId then orgId, and creates
 * empty ScopeEntity arrays; both Creator callbacks delegate to these helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ScopeEntityCreator implements Parcelable.Creator<ScopeEntity> {

    public ScopeEntity readEntity(Parcel source) {
        ScopeEntity scope = new ScopeEntity();
        // Swapping these two reads would silently exchange the two ids.
        scope.productId = source.readString();
        scope.orgId = source.readString();
        return scope;
    }

    public ScopeEntity[] createArray(int size) {
        return new ScopeEntity[size];
    }

    @Override
    public ScopeEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public ScopeEntity[] newArray(int size) {
        return createArray(size);
    }

}
