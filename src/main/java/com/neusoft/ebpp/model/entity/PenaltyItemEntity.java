/*
 * Holds one traffic penalty record as fourteen string fields. The fields are filled from a JSON
 * object by fromJson or set one at a time, and they travel between Android components through
 * writeToParcel and the CREATOR factory. newItem hands out blank instances of the same type, and
 * isValid judges a record from three fields: id, price and paid. Amounts, points and the paid flag
 * stay as text, so every check in the class compares strings.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class PenaltyItemEntity implements ListItem
{
	private String id;
	private String price;
	private String charge;
	private String productName;
	private String plate;
	private String violationTime;
	private String violationAddress;
	private String fineCode;
	private String fineContent;
	private String fine;
	private String mark;

	private String businessNumber;
	private String officeName;
	private String paid;

	public PenaltyItemEntity()
	{
		super();
	}
	
	/**
	 * Returns a new blank instance. newItem delegates here, so the object it is called on is never
	 * modified.
	 */
	public PenaltyItemEntity createEmpty()
	{
		return new PenaltyItemEntity();
	}

	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Overwrites all fourteen fields on every call, whether or not each key is present, so a
	 * reused instance keeps nothing from earlier data. What an absent key yields is decided by
	 * JsonUtils.getString.
	 */
	@Override
	public void fromJson(JSONObject json)
	{
		// id
		this.id = JsonUtils.getString(json, "id");
		// 订单金额
		this.price = JsonUtils.getString(json, "price");
		// 手续费
		this.charge = JsonUtils.getString(json, "charge");
		// 罚款条目(费用名称)
		this.productName = JsonUtils.getString(json, "productName");

		// 车牌号
		this.plate = JsonUtils.getString(json, "plate");
		// 违规时间
		this.violationTime = JsonUtils.getString(json, "violationTime");
		// 违规地点
		this.violationAddress = JsonUtils.getString(json, "violationAddress");
		// 违规代码
		this.fineCode = JsonUtils.getString(json, "fineCode");
		// 违规明细
		this.fineContent = JsonUtils.getString(json, "fineContent");
		// 罚款金额
		this.fine = JsonUtils.getString(json, "fine");
		// 扣分
		this.mark = JsonUtils.getString(json, "mark");

		// 单号
		this.businessNumber = JsonUtils.getString(json, "businessNumber");
		// 查询机构名称
		this.officeName = JsonUtils.getString(json, "officeName");
		// 是否已缴费
		this.paid = JsonUtils.getString(json, "paid");
	}

	public String getId()
	{
		return this.id;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public String getPrice()
	{
		return this.price;
	}

	public void setCharge(String charge)
	{
		this.charge = charge;
	}

	public String getCharge()
	{
		return this.charge;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	/**
	 * Zero means the parcel written below holds no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getProductName()
	{
		return this.productName;
	}

	public void setPlate(String plate)
	{
		this.plate = plate;
	}

	public String getPlate()
	{
		return this.plate;
	}

	public void setViolationTime(String violationTime)
	{
		this.violationTime = violationTime;
	}

	public String getViolationTime()
	{
		return this.violationTime;
	}

	public void setViolationAddress(String violationAddress)
	{
		this.violationAddress = violationAddress;
	}

	public String getViolationAddress()
	{
		return this.violationAddress;
	}

	public void setFineCode(String fineCode)
	{
		this.fineCode = fineCode;
	}

	public String getFineCode()
	{
		return this.fineCode;
	}

	public void setFineContent(String fineContent)
	{
		this.fineContent = fineContent;
	}

	public String getFineContent()
	{
		return this.fineContent;
	}

	public void setFine(String fine)
	{
		this.fine = fine;
	}

	public String getFine()
	{
		return this.fine;
	}

	public void setMark(String mark)
	{
		this.mark = mark;
	}

	@Override
	public ContentValues toContentValues()
	{
		return null;
	}

	public void setBusinessNumber(String businessNumber)
	{
		this.businessNumber = businessNumber;
	}

	/**
	 * Gives a fresh blank PenaltyItemEntity, so a caller can fill a new item through fromJson
	 * without touching this one.
	 */
	@Override
	public ListItem newItem()
	{
		return createEmpty();
	}

	public void setOfficeName(String officeName)
	{
		this.officeName = officeName;
	}

	public String getMark()
	{
		return this.mark;
	}

	public void setPaid(String paid)
	{
		this.paid = paid;
	}

	public String getBusinessNumber()
	{
		return this.businessNumber;
	}

	public String getOfficeName()
	{
		return this.officeName;
	}

	public String getPaid()
	{
		return this.paid;
	}

	/**
	 * True only when id is non-empty, price is non-empty and not the exact text "0", and paid is
	 * not the exact text "true". The checks are plain string equality, so a price of "0.00" passes
	 * while "0" fails. A null or empty id or price fails, and a null paid counts as not "true".
	 */
	public boolean isValid()
	{
		return !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.price) && !"0".equals(this.price)
				&& !"true".equals(this.paid);
	}

	/**
	 * Writes the fourteen fields as strings in declaration order. Parcel stores values without
	 * names, so the reading side must read fourteen strings in exactly this order. A field added
	 * here must be added there at the same position.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(id);
		out.writeString(price);
		out.writeString(charge);
		out.writeString(productName);

		out.writeString(plate);
		out.writeString(violationTime);
		out.writeString(violationAddress);
		out.writeString(fineCode);
		out.writeString(fineContent);
		out.writeString(fine);
		out.writeString(mark);

		out.writeString(businessNumber);
		out.writeString(officeName);
		out.writeString(paid);
	}

	/**
	 * Android finds the unparceling factory through this exact field name when it rebuilds a
	 * PenaltyItemEntity.
	 */
	public static final Parcelable.Creator<PenaltyItemEntity> CREATOR = new PenaltyItemEntityCreator();

}
