/*
 * Describes one search item as twelve string fields, covering catalog code, organization, name,
 * length, pattern, search type, password settings, status and timestamps. fromJson copies only the
 * keys the JSON carries, and toContentValues maps the same twelve fields to snake_case database
 * columns. writeToParcel and CREATOR carry all twelve between components.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class SearchItemEntity implements ListItem
{

	private String catalogCode;
	private String orgId;
	private String itemName;
	private String itemLength;
	private String itemPattern;
	private String searchType;
	private String needPwd;
	/**
	 * These five fields are package-private, so code in this package can set them without the
	 * setters. fromJson assigns them directly, while the first seven go through their setters.
	 */
	String status;
	String pwdTip;
	String addTime;
	String updTime;
	String productId;
	
	public String getCatalogCode()
	{
		return catalogCode;
	}

	public void setCatalogCode(String catalogCode)
	{
		this.catalogCode = catalogCode;
	}

	@Override
	public void fromJson(JSONObject json)
	{
		// Copies a key only when json.has finds it, so fields missing from the object keep their
		// earlier values. For example, filling an item from {"itemName":"A"} and then from
		// {"orgId":"B"} leaves itemName "A" and orgId "B" both set. A null object changes nothing.
		if(json != null)
		{
			if (json.has("catalogCode"))
			{
			    this.setCatalogCode(JsonUtils.getString(json, "catalogCode"));			    
			}
	
			if (json.has("orgId"))
			{
			    this.setOrgId(JsonUtils.getString(json, "orgId"));
			}
	
			if (json.has("itemName"))
			{
			    this.setItemName(JsonUtils.getString(json, "itemName"));
			}
	
			if (json.has("itemLength"))
			{
			    this.setItemLength(JsonUtils.getString(json, "itemLength"));			    
			}
	
			if (json.has("itemPattern"))
			{
			    this.setItemPattern(JsonUtils.getString(json, "itemPattern"));			    
			}
	
			if (json.has("searchType"))
			{
			    this.setSearchType(JsonUtils.getString(json, "searchType"));
			}
	
			if (json.has("needPwd"))
			{
			    this.setNeedPwd(JsonUtils.getString(json, "needPwd"));
			}
	
			if (json.has("status"))
			{
				this.status = JsonUtils.getString(json, "status");
			}
	
			if (json.has("pwdTip"))
			{
				this.pwdTip = JsonUtils.getString(json, "pwdTip");
			}
	
			if (json.has("addTime"))
			{
				this.addTime = JsonUtils.getString(json, "addTime");
			}
	
			if (json.has("updTime"))
			{
				this.updTime = JsonUtils.getString(json, "updTime");
			}
	
			if (json.has("productId"))
			{
				this.productId = JsonUtils.getString(json, "productId");
			}
		}	
	}

	public String getOrgId()
	{
		return orgId;
	}

	public void setOrgId(String orgId)
	{
		this.orgId = orgId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}
	
	public String getItemLength()
    {
        return itemLength;
    }

    public void setItemLength(String itemLength)
    {
        this.itemLength = itemLength;
    }

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getItemPattern()
	{
		return itemPattern;
	}

	public void setItemPattern(String itemPattern)
	{
		this.itemPattern = itemPattern;
	}

	public String getSearchType()
	{
		return searchType;
	}

	public void setSearchType(String searchType)
	{
		this.searchType = searchType;
	}

	public String getNeedPwd()
	{
		return needPwd;
	}

	public void setNeedPwd(String needPwd)
	{
		this.needPwd = needPwd;
	}
	
	// Same field as getOrgId()
	public String getOrgIdAlias()
	{
		return orgId;
	}
	
	// Same field as setOrgId()
	public void setOrgIdAlias(String orgId)
	{
		this.orgId = orgId;
	}
	
	

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getPwdTip()
	{
		return pwdTip;
	}

	public void setPwdTip(String pwdTip)
	{
		this.pwdTip = pwdTip;
	}

	public String getAddTime()
	{
		return addTime;
	}

	public void setAddTime(String addTime)
	{
		this.addTime = addTime;
	}

	/**
	 * Produces twelve columns, from catalog_code to product_id, one per field. Null fields are put
	 * as null values, so every column key is present in the result.
	 */
	@Override
	public ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("catalog_code", this.getCatalogCode());
		values.put("org_id", this.getOrgId());
		values.put("item_name", this.getItemName());
		values.put("item_length", this.getItemLength());
		values.put("item_pattern", this.getItemPattern());
		values.put("search_type", this.getSearchType());
		values.put("need_pwd", this.getNeedPwd());
		values.put("status", status);
		values.put("pwd_tip", pwdTip);
		values.put("add_time", addTime);
		values.put("upd_time", updTime);
		values.put("product_id", productId);
		return values;
	}
	
	public void setUpdTime(String updTime)
	{
		this.updTime = updTime;
	}
	
	@Override
    public ListItem newItem()
    {
        return create();
    }
	
	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public String getUpdTime()
	{
		return updTime;
	}

	public String getProductId()
	{
		return productId;
	}

	/**
	 * Builds a blank instance. newItem returns it, so a caller can fill a new object without
	 * altering this one.
	 */
	public SearchItemEntity create()
	{
		return new SearchItemEntity();
	}

	/**
	 * Covers only the first seven fields; status, pwdTip, addTime, updTime and productId do not
	 * appear in the text.
	 */
	@Override
	public String toString()
	{
		return "SearchItemEntity [catalogCode=" + catalogCode + ", orgID=" + orgId + ", itemName=" + itemName
				+ ", itemLength=" + itemLength + ", itemPattern=" + itemPattern + ", searchType=" + searchType
				+ ", needPwd=" + needPwd + "]";
	}

	/**
	 * Writes all twelve fields as strings in declaration order. The reading side must read them in
	 * the same order, and a field added here must be added there at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(catalogCode);
		dest.writeString(orgId);
		dest.writeString(itemName);
		dest.writeString(itemLength);
		dest.writeString(itemPattern);
		dest.writeString(searchType);
		dest.writeString(needPwd);
		dest.writeString(status);
		dest.writeString(pwdTip);
		dest.writeString(addTime);
		dest.writeString(updTime);
		dest.writeString(productId);

	}
	
	/**
	 * Android locates the unparceling factory by this exact field name.
	 */
	public static final Parcelable.Creator<SearchItemEntity> CREATOR = new SearchItemEntityCreator();
}
