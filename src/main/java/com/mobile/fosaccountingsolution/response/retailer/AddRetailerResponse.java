/*
 * Holds the reply to a retailer add request as Gson maps it from JSON, with each field's
 * @SerializedName giving the JSON key. The class exposes getters only, so an instance is filled
 * once by deserialization and then read. Per-record outcomes arrive in the SuccessFailDTOs list of
 * nested items, while Data is left untyped and paging and timing values are kept as strings.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddRetailerResponse {

    /**
     * Numeric-looking values such as MinPage are held as String. Gson reads a JSON number into a
     * String field as its text, so 10 becomes "10", and callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("MinPage")
    private String minPage;

    @SerializedName("PageSize")
    private String pageSize;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON. A number becomes a Double (5
     * gives 5.0), a string a String, an object a map and an array a list, so callers must check
     * the type before casting.
     */
    @SerializedName("Data")
    private Object data;

    @SerializedName("StartReqTime")
    private String startReqTime;

    @SerializedName("CurrentPageNo")
    private String currentPageNo;

    @SerializedName("EndReqTime")
    private String endReqTime;

    @SerializedName("MaxPage")
    private String maxPage;

    @SerializedName("TotalRecord")
    private String totalRecord;

    /**
     * One entry per record reported back. The field stays null when the key is absent, so callers
     * check it before iterating.
     */
    @SerializedName("SuccessFailDTOs")
    private List<SuccessFailDTOsItem> successFailDTOs;

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("IsSeparate")
    private String isSeparate;

    public String getMinPage() {
        return minPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getData() {
        return data;
    }

    public String getStartReqTime() {
        return startReqTime;
    }

    public String getCurrentPageNo() {
        return currentPageNo;
    }

    public String getEndReqTime() {
        return endReqTime;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public List<SuccessFailDTOsItem> getSuccessFailDTOs() {
        return successFailDTOs;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsSeparate() {
        return isSeparate;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AddRetailerResponse. All
     * of its values, including the ids, are strings.
     */
    public class SuccessFailDTOsItem implements Serializable {

        @SerializedName("Msg")
        private String msg;

        @SerializedName("RetailerId")
        private String retailerId;

        @SerializedName("FosName")
        private String fosName;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("Value")
        private String value;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("Id")
        private String id;

        @SerializedName("FosId")
        private String fosId;

        @SerializedName("ItemId")
        private String itemId;

        public String getMsg() {
            return msg;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public String getFosName() {
            return fosName;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public String getValue() {
            return value;
        }

        public String getItemName() {
            return itemName;
        }

        public String getId() {
            return id;
        }

        public String getFosId() {
            return fosId;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
