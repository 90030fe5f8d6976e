/*
 * Holds one parsed server reply for the order screen, filled by Gson, which matches each JSON key
 * named in a @SerializedName annotation to the field below it and leaves a field null when its key
 * is absent. The reply carries paging and timing strings, an error code and message, and many
 * lists. Lists typed with classes of this package give typed elements, while List<Object> lists
 * hold whatever Gson builds for raw JSON. There are no setters, so values come only from
 * deserialization and are read through the getters.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddOrderResponse {

    /**
     * Paging values arrive as strings: a JSON number such as 3 is read into the String field as
     * "3", so callers must parse them and handle null when the key is missing.
     */
    @SerializedName("MinPage")
    private String minPage;

    /**
     * Elements of this and every other List<Object> field are untyped: Gson turns a JSON object
     * into a map of its keys and a number into a Double, so reading them needs casts and key
     * lookups.
     */
    @SerializedName("Bank")
    private List<Object> bank;

    @SerializedName("PageSize")
    private String pageSize;

    /**
     * Each FosItem gives its Quantity value through getOutStanding; it has no getQuantity method.
     */
    @SerializedName("FosItem")
    private List<FosItem> fosItem;

    @SerializedName("FosActive")
    private List<FosActive> fosActive;

    @SerializedName("ItemGroupDeactive")
    private List<Object> itemGroupDeactive;

    @SerializedName("ForWhichUserType")
    private List<Object> forWhichUserType;

    @SerializedName("Created")
    private List<Object> created;

    @SerializedName("CurrentPageNo")
    private String currentPageNo;

    /**
     * Item and ItemActive both deserialize into ItemActive elements, so one element type serves
     * two separate JSON arrays.
     */
    @SerializedName("Item")
    private List<ItemActive> item;

    /**
     * FosRetailerAllocate and FosRetailer share FosRetailer elements, which carry only UserName
     * and Id.
     */
    @SerializedName("FosRetailerAllocate")
    private List<FosRetailer> fosRetailerAllocate;

    @SerializedName("RetailerItem")
    private List<RetailerItem> retailerItem;

    @SerializedName("TotalRecord")
    private String totalRecord;

    @SerializedName("ItemGroupActive")
    private List<Object> itemGroupActive;

    @SerializedName("PaymentType")
    private List<PaymentType> paymentType;

    @SerializedName("ResendSmsType")
    private List<Object> resendSmsType;

    @SerializedName("ItemDeactive")
    private List<Object> itemDeactive;

    @SerializedName("Retailer")
    private List<Object> retailer;

    @SerializedName("FosDeactive")
    private List<Object> fosDeactive;

    @SerializedName("RetailerDashboard")
    private List<Object> retailerDashboard;

    @SerializedName("RetailerActive")
    private List<RetailerActive> retailerActive;

    /**
     * ResponseMsg, ErrorMsg and ErrorCode are plain server strings; nothing here checks them, so
     * deciding success or failure is up to the reader.
     */
    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ErrorMsg")
    private String errorMsg;

    @SerializedName("Fos")
    private List<Object> fos;

    @SerializedName("StartReqTime")
    private String startReqTime;

    /**
     * BankActive and BankDeactive both use BankActive elements, so the two lists can only be told
     * apart by the getter that returns them.
     */
    @SerializedName("BankActive")
    private List<BankActive> bankActive;

    @SerializedName("BankBalance")
    private List<Object> bankBalance;

    @SerializedName("FosOutStanding")
    private List<Object> fosOutStanding;

    @SerializedName("BankDeactive")
    private List<BankActive> bankDeactive;

    @SerializedName("SmsType")
    private List<Object> smsType;

    @SerializedName("EndReqTime")
    private String endReqTime;

    @SerializedName("ItemGroup")
    private List<Object> itemGroup;

    /**
     * RetailerOutstanding keeps OutStanding as Object, so its amount needs a type check before
     * use.
     */
    @SerializedName("RetailerOutStanding")
    private List<RetailerOutstanding> retailerOutStanding;

    @SerializedName("CreatedDeactive")
    private List<Object> createdDeactive;

    @SerializedName("FosRetailer")
    private List<FosRetailer> fosRetailer;

    @SerializedName("MaxPage")
    private String maxPage;

    @SerializedName("RetailerDeactive")
    private List<Object> retailerDeactive;

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("ItemActive")
    private List<ItemActive> itemActive;

    @SerializedName("FosDashboard")
    private List<Object> fosDashboard;

    @SerializedName("CreatedActive")
    private List<Object> createdActive;
    @SerializedName("IsSeparate")
    private String isSeparate;

    /**
     * Returns the raw string. For example, "MinPage":1 yields "1", while Integer.parseInt on a
     * null return throws NumberFormatException.
     */
    public String getMinPage() {
        return minPage;
    }

    public List<Object> getBank() {
        return bank;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it are seen by every later
     * caller of this getter.
     */
    public List<FosItem> getFosItem() {
        return fosItem;
    }

    public List<FosActive> getFosActive() {
        return fosActive;
    }

    public List<Object> getItemGroupDeactive() {
        return itemGroupDeactive;
    }

    public List<Object> getForWhichUserType() {
        return forWhichUserType;
    }

    public List<Object> getCreated() {
        return created;
    }

    public String getCurrentPageNo() {
        return currentPageNo;
    }

    public List<ItemActive> getItem() {
        return item;
    }

    public List<FosRetailer> getFosRetailerAllocate() {
        return fosRetailerAllocate;
    }

    public List<RetailerItem> getRetailerItem() {
        return retailerItem;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public List<Object> getItemGroupActive() {
        return itemGroupActive;
    }

    public List<PaymentType> getPaymentType() {
        return paymentType;
    }

    public List<Object> getResendSmsType() {
        return resendSmsType;
    }

    public List<Object> getItemDeactive() {
        return itemDeactive;
    }

    public List<Object> getRetailer() {
        return retailer;
    }

    public List<Object> getFosDeactive() {
        return fosDeactive;
    }

    public List<Object> getRetailerDashboard() {
        return retailerDashboard;
    }

    public List<RetailerActive> getRetailerActive() {
        return retailerActive;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Object> getFos() {
        return fos;
    }

    public String getStartReqTime() {
        return startReqTime;
    }

    public List<BankActive> getBankActive() {
        return bankActive;
    }

    public List<Object> getBankBalance() {
        return bankBalance;
    }

    public List<Object> getFosOutStanding() {
        return fosOutStanding;
    }

    public List<BankActive> getBankDeactive() {
        return bankDeactive;
    }

    public List<Object> getSmsType() {
        return smsType;
    }

    public String getEndReqTime() {
        return endReqTime;
    }

    public List<Object> getItemGroup() {
        return itemGroup;
    }

    public List<RetailerOutstanding> getRetailerOutStanding() {
        return retailerOutStanding;
    }

    public List<Object> getCreatedDeactive() {
        return createdDeactive;
    }

    public List<FosRetailer> getFosRetailer() {
        return fosRetailer;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public List<Object> getRetailerDeactive() {
        return retailerDeactive;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<ItemActive> getItemActive() {
        return itemActive;
    }

    public String getIsSeparate() {
        return isSeparate;
    }

    public List<Object> getFosDashboard() {
        return fosDashboard;
    }

    public List<Object> getCreatedActive() {
        return createdActive;
    }
}
