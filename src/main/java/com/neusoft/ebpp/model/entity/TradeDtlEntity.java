/*
 * Groups the five parts of one trade detail: an order, a postpaid bill, a prepaid bill, a pay
 * detail and a mobile recharge bill. fromJson fills each part from its own nested key.
 * writeToParcel and CREATOR copy the whole group between components by nesting each part's own
 * parcel form. Any part may be null, and a null part comes back null after the parcel round trip.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class TradeDtlEntity implements ListItem
{
	private OrderEntity order;

	private BillEntity postpaidBill;
	private PrepaidBillEntity prepaidBill;
	private PayDtlEntity payDtl;
	private MobileRechargeBill mobileRechargeBill;

	public TradeDtlEntity()
	{
		super();
	}

	public TradeDtlEntity(Cursor cursor)
	{
		super();
	}

	public OrderEntity getOrder() {
		return order;
	}

	public void setPostpaidBill(BillEntity postpaidBill) {
		this.postpaidBill = postpaidBill;
		 
	}
	public void setMobileRechargeBill(MobileRechargeBill mobileRechargeBill) {
		this.mobileRechargeBill = mobileRechargeBill;
		 
	}
	
	public void setOrder(OrderEntity order) {
		this.order = order;
	}
	
	public void setPayDtl(PayDtlEntity payDtl) {
		this.payDtl = payDtl;
	}
	
	public void setPrepaidBill(PrepaidBillEntity prepaidBill) {		
		this.prepaidBill = prepaidBill;
	}
	
	@Override
	public void fromJson(JSONObject json)
	{
		if (json != null)
		{

			// Each call passes a new blank entity of the expected type to JsonUtils.getObject
			// under the matching key. Whatever that call returns replaces the previous part.
			this.order = JsonUtils.getObject(json, "order", new OrderEntity());

			this.postpaidBill = JsonUtils.getObject(json, "postpaidBill", new BillEntity());

			this.prepaidBill = JsonUtils.getObject(json, "prepaidBill", new PrepaidBillEntity());

			this.payDtl = JsonUtils.getObject(json, "payDtl", new PayDtlEntity());
			
			this.mobileRechargeBill = JsonUtils.getObject(json, "mobileRechargeBill", new MobileRechargeBill());
			
		}
	}

	public BillEntity getPostpaidBill()
	{
		return this.postpaidBill;
	}

	

	public PrepaidBillEntity getPrepaidBill()
	{
		return prepaidBill;
	}

	public PayDtlEntity getPayDtl()
	{
		return this.payDtl;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public MobileRechargeBill getMobileRechargeBill() {
		return mobileRechargeBill;
	}

	public TradeDtlEntity create()
	{
		return new TradeDtlEntity();
	}

	/**
	 * The nested parts are not flattened into columns, so the result is always an empty set.
	 */
	@Override
	public ContentValues toContentValues()
	{
		return new ContentValues();
	}

	@Override
	public ListItem newItem()
	{
		return create();
	}

	/**
	 * writeParcelable records each part's class name before its contents, and it writes a null
	 * marker for a null part. The five parts go out in a fixed order that createFromParcel
	 * repeats.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(this.order, PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeParcelable(this.postpaidBill, PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeParcelable(this.prepaidBill, PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeParcelable(this.payDtl, PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeParcelable(this.mobileRechargeBill, PARCELABLE_WRITE_RETURN_VALUE);
	}

	public static final Parcelable.Creator<TradeDtlEntity> CREATOR = new Parcelable.Creator<TradeDtlEntity>()
	{
		// Reads the five parts in the order they were written. Each read uses that part's own
		// class loader, so readParcelable can resolve the recorded class name, and a null marker
		// gives back null.
		@Override
		public TradeDtlEntity createFromParcel(Parcel source)
		{
			TradeDtlEntity entity = new TradeDtlEntity();
			entity.order = source.readParcelable(OrderEntity.class.getClassLoader());
			entity.postpaidBill = source.readParcelable(BillEntity.class.getClassLoader());
			entity.prepaidBill = source.readParcelable(PrepaidBillEntity.class.getClassLoader());
			entity.payDtl = source.readParcelable(PayDtlEntity.class.getClassLoader());
			entity.mobileRechargeBill = source.readParcelable(MobileRechargeBill.class.getClassLoader());
			return entity;
		}

		@Override
		public TradeDtlEntity[] newArray(int size)
		{
			return new TradeDtlEntity[size];
		}
	};

	@Override
	public String toString()
	{
		return "";
	}

}
