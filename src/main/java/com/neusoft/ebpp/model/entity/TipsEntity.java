/*
 * Holds one key and value pair of tip text. The pair is read from JSON and carried between
 * components through writeToParcel and the creator fields.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 
 * <p>
 * Title : TipsEntity
 * </p>
 * <p>
 * Description : 提示信息Entity
 * </p>
 */
public class TipsEntity implements ListItem
{

    private String tipsKey;
    private String tipsValue;

    public String getTipsKey()
    {
        return tipsKey;
    }

    public void setTipsKey(String tipsKey)
    {
        this.tipsKey = tipsKey;
    }

    @Override
    public void fromJson(JSONObject json)
    {
    	// A null object changes nothing. Each field is set only when its key is present, so a
    	// missing tipsValue keeps the value from an earlier fill.
    	if(json != null)
    	{
	        if (json.has("tipsKey"))
	        {
	            this.setTipsKey(JsonUtils.getString(json, "tipsKey"));
	        }
	
	        if (json.has("tipsValue"))
	        {
	            this.setTipsValue(JsonUtils.getString(json, "tipsValue"));
	        }
    	}
    }

    public String getTipsValue()
    {
        return tipsValue;
    }

    public void setTipsValue(String tipsValue)
    {
        this.tipsValue = tipsValue;
    }

    public TipsEntity create()
    {
        return new TipsEntity();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ContentValues toContentValues()
    {
        return null;
    }

    /**
     * Returns a new blank TipsEntity instead of this one.
     */
    @Override
    public ListItem newItem()
    {
        return create();
    }

    /**
     * Writes tipsKey before tipsValue; the creator must read the two strings back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(tipsKey);
        dest.writeString(tipsValue);
    }

    /**
     * Android looks up a static field named exactly CREATOR when unparceling. CRETOR is kept and
     * CREATOR shares its instance.
     */
    public static final Parcelable.Creator<TipsEntity> CRETOR = new TipsEntityCreator();

    public static final Parcelable.Creator<TipsEntity> CREATOR = CRETOR;

}
