/*
 * Gathers payment-tool options: three support flags, an Ffb object, FftCard and BankCard lists,
 * the supported bank card type and the most recent tool's type and card number. fromJson builds it
 * from network JSON, including a nested JSON string for the most recent tool. writeToParcel and
 * CREATOR carry it across Android components, nesting the Ffb as a Parcelable and the two card
 * lists as Parcel lists.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTool implements ListItem
{
    /**
     * supportFfb 支持粉福宝
     */
    private String supportFfb;

    /**
     * supportFftCard 是否支持粉福通卡
     */
    private String supportFftCard;

    /**
     * supportBankCard 是否支持银行卡
     */
    private String supportBankCard;

    /**
     * ffb 粉福宝
     */
    private Ffb ffb;

    /**
     * fftCardList 粉福通卡列表
     */
    private ArrayList<FftCard> fftCardList;

    /**
     * bankCardList 银行卡列表
     */
    private ArrayList<BankCard> bankCardList;

    /**
     * supportBankCardType 支持银行卡类型
     */
    private String supportBankCardType;

    /**
     * lastPayToolType 最近一次支付工具类型
     */
    private String lastPayToolType;

    /**
     * 最近一次支付工具卡号
     */
    private String lastPayToolCardNo;

    public PayTool()
    {
        super();
    }

    /**
     * @return the supportFfb
     */
    public String getSupportFfb()
    {
        return supportFfb;
    }

    /**
     * @param ffb the ffb to set
     */
    public void setFfb(Ffb ffb)
    {
        this.ffb = ffb;
    }

    /**
     * @param supportFfb the supportFfb to set
     */
    public void setSupportFfb(String supportFfb)
    {
        this.supportFfb = supportFfb;
    }

    /**
     * @param fftCardList the fftCardList to set
     */
    public void setFftCardList(ArrayList<FftCard> fftCardList)
    {
        this.fftCardList = fftCardList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Nine values go out in a fixed order that CREATOR reads back one for one: three strings, the
     * Ffb as a Parcelable, the two lists, then three strings. writeParcelable records the class
     * name with the object, and writeList writes each element as a typed value, so list elements
     * must be types a Parcel can write, such as Parcelable.
     */
    @Override
    public void writeToParcel(Parcel p1, int p2)
    {
        p1.writeString(this.supportFfb);
        p1.writeString(this.supportFftCard);
        p1.writeString(this.supportBankCard);
        p1.writeParcelable(ffb, 0);
        p1.writeList(fftCardList);
        p1.writeList(bankCardList);
        p1.writeString(this.supportBankCardType);
        p1.writeString(this.lastPayToolType);
        p1.writeString(this.lastPayToolCardNo);
    }

    /**
     * Replaces the three support strings, the Ffb, both card lists and the supported bank card
     * type on every call, taking each straight from JsonUtils, which receives a new Ffb, FftCard
     * or BankCard instance to work with. Only the two most-recent-tool fields are conditional, as
     * handled below.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException
    {
        this.setSupportFfb(JsonUtils.getString(json, "supportFfb"));
        this.setSupportFftCard(JsonUtils.getString(json, "supportFftCard"));
        this.setSupportBankCard(JsonUtils.getString(json, "supportBankCard"));
        this.setFfb(JsonUtils.getObject(json, "ffb", new Ffb()));
        this.setFftCardList(JsonUtils.getList(json, "fftCardList", new FftCard()));
        this.setBankCardList(JsonUtils.getList(json, "bankCardList",
                new BankCard()));
        this.setSupportBankCardType(JsonUtils.getString(json, "supportBankCardType"));

        // lastPayTool arrives as a nested JSON string
        String strLastPayTool = JsonUtils.getString(json, "lastPayTool");
        // Parses lastPayTool only when it is non-empty and is not the literal text "null", which a
        // JSON null can turn into when read as a string. When skipped, lastPayToolType and
        // lastPayToolCardNo keep their earlier values.
        if (!TextUtils.isEmpty(strLastPayTool) && !strLastPayTool.equals("null")) {
            // Text that is not valid JSON makes this constructor throw JSONException, which leaves
            // fromJson after all the other fields have been set; the exception is declared, so
            // callers must handle it.
            JSONObject jsonLastPayTool = new JSONObject(strLastPayTool);
            this.setLastPayToolType(JsonUtils.getString(jsonLastPayTool, "payToolType"));
            this.setLastPayToolCardNo(JsonUtils.getString(jsonLastPayTool, "payToolCardNo"));
        }
    }

    /**
     * @return the supportFftCard
     */
    public String getSupportFftCard()
    {
        return supportFftCard;
    }

    /**
     * @param bankCardList the bankCardList to set
     */
    public void setBankCardList(ArrayList<BankCard> bankCardList)
    {
        this.bankCardList = bankCardList;
    }

    /**
     * @param supportFftCard the supportFftCard to set
     */
    public void setSupportFftCard(String supportFftCard)
    {
        this.supportFftCard = supportFftCard;
    }

    /**
     * @return the supportBankCard
     */
    public String getSupportBankCard()
    {
        return supportBankCard;
    }

    /**
     * @param supportBankCard the supportBankCard to set
     */
    public void setSupportBankCard(String supportBankCard)
    {
        this.supportBankCard = supportBankCard;
    }

    /**
     * @return the ffb
     */
    public Ffb getFfb()
    {
        return ffb;
    }

    /**
     * @param supportBankCardType the supportBankCardType to set
     */
    public void setSupportBankCardType(String supportBankCardType)
    {
        this.supportBankCardType = supportBankCardType;
    }

    public PayTool newEmpty()
    {
        return new PayTool();
    }

    /**
     * @return the fftCardList
     */
    public ArrayList<FftCard> getFftCardList()
    {
        return fftCardList;
    }

    /**
     * @param lastPayToolType the lastPayToolType to set
     */
    public void setLastPayToolType(String lastPayToolType)
    {
        this.lastPayToolType = lastPayToolType;
    }

    @Override
    public ContentValues toContentValues()
    {
        return null;
    }

    @Override
    public ListItem newItem()
    {
        return newEmpty();
    }

    /**
     * @return the bankCardList
     */
    public ArrayList<BankCard> getBankCardList()
    {
        // Creates and keeps an empty list the first time none is set, so this getter never returns
        // null, unlike getFftCardList.
        if (null == bankCardList)
        {
            bankCardList = new ArrayList<BankCard>();
        }

        return bankCardList;
    }

    /**
     * @param lastPayToolCardNo the lastPayToolCardNo to set
     */
    public void setLastPayToolCardNo(String lastPayToolCardNo)
    {
        this.lastPayToolCardNo = lastPayToolCardNo;
    }

    /**
     * @return the supportBankCardType
     */
    public String getSupportBankCardType()
    {
        return supportBankCardType;
    }

    /**
     * @return the lastPayToolType
     */
    public String getLastPayToolType()
    {
        return lastPayToolType;
    }

    /**
     * @return the lastPayToolCardNo
     */
    public String getLastPayToolCardNo()
    {
        return lastPayToolCardNo;
    }

    public static final Parcelable.Creator<PayTool> CREATOR = new Parcelable.Creator<PayTool>() {
        public PayTool createFromParcel(Parcel in)
        {
            PayTool payTool = new PayTool();
            payTool.setSupportFfb(in.readString());
            payTool.setSupportFftCard(in.readString());
            payTool.setSupportBankCard(in.readString());
            // readParcelable and readArrayList are given the class loader of the stored types so
            // the app's classes can be found when the objects are rebuilt; the system default
            // loader may not see them.
            payTool.setFfb((Ffb) in.readParcelable(Ffb.class.getClassLoader()));
            payTool.setFftCardList(in.readArrayList(FftCard.class.getClassLoader()));
            payTool.setBankCardList(in.readArrayList(BankCard.class.getClassLoader()));
            payTool.setSupportBankCardType(in.readString());
            payTool.setLastPayToolType(in.readString());
            payTool.setLastPayToolCardNo(in.readString());
            return payTool;
        }

        public PayTool[] newArray(int size)
        {
            return null;
        }
    };

    @Override
    public String toString()
    {
        return "PayTool [supportFFB=" + supportFfb + ", isFftCardSupport="
                + supportFftCard + ", supportBankCard=" + supportBankCard + ", ffb=" + ffb
                + ", fftVipCardList=" + fftCardList + ", bankCardList=" + bankCardList
                + ", supportBankCardType=" + supportBankCardType + ", lastPayToolType="
                + lastPayToolType + ", lastPatToolCardNo=" + lastPayToolCardNo +"]";
    }

}
