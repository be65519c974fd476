/*
 * Holds one bill category record as eleven string fields: class, product and organisation ids, the
 * bill number with its type, title and password, the owning user, and add/update times. It moves
 * that record between four forms. A Cursor row and toContentValues use the same snake_case column
 * names, so a stored row reads back into the same fields. fromJson fills fields from camelCase
 * keys, and writeToParcel flattens all eleven fields in declaration order for the static CREATOR
 * to rebuild. The no-argument constructor and newItem both yield an empty instance with every
 * field null.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 账单分类
 */
public class BillClassEntity implements ListItem {
	String classId;
	String productId;
	String orgId;
	String orgName;
	String billNoType;
	String billNo;
	String billPwd;

	String userId;
	String addTime;
	String updTime;
	String billNoTitle;

	public BillClassEntity() {
	}
	
	/**
	 * Reads the row the cursor currently points at, so the caller must position it first. Every
	 * one of the eleven columns must be in the projection, because getColumnIndex yields -1 for a
	 * column that is absent.
	 */
	public BillClassEntity(Cursor cursor) {
		this.classId = cursor.getString(cursor
				.getColumnIndex("class_id"));
		this.productId = cursor.getString(cursor
				.getColumnIndex("product_id"));
		this.orgId = cursor.getString(cursor
				.getColumnIndex("org_id"));
		this.orgName = cursor.getString(cursor
				.getColumnIndex("org_name"));
		this.billNoType = cursor.getString(cursor
				.getColumnIndex("bill_no_type"));
		this.billNo = cursor.getString(cursor
				.getColumnIndex("bill_no"));
		this.billPwd = cursor.getString(cursor
				.getColumnIndex("bill_pwd"));
		this.userId = cursor.getString(cursor
				.getColumnIndex("user_id"));
		this.addTime = cursor.getString(cursor
				.getColumnIndex("add_time"));
		this.updTime = cursor.getString(cursor
				.getColumnIndex("upd_time"));
		this.billNoTitle = cursor.getString(cursor
				.getColumnIndex("bill_no_title"));
	}
	
	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	@Override
	public void fromJson(JSONObject obj) {
		// A null object leaves every field unchanged. Otherwise each key that is present
		// overwrites its field and absent keys keep the old value, so calling this on an existing
		// instance merges rather than replaces.
		if (obj != null) {
			if (obj.has("classId")) {
				this.classId = JsonUtils.getString(obj,
						"classId");
			}
			if (obj.has("productId")) {
				this.productId = JsonUtils.getString(obj,
						"productId");
			}
			if (obj.has("orgId")) {
				this.orgId = JsonUtils.getString(obj,
						"orgId");
			}
			if (obj.has("orgName")) {
				this.orgName = JsonUtils.getString(obj,
						"orgName");
			}
			if (obj.has("billNoType")) {
				this.billNoType = JsonUtils.getString(obj,
						"billNoType");
			}
			if (obj.has("billNo")) {
				this.billNo = JsonUtils.getString(obj,
						"billNo");
			}
			if (obj.has("billNoType")) {
				this.setBillNoType(JsonUtils.getString(obj,
						"billNoType"));
			}
			if (obj.has("billPwd")) {
				this.billPwd = JsonUtils.getString(obj,
						"billPwd");
			}
			if (obj.has("userId")) {
				this.userId = JsonUtils.getString(obj,
						"userId");
			}
			if (obj.has("addTime")) {
				this.addTime = JsonUtils.getString(obj,
						"addTime");
			}
			if (obj.has("updTime")) {
				this.updTime = JsonUtils.getString(obj,
						"updTime");
			}
			
			// Unlike the keys above, billNoTitle is read without a has() check. The field is
			// therefore replaced on every call by whatever JsonUtils.getString returns for the
			// key, even when the key is absent.
			this.billNoTitle = JsonUtils.getString(obj, "billNoTitle");
		}
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getBillNoType() {
		return billNoType;
	}

	public void setBillNoType(String billNoType) {
		this.billNoType = billNoType;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillPwd() {
		return billPwd;
	}

	public void setBillPwd(String billPwd) {
		this.billPwd = billPwd;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}

	public String getBillNoTitle() {
		return billNoTitle;
	}

	public void setBillNoTitle(String billNoTitle) {
		this.billNoTitle = billNoTitle;
	}

	@Override
	public ContentValues toContentValues() {
		// Keys match the column names the Cursor constructor reads, so inserting these values and
		// querying them back restores the same eleven fields. Null fields are stored as SQL NULL.
		ContentValues values = new ContentValues();
		values.put("class_id", this.classId);
		values.put("product_id", this.productId);
		values.put("org_id", this.orgId);
		values.put("org_name", this.orgName);
		values.put("bill_no_type", this.billNoType);
		values.put("bill_no", this.billNo);
		values.put("bill_pwd", this.billPwd);
		values.put("user_id", this.userId);
		values.put("add_time", this.addTime);
		values.put("upd_time", this.updTime);
		values.put("bill_no_title", this.billNoTitle);
		return values;
	}

	@Override
	public ListItem newItem() {
		// Returns a new blank BillClassEntity, not a copy of this one.
		return this.newInstance();
	}

	public BillClassEntity newInstance() {
		return new BillClassEntity();
	}

	@Override
	public String toString() {
		return "";
	}

	public static final Parcelable.Creator<BillClassEntity> CREATOR = new BillClassEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel strings are read back by position, so the creator must read them in exactly this
		// order. Adding a field means adding it here and in the reader at the same position.
		dest.writeString(this.classId);
		dest.writeString(this.productId);
		dest.writeString(this.orgId);
		dest.writeString(this.orgName);
		dest.writeString(this.billNoType);
		dest.writeString(this.billNo);
		dest.writeString(this.billPwd);
		dest.writeString(this.userId);
		dest.writeString(this.addTime);
		dest.writeString(this.updTime);
		dest.writeString(this.billNoTitle);
	}

}
