/*
 * Holds one order record as strings and converts it between a database row (the Cursor constructor
 * and toContentValues), a network JSON object (fromJson) and an Android Parcel (writeToParcel with
 * CREATOR). The Cursor constructor and toContentValues use the same 32 snake_case column names, so
 * a row saved with toContentValues reads back into the same fields. fromJson and the parcel path
 * also carry orderDiscount, which neither database method touches. Every field starts null and is
 * filled by one of these paths or by its setter; nothing here synchronizes access.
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
 * <pre>订单对象</pre>
 * 
 */
public class OrderEntity implements ListItem
{
    private String            orderId;                                                                              // 订单号
    private String            productId;                                                                            // 产品号
    private String            userId;                                                                               // 用户号
    private String            userIp;                                                                               // 用户IP
    private String            orderType;                                                                            // 订单类型
    private String            orderName;                                                                            // 订单名称
    /**
     * Fee and charge amounts are kept as raw text; nothing in this class parses or checks them, so
     * a caller doing arithmetic must convert them itself and handle null or non-numeric values.
     */
    private String            orderTotalFee;                                                                        // 订单总金额(分)
    private String            orderPayFee;                                                                          // 预付金额(分)
    private String            orderCharge;                                                                          // 手续费
    /**
     * Status values are stored as whatever string arrives; no method in this class checks them
     * against a fixed set, so their meaning belongs to the code that reads them.
     */
    private String            orderPayStatus;                                                                       // 支付状态
    private String            orderDesc;                                                                            // 预留描述
    private String            orderDate;                                                                            // 订单日期
    private String            fiscalDate;                                                                           // 订单会计日期
    private String            orderCreateTime;                                                                      // 订单创建时间
    private String            orderPayTime;                                                                         // 订单支付时间
    private String            orderFinishTime;                                                                      // 订单完成时间
    private String            updateTime;                                                                           // 数据更新时间
    private String            disterId;                                                                             // 营销标识
    private String            outOrderNo;                                                                           // 标准银联通招批发出账订单号
    private String            outTxnTime;                                                                           // 标准银联通招批发出账交易时间
    private String            loginName;                                                                            // 非标准银联通招批录入登录名
    private String            disterName;                                                                           // 营销员姓名
    private String            buyerId;                                                                              // 买家唯一标识
    private String            buyerName;                                                                            // 买家姓名
    private String            returnUrl;                                                                            // 返回链接
    private String            notifyUrl;                                                                            // 通知链接
    private String            orderDeliverStatus;                                                                   // 发货状态
    private String            orderDeliverDate;                                                                     // 发货日期
    private String            orderDeliverTime;                                                                     // 发货时间
    /**
     * A minute count held as text; nothing in this class computes an expiry moment from it or
     * compares it with orderCreateTime.
     */
    private String            expiresMins;                                                                          // 过期分钟数
    private String            reserver1;                                                                            // 保留字段1
    private String            reserver2;                                                                            // 保留字段2
    /**
     * Set only by fromJson, the parcel CREATOR or its setter; it has no column in the Cursor
     * constructor or in toContentValues, so an order loaded from the database has a null discount.
     */
    private String            orderDiscount;                                                                        // 交易折扣

    /**
     * Creates an order with every field null; newEmpty and the parcel CREATOR start from this
     * before filling fields.
     */
    public OrderEntity()
    {
        super();
    }

    /**
     * Copies the current row into the fields, looking up each of the 32 columns by name, so the
     * query may return its columns in any order but must include every name used here. The cursor
     * must already be positioned on a row; this constructor neither moves nor closes it, and the
     * caller keeps ownership. Every value is fetched with getString, so numeric columns arrive as
     * text.
     */
    public OrderEntity(Cursor cursor)
    {
        //@formatter:off
        this.orderId          = cursor.getString(cursor.getColumnIndex("order_id")); 
        // Each column name here must stay identical to the key toContentValues uses for the same
        // field; renaming one side without the other breaks the save-and-reload round trip for
        // that field.
        this.productId        = cursor.getString(cursor.getColumnIndex("product_id"));
        this.userId           = cursor.getString(cursor.getColumnIndex("user_id")); 
        this.userIp           = cursor.getString(cursor.getColumnIndex("user_ip"));
        this.orderType        = cursor.getString(cursor.getColumnIndex("order_type")); 
        this.orderName        = cursor.getString(cursor.getColumnIndex("order_name"));
        this.orderTotalFee    = cursor.getString(cursor.getColumnIndex("order_total_fee")); 
        this.orderPayFee      = cursor.getString(cursor.getColumnIndex("order_pay_fee"));
        this.orderCharge      = cursor.getString(cursor.getColumnIndex("order_charge")); 
        this.orderPayStatus   = cursor.getString(cursor.getColumnIndex("order_pay_status"));
        this.orderDesc        = cursor.getString(cursor.getColumnIndex("order_desc"));
        this.orderDate        = cursor.getString(cursor.getColumnIndex("order_date"));
        this.fiscalDate       = cursor.getString(cursor.getColumnIndex("fiscal_date")); 
        this.orderCreateTime  = cursor.getString(cursor.getColumnIndex("order_create_time"));
        this.orderPayTime     = cursor.getString(cursor.getColumnIndex("order_pay_time")); 
        this.orderFinishTime  = cursor.getString(cursor.getColumnIndex("order_finish_time"));
        this.updateTime       = cursor.getString(cursor.getColumnIndex("update_time")); 
        this.disterId         = cursor.getString(cursor.getColumnIndex("dister_id"));
        this.outOrderNo       = cursor.getString(cursor.getColumnIndex("out_order_no")); 
        this.outTxnTime       = cursor.getString(cursor.getColumnIndex("out_txn_time"));
        this.loginName        = cursor.getString(cursor.getColumnIndex("login_name"));
        this.disterName       = cursor.getString(cursor.getColumnIndex("dister_name"));
        this.buyerId          = cursor.getString(cursor.getColumnIndex("buyer_id"));
        this.buyerName        = cursor.getString(cursor.getColumnIndex("buyer_name"));
        this.returnUrl        = cursor.getString(cursor.getColumnIndex("return_url"));
        this.notifyUrl        = cursor.getString(cursor.getColumnIndex("notify_url"));
        this.orderDeliverStatus   = cursor.getString(cursor.getColumnIndex("order_deliver_status")); 
        this.orderDeliverDate    = cursor.getString(cursor.getColumnIndex("order_deliver_date"));
        this.orderDeliverTime    = cursor.getString(cursor.getColumnIndex("order_deliver_time"));
        this.expiresMins          = cursor.getString(cursor.getColumnIndex("expires_mins")); 
        this.reserver1         =  cursor.getString(cursor.getColumnIndex("reserver1"));
        this.reserver2         = cursor.getString(cursor.getColumnIndex("reserver2"));
        //@formatter:on
    }

    /**
     * These accessors neither validate, trim nor copy their argument; null may be set and reads
     * back as null.
     */
    public String getBuyerName()
    {
        return buyerName;
    }

    public void setNotifyUrl(String notifyUrl)
    {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl()
    {
        return returnUrl;
    }

    public void setOrderDeliverStatus(String orderDeliverStatus)
    {
        this.orderDeliverStatus = orderDeliverStatus;
    }

    public String getNotifyUrl()
    {
        return notifyUrl;
    }

    public void setOrderDeliverDate(String orderDeliverDate)
    {
        this.orderDeliverDate = orderDeliverDate;
    }

    public String getOrderDeliverStatus()
    {
        return orderDeliverStatus;
    }

    public void setOrderDeliverTime(String orderDeliverTime)
    {
        this.orderDeliverTime = orderDeliverTime;
    }

    public String getOrderDeliverDate()
    {
        return orderDeliverDate;
    }

    public void setExpiresMins(String expiresMins)
    {
        this.expiresMins = expiresMins;
    }

    public String getOrderDeliverTime()
    {
        return orderDeliverTime;
    }

    public void setReserver1(String reserver1)
    {
        this.reserver1 = reserver1;
    }

    public String getExpiresMins()
    {
        return expiresMins;
    }

    public void setReserver2(String reserver2)
    {
        this.reserver2 = reserver2;
    }

    public String getReserver1()
    {
        return reserver1;
    }

    public String getReserver2()
    {
        return reserver2;
    }

    /**
     * Returns a new OrderEntity with all fields null rather than a copy of this one; newItem
     * delegates here, so code holding only a ListItem can get a blank instance of the same type
     * and fill it, for example with fromJson.
     */
    public OrderEntity newEmpty()
    {
        return new OrderEntity();
    }

    /**
     * @return 返回 orderDiscount
     */
    public String getOrderDiscount()
    {
        return orderDiscount;
    }

    /**
     * @param orderDiscount 要设置的 orderDiscount
     */
    public void setOrderDiscount(String orderDiscount)
    {
        this.orderDiscount = orderDiscount;
    }

    /**
     * Merges a JSON object into this order: each field is assigned only when its camelCase key is
     * present, so keys missing from the object keep the current value and a second call layers its
     * object over the first. The JSON keys differ from the snake_case database columns, so the two
     * mappings have to be edited separately. How a present but null or non-string value becomes
     * text is decided by JsonUtils.getString.
     */
    @Override
    public void fromJson(JSONObject json)
    {
        // The null check turns a missing object into a no-op instead of a NullPointerException on
        // json.has.
        if (json != null)
        {
            // For example, applying {"orderId":"A1"} to an order whose orderName is already set
            // changes only orderId; orderName keeps its value because has("orderName") is false.
            if (json.has("orderId"))
                this.orderId = JsonUtils.getString(json, "orderId");
            if (json.has("productId"))
                this.productId = JsonUtils.getString(json, "productId");
            if (json.has("userId"))
                this.userId = JsonUtils.getString(json, "userId");
            if (json.has("userIp"))
                this.userIp = JsonUtils.getString(json, "userIp");
            if (json.has("orderType"))
                this.orderType = JsonUtils.getString(json, "orderType");
            if (json.has("orderName"))
                this.orderName = JsonUtils.getString(json, "orderName");
            if (json.has("orderTotalFee"))
                this.orderTotalFee = JsonUtils.getString(json, "orderTotalFee");
            if (json.has("orderPayFee"))
                this.orderPayFee = JsonUtils.getString(json, "orderPayFee");
            if (json.has("orderCharge"))
                this.orderCharge = JsonUtils.getString(json, "orderCharge");
            if (json.has("orderPayStatus"))
                this.orderPayStatus = JsonUtils.getString(json, "orderPayStatus");
            if (json.has("orderDesc"))
                this.orderDesc = JsonUtils.getString(json, "orderDesc");
            if (json.has("orderDate"))
                this.orderDate = JsonUtils.getString(json, "orderDate");
            if (json.has("fiscalDate"))
                this.fiscalDate = JsonUtils.getString(json, "fiscalDate");
            if (json.has("orderCreateTime"))
                this.orderCreateTime = JsonUtils.getString(json, "orderCreateTime");
            if (json.has("orderPayTime"))
                this.orderPayTime = JsonUtils.getString(json, "orderPayTime");
            if (json.has("orderFinishTime"))
                this.orderFinishTime = JsonUtils.getString(json, "orderFinishTime");
            if (json.has("updateTime"))
                this.updateTime = JsonUtils.getString(json, "updateTime");
            if (json.has("disterId"))
                this.disterId = JsonUtils.getString(json, "disterId");
            if (json.has("outOrderNo"))
                this.outOrderNo = JsonUtils.getString(json, "outOrderNo");
            if (json.has("outTxnTime"))
                this.outTxnTime = JsonUtils.getString(json, "outTxnTime");
            if (json.has("loginName"))
                this.loginName = JsonUtils.getString(json, "loginName");
            if (json.has("disterName"))
                this.disterName = JsonUtils.getString(json, "disterName");
            if (json.has("buyerId"))
                this.buyerId = JsonUtils.getString(json, "buyerId");
            if (json.has("buyerName"))
                this.buyerName = JsonUtils.getString(json, "buyerName");
            if (json.has("returnUrl"))
                this.returnUrl = JsonUtils.getString(json, "returnUrl");
            if (json.has("notifyUrl"))
                this.notifyUrl = JsonUtils.getString(json, "notifyUrl");
            if (json.has("orderDeliverStatus"))
                this.orderDeliverStatus = JsonUtils.getString(json, "orderDeliverStatus");
            if (json.has("orderDeliverDate"))
                this.orderDeliverDate = JsonUtils.getString(json, "orderDeliverDate");
            if (json.has("orderDeliverTime"))
                this.orderDeliverTime = JsonUtils.getString(json, "orderDeliverTime");
            if (json.has("expiresMins"))
                this.expiresMins = JsonUtils.getString(json, "expiresMins");
            if (json.has("reserver1"))
                this.reserver1 = JsonUtils.getString(json, "reserver1");
            if (json.has("reserver2"))
                this.reserver2 = JsonUtils.getString(json, "reserver2");
            if (json.has("orderDiscount"))
                this.orderDiscount = JsonUtils.getString(json, "orderDiscount");
        }
    }

    /**
     * @return the orderId
     */
    public String getOrderId()
    {
        return orderId;
    }

    /**
     * @param orderId the orderId to set
     */
    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    /**
     * @return the productId
     */
    public String getProductId()
    {
        return productId;
    }

    /**
     * @param productId the productId to set
     */
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Returns 0 because the parcel holds only strings, with no file descriptors that would call
     * for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * @return the userIp
     */
    public String getUserIp()
    {
        return userIp;
    }

    /**
     * @param userIp the userIp to set
     */
    public void setUserIp(String userIp)
    {
        this.userIp = userIp;
    }

    /**
     * @return the orderType
     */
    public String getOrderType()
    {
        return orderType;
    }

    /**
     * @param orderType the orderType to set
     */
    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    /**
     * @return the orderName
     */
    public String getOrderName()
    {
        return orderName;
    }

    /**
     * @param orderName the orderName to set
     */
    public void setOrderName(String orderName)
    {
        this.orderName = orderName;
    }

    /**
     * @return the orderTotalFee
     */
    public String getOrderTotalFee()
    {
        return orderTotalFee;
    }

    /**
     * @param orderTotalFee the orderTotalFee to set
     */
    public void setOrderTotalFee(String orderTotalFee)
    {
        this.orderTotalFee = orderTotalFee;
    }

    /**
     * @return the orderPayFee
     */
    public String getOrderPayFee()
    {
        return orderPayFee;
    }

    /**
     * @param orderPayFee the orderPayFee to set
     */
    public void setOrderPayFee(String orderPayFee)
    {
        this.orderPayFee = orderPayFee;
    }

    /**
     * @return the orderCharge
     */
    public String getOrderCharge()
    {
        return orderCharge;
    }

    /**
     * @param orderCharge the orderCharge to set
     */
    public void setOrderCharge(String orderCharge)
    {
        this.orderCharge = orderCharge;
    }

    /**
     * @return the orderPayStatus
     */
    public String getOrderPayStatus()
    {
        return orderPayStatus;
    }

    /**
     * @param orderPayStatus the orderPayStatus to set
     */
    public void setOrderPayStatus(String orderPayStatus)
    {
        this.orderPayStatus = orderPayStatus;
    }

    /**
     * Builds the values for inserting or updating a row, keyed by the same 32 column names the
     * Cursor constructor reads. Every key is put even when its field is null, so an update with
     * these values writes SQL NULL into columns whose fields are unset instead of leaving them
     * alone. For example, an entity with only setOrderId("A1") yields 32 entries, one holding "A1"
     * and 31 holding null. orderDiscount has no entry. A new ContentValues is built on each call,
     * so the caller may modify it freely.
     */
    @Override
    public ContentValues toContentValues()
    {
        //@formatter:off
        ContentValues cv=new ContentValues();
        cv.put("order_id",orderId); 
        cv.put("product_id",productId); 
        cv.put("user_id",userId); 
        cv.put("user_ip",userIp); 
        cv.put("order_type",orderType); 
        cv.put("order_name",orderName); 
        cv.put("order_total_fee",orderTotalFee); 
        cv.put("order_pay_fee",orderPayFee); 
        cv.put("order_charge",orderCharge); 
        cv.put("order_pay_status",orderPayStatus); 
        cv.put("order_desc",orderDesc); 

        cv.put("order_date",orderDate); 
        cv.put("fiscal_date",fiscalDate); 
        cv.put("order_create_time",orderCreateTime); 
        cv.put("order_pay_time",orderPayTime); 
        cv.put("order_finish_time",orderFinishTime); 
        cv.put("update_time",updateTime); 
        cv.put("dister_id",disterId); 
        cv.put("out_order_no",outOrderNo); 
        cv.put("out_txn_time",outTxnTime); 
        cv.put("login_name",loginName); 
        cv.put("dister_name",disterName); 
        cv.put("buyer_id",buyerId);
        cv.put("buyer_name",buyerName); 
        cv.put("return_url",returnUrl);
        cv.put("notify_url",notifyUrl); 
        cv.put("order_deliver_status",orderDeliverStatus); 
        cv.put("order_deliver_date",orderDeliverDate);
        cv.put("order_deliver_time",orderDeliverTime);
        cv.put("expires_mins",expiresMins); 
        cv.put("reserver1",reserver1); 
        cv.put("reserver2",reserver2); 

        return cv;
        //@formatter:on
    }

    /**
     * @param orderDesc the orderDesc to set
     */
    public void setOrderDesc(String orderDesc)
    {
        this.orderDesc = orderDesc;
    }

    /**
     * Comes from ListItem and delegates to newEmpty, so the returned item is always a blank
     * OrderEntity.
     */
    @Override
    public ListItem newItem()
    {
        return newEmpty();
    }

    /**
     * @param orderDate the orderDate to set
     */
    public void setOrderDate(String orderDate)
    {
        this.orderDate = orderDate;
    }

    /**
     * @return the orderDesc
     */
    public String getOrderDesc()
    {
        return orderDesc;
    }

    /**
     * @param fiscalDate the fiscalDate to set
     */
    public void setFiscalDate(String fiscalDate)
    {
        this.fiscalDate = fiscalDate;
    }

    /**
     * @return the orderDate
     */
    public String getOrderDate()
    {
        return orderDate;
    }

    /**
     * @param orderCreateTime the orderCreateTime to set
     */
    public void setOrderCreateTime(String orderCreateTime)
    {
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * @return the fiscalDate
     */
    public String getFiscalDate()
    {
        return fiscalDate;
    }

    /**
     * @param orderPayTime the orderPayTime to set
     */
    public void setOrderPayTime(String orderPayTime)
    {
        this.orderPayTime = orderPayTime;
    }

    /**
     * @return the orderCreateTime
     */
    public String getOrderCreateTime()
    {
        return orderCreateTime;
    }

    /**
     * @param orderFinishTime the orderFinishTime to set
     */
    public void setOrderFinishTime(String orderFinishTime)
    {
        this.orderFinishTime = orderFinishTime;
    }

    /**
     * @return the orderPayTime
     */
    public String getOrderPayTime()
    {
        return orderPayTime;
    }

    /**
     * @param updateTime the updateTime to set
     */
    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    /**
     * @return the orderFinishTime
     */
    public String getOrderFinishTime()
    {
        return orderFinishTime;
    }

    /**
     * @param disterId the disterId to set
     */
    public void setDisterId(String disterId)
    {
        this.disterId = disterId;
    }

    /**
     * @return the updateTime
     */
    public String getUpdateTime()
    {
        return updateTime;
    }

    /**
     * @param outOrderNo the outOrderNo to set
     */
    public void setOutOrderNo(String outOrderNo)
    {
        this.outOrderNo = outOrderNo;
    }

    /**
     * @return the disterId
     */
    public String getDisterId()
    {
        return disterId;
    }

    /**
     * @param outTxnTime the outTxnTime to set
     */
    public void setOutTxnTime(String outTxnTime)
    {
        this.outTxnTime = outTxnTime;
    }

    /**
     * @return the outOrderNo
     */
    public String getOutOrderNo()
    {
        return outOrderNo;
    }

    /**
     * @param loginName the loginName to set
     */
    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    /**
     * @return the outTxnTime
     */
    public String getOutTxnTime()
    {
        return outTxnTime;
    }

    /**
     * @param disterName the disterName to set
     */
    public void setDisterName(String disterName)
    {
        this.disterName = disterName;
    }

    /**
     * @return the loginName
     */
    public String getLoginName()
    {
        return loginName;
    }

    /**
     * @param buyerId the buyerId to set
     */
    public void setBuyerId(String buyerId)
    {
        this.buyerId = buyerId;
    }

    /**
     * @return the disterName
     */
    public String getDisterName()
    {
        return disterName;
    }

    /**
     * @param buyerName the buyerName to set
     */
    public void setBuyerName(String buyerName)
    {
        this.buyerName = buyerName;
    }

    /**
     * @param returnUrl the returnUrl to set
     */
    public void setReturnUrl(String returnUrl)
    {
        this.returnUrl = returnUrl;
    }

    /**
     * @return the buyerId
     */
    public String getBuyerId()
    {
        return buyerId;
    }

    /**
     * Returns an empty string, so logging or concatenating an order shows none of its fields; use
     * the getters to inspect it.
     */
    @Override
    public String toString()
    {
        return "";
    }

    /**
     * Writes all 33 fields as strings in a fixed order that CREATOR.createFromParcel reads back
     * one for one. A Parcel carries no field names, so adding, removing or reordering a write here
     * without the same change there shifts every later value into the wrong field; for example,
     * dropping the orderDesc write would make createFromParcel put the orderDate text into
     * orderDesc. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString accepts null, and readString returns it as null, so unset fields stay null
        // after the trip instead of turning into empty text.
        dest.writeString(orderId);
        dest.writeString(productId);
        dest.writeString(userId);
        dest.writeString(userIp);
        dest.writeString(orderType);
        dest.writeString(orderName);
        dest.writeString(orderTotalFee);
        dest.writeString(orderPayFee);
        dest.writeString(orderCharge);
        dest.writeString(orderPayStatus);
        dest.writeString(orderDesc);

        dest.writeString(orderDate);
        dest.writeString(fiscalDate);
        dest.writeString(orderCreateTime);
        dest.writeString(orderPayTime);
        dest.writeString(orderFinishTime);
        dest.writeString(updateTime);
        dest.writeString(disterId);
        dest.writeString(outOrderNo);
        dest.writeString(outTxnTime);
        dest.writeString(loginName);
        dest.writeString(disterName);
        dest.writeString(buyerId);
        dest.writeString(buyerName);
        dest.writeString(returnUrl);
        dest.writeString(notifyUrl);
        dest.writeString(orderDeliverStatus);
        dest.writeString(orderDeliverDate);
        dest.writeString(orderDeliverTime);
        dest.writeString(expiresMins);
        dest.writeString(reserver1);
        dest.writeString(reserver2);
        // orderDiscount comes last, after reserver2, matching the final read in CREATOR.
        dest.writeString(orderDiscount);

    }

    /**
     * Rebuilds an OrderEntity from a parcel produced by writeToParcel, using 33 readString calls
     * in exactly the order the fields were written and storing each through the public setters.
     */
    public static final Parcelable.Creator<OrderEntity> CREATOR = new Parcelable.Creator<OrderEntity>()
                                                                {
                                                                    @Override
                                                                    public OrderEntity createFromParcel(
                                                                            Parcel source)
                                                                    {
                                                                        // Starts from a blank entity; each readString below
                                                                        // consumes the next value in the parcel, so the
                                                                        // order of these setter calls is what assigns each
                                                                        // value to its field.
                                                                        OrderEntity orderEntity = new OrderEntity();

                                                                        orderEntity.setOrderId(source.readString());
                                                                        orderEntity.setProductId(source.readString());
                                                                        orderEntity.setUserId(source.readString());
                                                                        orderEntity.setUserIp(source.readString());
                                                                        orderEntity.setOrderType(source.readString());
                                                                        orderEntity.setOrderName(source.readString());
                                                                        orderEntity.setOrderTotalFee(source.readString());
                                                                        orderEntity.setOrderPayFee(source.readString());
                                                                        orderEntity.setOrderCharge(source.readString());
                                                                        orderEntity.setOrderPayStatus(source.readString());
                                                                        orderEntity.setOrderDesc(source.readString());

                                                                        orderEntity.setOrderDate(source.readString());
                                                                        orderEntity.setFiscalDate(source.readString());
                                                                        orderEntity.setOrderCreateTime(source.readString());
                                                                        orderEntity.setOrderPayTime(source.readString());
                                                                        orderEntity.setOrderFinishTime(source.readString());
                                                                        orderEntity.setUpdateTime(source.readString());
                                                                        orderEntity.setDisterId(source.readString());
                                                                        orderEntity.setOutOrderNo(source.readString());
                                                                        orderEntity.setOutTxnTime(source.readString());
                                                                        orderEntity.setLoginName(source.readString());
                                                                        orderEntity.setDisterName(source.readString());
                                                                        orderEntity.setBuyerId(source.readString());
                                                                        orderEntity.setBuyerName(source.readString());
                                                                        orderEntity.setReturnUrl(source.readString());
                                                                        orderEntity.setNotifyUrl(source.readString());
                                                                        orderEntity.setOrderDeliverStatus(source.readString());
                                                                        orderEntity.setOrderDeliverDate(source.readString());
                                                                        orderEntity.setOrderDeliverTime(source.readString());
                                                                        orderEntity.setExpiresMins(source.readString());
                                                                        orderEntity.setReserver1(source.readString());
                                                                        orderEntity.setReserver2(source.readString());
                                                                        // This must stay the last read to match the final
                                                                        // writeString; reading fewer or more values than
                                                                        // were written leaves the parcel position out of
                                                                        // step for whatever is read after this object.
                                                                        orderEntity.setOrderDiscount(source.readString());
                                                                        return orderEntity;
                                                                    }

                                                                    @Override
                                                                    public OrderEntity[] newArray(
                                                                            int size)
                                                                    {
                                                                        return null;
                                                                    }
                                                                };
}
