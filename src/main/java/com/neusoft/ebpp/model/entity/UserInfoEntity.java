/*
 * Holds a user's profile, filled from a server JSON object by fromJson and carried between Android
 * components as a Parcel. writeToParcel writes nine strings, then the three boolean flags as
 * "true"/"false" text, then addTime, updTime and realName, and UserInfoEntityCreator, reached
 * through CREATOR, reads them back in exactly that order. getUserAuth reports its flag as a
 * string, while isPayPwdSet and isMobileAuth return booleans. newItem returns a fresh empty
 * instance through newInstance.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class UserInfoEntity implements ListItem {

    /**
     * Android finds this field by name when reading a UserInfoEntity back from a Parcel, so it
     * must stay public, static and called CREATOR.
     */
    public static final Parcelable.Creator<UserInfoEntity> CREATOR = new UserInfoEntityCreator();

    private String userId;
    private String intUserId;
    private String userName;
    private String nickName;
    private String realName;
    private String mobile;
    private String gender;
    private String fromOther;
    private String status;
    private String role;
    /**
     * The flag fields are plain booleans, and only the Parcel format turns them into strings.
     */
    private boolean isPayPwdSet;
    private boolean mobileAuth;
    private boolean userAuth;
    private String addTime;
    private String updTime;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public void fromJson(JSONObject json) {
        // With null JSON the object is left as it was; otherwise each field below is set from the
        // value JsonUtils returns for its key.
        if (json != null) {
            setUserId(JsonUtils.getString(json, "userId"));
            setIntUserId(JsonUtils.getString(json, "intUserId"));
            // The JSON key for the user name is loginName, not userName.
            setUserName(JsonUtils.getString(json, "loginName"));
            setNickName(JsonUtils.getString(json, "nickName"));
            setMobile(JsonUtils.getString(json, "mobile"));
            setGender(JsonUtils.getString(json, "gender"));
            setFromOther(JsonUtils.getString(json, "fromOther"));
            setStatus(JsonUtils.getString(json, "status"));
            setRole(JsonUtils.getString(json, "role"));
            // The key payPwdSet feeds the isPayPwdSet field.
            setIsPayPwdSet(JsonUtils.getBoolean(json, "payPwdSet"));
            setMobileAuth(JsonUtils.getBoolean(json, "mobileAuth"));
            setAddTime(JsonUtils.getString(json, "addTime"));
            setUpdTime(JsonUtils.getString(json, "updTime"));
            setUserAuth(JsonUtils.getBoolean(json, "userAuth"));
            setRealName(JsonUtils.getString(json, "realName"));
        }
    }

    public void setUserAuth(boolean userAuth) {
        this.userAuth = userAuth;
    }

    /**
     * Reports the userAuth flag as the text "true" or "false", never null.
     */
    public String getUserAuth() {
        if (this.userAuth) {
            return "true";
        } else {
            return "false";
        }
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setIsPayPwdSet(boolean payPwdSet) {
        this.isPayPwdSet = payPwdSet;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setIntUserId(String intId) {
        this.intUserId = intId;
    }

    public void setMobileAuth(boolean auth) {
        this.mobileAuth = auth;
    }

    public String getIntUserId() {
        return this.intUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Zero because nothing written by writeToParcel is a file descriptor.
        return 0;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return this.gender;
    }

    public void setFromOther(String fromOther) {
        this.fromOther = fromOther;
    }

    public String getFromOther() {
        return this.fromOther;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return this.role;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    @Override
    public ContentValues toContentValues() {
        return null;
    }

    @Override
    public ListItem newItem() {
        // Returns a new empty UserInfoEntity rather than a copy of this one.
        return newInstance();
    }

    public boolean isPayPwdSet() {
        return isPayPwdSet;
    }

    public String getAddTime() {
        return this.addTime;
    }

    public String getUpdTime() {
        return this.updTime;
    }

    public boolean isMobileAuth() {
        return this.mobileAuth;
    }

    public UserInfoEntity newInstance() {
        return new UserInfoEntity();
    }

    @Override
    public String toString() {
        return "UserInfoEntity [userId=" + userId + ", intUserId=" + intUserId + ", userName=" + userName
                + ", nickName=" + nickName + ", mobile=" + mobile + ", gender=" + gender + ", fromOther="
                + fromOther + ", status=" + status + ", role=" + role + ", isPayPwdSet=" + isPayPwdSet
                + ", addTime=" + addTime + ", updTime=" + updTime + ", mobileAuth=" + mobileAuth + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with UserInfoEntityCreator.readEntity: nine strings,
        // three flags, then addTime, updTime and realName. Adding, dropping or moving one write
        // without the same change there shifts every later field.
        dest.writeString(this.userId);
        dest.writeString(this.intUserId);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.mobile);
        dest.writeString(this.gender);
        dest.writeString(this.fromOther);
        dest.writeString(this.status);
        dest.writeString(this.role);
        // boolean flags are written as "true"/"false" strings
        if (this.isPayPwdSet) {
            dest.writeString("true");
        } else {
            dest.writeString("false");
        }
        // mobileAuth is the second flag and userAuth the third, and the reader checks each
        // case-insensitively.
        if (this.mobileAuth) {
            dest.writeString("true");
        } else {
            dest.writeString("false");
        }

        if (this.userAuth) {
            dest.writeString("true");
        } else {
            dest.writeString("false");
        }
        // The three remaining strings follow the flags, with realName last, matching the reader's
        // final read.
        dest.writeString(this.addTime);
        dest.writeString(this.updTime);
        dest.writeString(this.realName);
    }

}
