/*
 * Rebuilds a MessageEntity from a Parcel by reading nine strings in a fixed order, and allocates
 * typed arrays of it; createFromParcel and newArray just forward to these typed helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息实体类解析
 */
class MessageEntityCreator implements Parcelable.Creator {
    public MessageEntity createEntity(Parcel source) {
        MessageEntity entity = new MessageEntity();
        // Parcel reads are positional, so this order must match the order the fields were written;
        // one missing or extra read shifts every later value into the wrong field.
        entity.messageId = source.readString();
        entity.userMessageId = source.readString();
        entity.sender = source.readString();
        entity.title = source.readString();
        entity.content = source.readString();
        entity.msgType = source.readString();
        entity.createTime = source.readString();
        entity.description = source.readString();
        entity.readStatus = source.readString();
        return entity;
    }

    public MessageEntity[] newEntityArray(int size) {
        return new MessageEntity[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createEntity(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntityArray(size);
    }
}
