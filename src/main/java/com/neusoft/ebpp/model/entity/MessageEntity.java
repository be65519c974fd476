/*
 * Holds one user message as nine text fields, filled from JSON by fromJson and flattened into a
 * Parcel by writeToParcel. CREATOR delegates to MessageEntityCreator, which must read the nine
 * strings in the order they are written. newItem lets code that holds only a ListItem get a blank
 * MessageEntity to fill.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class MessageEntity implements ListItem {
	/**
	 * The fields have package access, so other classes in this package can assign them without the
	 * setters.
	 */
	String messageId;// 消息id
	String userMessageId;// 用户消息id
	String sender;// 消息发送方
	String title;// 消息标题
	String content;// 消息内容
	String msgType;// 消息类型
	String createTime;// 创建时间
	String description;// 消息描述
	String readStatus;// 消息状态
	
	
	
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	/**
	 * Copies each field from the JSON key of the same name; a null object leaves every field as it
	 * was.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		if (jo != null) {
			this.messageId = JsonUtils.getString(jo, "messageId");
			this.userMessageId = JsonUtils.getString(jo, "userMessageId");
			this.sender = JsonUtils.getString(jo, "sender");
			this.title = JsonUtils.getString(jo, "title");
			this.content = JsonUtils.getString(jo, "content");
			this.msgType = JsonUtils.getString(jo, "msgType");
			this.createTime = JsonUtils.getString(jo, "createTime");
			this.description = JsonUtils.getString(jo, "description");
			this.readStatus = JsonUtils.getString(jo, "readStatus");
		}
	}

	public String getUserMessageId() {
		return userMessageId;
	}
	public void setUserMessageId(String userMessageId) {
		this.userMessageId = userMessageId;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Returns 0 because the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getReadStatus() {
		return readStatus;
	}
	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}

	public MessageEntity newInstance() {
		return new MessageEntity();
	}
	@Override
	public ContentValues toContentValues() {
		return null;
	}
	/**
	 * Returns a new, empty MessageEntity rather than this object, so each caller gets a distinct
	 * instance.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}
	public static final Parcelable.Creator<MessageEntity> CREATOR = new MessageEntityCreator();
	/**
	 * Writes the nine fields as strings in declaration order, readStatus last; a change in order
	 * here needs the same change in the creator's reads.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(messageId);
		dest.writeString(userMessageId);
		dest.writeString(sender);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(msgType);
		dest.writeString(createTime);
		dest.writeString(description);
		dest.writeString(readStatus);
	}
	@Override
	public String toString() {
		return "";
	}

}
