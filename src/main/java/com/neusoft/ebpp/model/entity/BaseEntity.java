package com.neusoft.ebpp.model.entity;

import android.app.LauncherActivity;
import android.content.ContentValues;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Entity基类
 * 
 */
public abstract interface BaseEntity extends Parcelable {

	/**
	 * 把继承自该基类的子类还原成该子类的对象。
	 */
	public abstract <T extends LauncherActivity.ListItem> T create();

	/**
	 * 用JSON数据填充字段。
	 */
	public void fromJson(JSONObject json);

	/**
	 * 转换成ContentValues。key字段名称，value字段值。
	 */
	public ContentValues toContentValues();


}
