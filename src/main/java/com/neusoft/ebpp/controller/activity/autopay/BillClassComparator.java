/*
 * Orders bill class entities in ascending order of the integer that
 * ApplyAutoPayByMyBillFragment.mapBillType gives for each product id.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.entity.BillClassEntity;

import java.util.Comparator;

class BillClassComparator implements Comparator
{
    final ApplyAutoPayByMyBillFragment host;

    BillClassComparator(ApplyAutoPayByMyBillFragment host)
    {
        this.host = host;
    }

    public int compareEntities(BillClassEntity p1, BillClassEntity p2)
    {
        int v1 = ApplyAutoPayByMyBillFragment.mapBillType(p1.getProductId());
        int v2 = ApplyAutoPayByMyBillFragment.mapBillType(p2.getProductId());
        // The result is negative when p1's mapped value is smaller. With values 1 and 3 the result
        // is -2, so p1 sorts first.
        return v1 - v2;
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        // This is a raw Comparator, so any element that is not a BillClassEntity throws
        // ClassCastException.
        return compareEntities((BillClassEntity) lhs, (BillClassEntity) rhs);
    }
}
