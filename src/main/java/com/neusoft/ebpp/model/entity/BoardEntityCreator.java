/*
 * Rebuilds a BoardEntity from a Parcel by reading seven strings into its fields in a fixed order,
 * and creates empty BoardEntity arrays; the Creator callbacks delegate to both helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class BoardEntityCreator implements Parcelable.Creator<BoardEntity> {

    public BoardEntity readEntity(Parcel source) {
        BoardEntity board = new BoardEntity();
        board.boardId = source.readString();
        board.title = source.readString();
        board.content = source.readString();
        // forceShow and status are kept as the raw strings read, without conversion.
        board.forceShow = source.readString();
        board.status = source.readString();
        board.addTime = source.readString();
        board.updTime = source.readString();
        return board;
    }

    public BoardEntity[] createArray(int size) {
        return new BoardEntity[size];
    }

    @Override
    public BoardEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public BoardEntity[] newArray(int size) {
        return createArray(size);
    }
}
