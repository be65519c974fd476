/*
 * Holds one notice-board entry as strings: id, title, content, a force-show marker, status and
 * add/update times. It is filled from JSON and carried across components as a Parcel. It has no
 * Cursor constructor and toContentValues returns null, so the class offers no database mapping.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class BoardEntity implements ListItem {
	String boardId;
	String title;
	String content;
	String forceShow;
	String status;
	String addTime;
	String updTime;

	public BoardEntity() {
	}

	public String getBoardId() {
		return boardId;
	}

	public void setBoardId(String boardId) {
		this.boardId = boardId;
	}

	@Override
	public void fromJson(JSONObject obj) {
		// Each key is read without a has() check, so every field is replaced on each call with
		// what JsonUtils.getString returns, even for keys the object lacks. A null object changes
		// nothing.
		if (obj != null) {
			this.boardId = JsonUtils.getString(obj, "boardId");
			this.title = JsonUtils.getString(obj, "title");
			this.content = JsonUtils.getString(obj, "content");
			this.forceShow = JsonUtils.getString(obj,
					"forceShow");
			this.status = JsonUtils.getString(obj, "status");
			this.addTime = JsonUtils.getString(obj, "addTime");
			this.updTime = JsonUtils.getString(obj, "updTime");
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getForceShow() {
		return forceShow;
	}

	public void setForceShow(String forceShow) {
		this.forceShow = forceShow;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public BoardEntity newInstance() {
		return new BoardEntity();
	}

	@Override
	public ContentValues toContentValues() {
		// Returns null, so any caller that persists ListItems has to handle this type separately.
		return null;
	}

	@Override
	public ListItem newItem() {
		return this.newInstance();
	}

	@Override
	public String toString() {
		return "";
	}

	public static final Parcelable.Creator<BoardEntity> CREATOR = new BoardEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes seven strings in declaration order, and the creator must read them back in the
		// same order.
		dest.writeString(this.boardId);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.forceShow);
		dest.writeString(this.status);
		dest.writeString(this.addTime);
		dest.writeString(this.updTime);
	}

}
