/*
 * Pairs a product id with an organization id. The pair is filled from JSON by fromJson and carried
 * between components through writeToParcel and the CREATOR factory.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class ScopeEntity implements ListItem
{
	String productId;
	String orgId;

	public ScopeEntity()
	{
		super();
	}

	
	
	public String getProductId()
	{
		return this.productId;
	}



	public void setProductId(String productId)
	{
		this.productId = productId;
	}



	/**
	 * A null object leaves both fields unchanged; otherwise both are overwritten.
	 */
	@Override
	public void fromJson(JSONObject json)
	{
		if (json != null)
		{
			this.productId = JsonUtils.getString(json, "productId");
			this.orgId = JsonUtils.getString(json, "orgId");
		}
	}

	public String getOrgId()
	{
		return this.orgId;
	}

	public void setOrgId(String orgId)
	{
		this.orgId = orgId;
	}

	public ScopeEntity create()
	{
		return new ScopeEntity();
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
	 * Returns a new blank ScopeEntity rather than this instance.
	 */
	@Override
	public ListItem newItem()
	{
		return create();
	}

	/**
	 * Writes productId, then orgId; the reading side must take the two strings back in that order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.productId);
		dest.writeString(this.orgId);
	}

	public static final Parcelable.Creator<ScopeEntity> CREATOR = new ScopeEntityCreator();

	@Override
	public String toString()
	{
		return "";
	}

}
