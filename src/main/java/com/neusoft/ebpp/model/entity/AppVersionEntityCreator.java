/*
 * Rebuilds an AppVersionEntity from a Parcel by reading ten strings straight into its fields, and
 * supplies typed arrays for Parcel's array reading. createFromParcel and newArray only delegate to
 * readEntity and createArray.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class AppVersionEntityCreator implements Parcelable.Creator<AppVersionEntity> {

    public AppVersionEntity readEntity(Parcel source) {
        AppVersionEntity aversion = new AppVersionEntity();
        // Reads must follow the entity's write order, since moving one read shifts every later
        // field.
        aversion.verId = source.readString();
        aversion.appType = source.readString();
        aversion.verCode = source.readString();
        aversion.verName = source.readString();
        aversion.verDesc = source.readString();
        aversion.verSize = source.readString();
        aversion.loadUrl = source.readString();
        aversion.pubTime = source.readString();
        aversion.addTime = source.readString();
        aversion.verTitle = source.readString();
        return aversion;
    }

    public AppVersionEntity[] createArray(int size) {
        // The returned array has the requested size and every slot starts null, for the framework
        // to fill.
        return new AppVersionEntity[size];
    }

    @Override
    public AppVersionEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public AppVersionEntity[] newArray(int size) {
        return createArray(size);
    }

}
