package com.neusoft.ebpp.model.net;

import android.content.ContentValues;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item that can be filled from JSON, create a new empty item of its type, be turned into
 * ContentValues for storage, and be parceled.
 */
public interface ListItem extends Parcelable {
    public void fromJson(JSONObject json) throws JSONException;
    public ListItem newItem();
    public ContentValues toContentValues();
}
