package com.neusoft.ebpp.model.net;

import android.content.ContentValues;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item that can be filled from JSON, copied, turned into ContentValues for storage, and
 * parceled.
 */
public interface ListItem extends Parcelable {
    public void fromJson(JSONObject json) throws JSONException;
    public <T extends ListItem> T copy();
    public ContentValues toContentValues();
}
