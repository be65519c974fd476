/*
 * Rebuilds a PenaltyItemEntity from a Parcel by reading fourteen strings into setters, and
 * allocates typed arrays of it; the Parcelable.Creator methods forward to these typed helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 罚单信息实体解析
 */
class PenaltyItemEntityCreator implements Parcelable.Creator {
    /**
     * The fourteen strings are read in the order PenaltyItemEntity writes them; both sides must
     * change together or the later fields shift.
     */
    public PenaltyItemEntity createEntity(Parcel source) {
        PenaltyItemEntity entity = new PenaltyItemEntity();
        entity.setId(source.readString());
        // Price, charge and fine values arrive as plain strings; nothing is parsed or validated
        // while unparceling.
        entity.setPrice(source.readString());
        entity.setCharge(source.readString());
        entity.setProductName(source.readString());
        entity.setPlate(source.readString());
        entity.setViolationTime(source.readString());
        entity.setViolationAddress(source.readString());
        entity.setFineCode(source.readString());
        entity.setFineContent(source.readString());
        entity.setFine(source.readString());
        entity.setMark(source.readString());
        entity.setBusinessNumber(source.readString());
        entity.setOfficeName(source.readString());
        entity.setPaid(source.readString());
        return entity;
    }

    /**
     * Only allocates the array, with every slot null; no entities are created here.
     */
    public PenaltyItemEntity[] newEntityArray(int size) {
        return new PenaltyItemEntity[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Returns Object because the raw Creator interface is implemented, so callers must cast
        // the result to PenaltyItemEntity.
        return createEntity(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntityArray(size);
    }
}
