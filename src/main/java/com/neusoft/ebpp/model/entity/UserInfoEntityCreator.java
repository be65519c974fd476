/*
 * Rebuilds a UserInfoEntity from a Parcel through its setters, in the exact order
 * UserInfoEntity.writeToParcel writes: nine strings, three boolean flags stored as text, then
 * addTime, updTime and realName. It also creates empty UserInfoEntity arrays for typed-array
 * reads.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class UserInfoEntityCreator implements Parcelable.Creator<UserInfoEntity> {

	public UserInfoEntity readEntity(Parcel source) {
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId(source.readString());
		user.setIntUserId(source.readString());
		user.setUserName(source.readString());
		user.setNickName(source.readString());
		user.setMobile(source.readString());
		user.setGender(source.readString());
		user.setFromOther(source.readString());
		user.setStatus(source.readString());
		user.setRole(source.readString());
		// A flag is true only when the text is "true" in any letter case, so "TRUE" gives true
		// while "false", null or anything else gives false.
		if ("true".equalsIgnoreCase(source.readString())) {
			user.setIsPayPwdSet(true);
		} else {
			user.setIsPayPwdSet(false);
		}
		if ("true".equalsIgnoreCase(source.readString())) {
			user.setMobileAuth(true);
		} else {
			user.setMobileAuth(false);
		}

		if ("true".equalsIgnoreCase(source.readString())) {
			user.setUserAuth(true);
		} else {
			user.setUserAuth(false);
		}
		// These three strings follow the flags in the writer's order, with realName as the final
		// read.
		user.setAddTime(source.readString());
		user.setUpdTime(source.readString());
		user.setRealName(source.readString());
		return user;
	}

	public UserInfoEntity[] createArray(int size) {
		return new UserInfoEntity[size];
	}

	@Override
	public UserInfoEntity createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public UserInfoEntity[] newArray(int size) {
		return createArray(size);
	}

}
