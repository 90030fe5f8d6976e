/*
 * Models the paged reply that lists items linked to retailers, as Gson reads it from the JSON keys
 * named in each @SerializedName. The envelope carries paging, timing and error fields as strings,
 * and Data is a typed list of DataItem rows. Neither class has setters, so all state comes from
 * deserialization.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetailerItemListResponse implements Serializable {

    @SerializedName("MinPage")
    private String minPage;

    @SerializedName("PageSize")
    private String pageSize;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * getData returns this list itself, so changes a caller makes to it are seen by every later
     * reader of this response. It stays null if the reply lacks Data.
     */
    @SerializedName("Data")
    private List<DataItem> data;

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
     * Untyped here, unlike the list in AddRetailerResponse. Gson turns whatever JSON appears into
     * maps, lists, strings or Doubles.
     */
    @SerializedName("SuccessFailDTOs")
    private Object successFailDTOs;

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

    public List<DataItem> getData() {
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

    public Object getSuccessFailDTOs() {
        return successFailDTOs;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsSeparate() {
        return isSeparate;
    }

    public class DataItem implements Serializable {

        @SerializedName("Active")
        private String active;

        /**
         * Quantity is Object because its JSON type is not fixed here. A JSON 3 arrives as Double
         * 3.0, not as an Integer.
         */
        @SerializedName("Quantity")
        private Object quantity;

        /**
         * These primitive ints stay 0 when the key is missing or null. A fractional value such as
         * 12.5 makes Gson fail the parse instead of truncating it.
         */
        @SerializedName("Id")
        private int id;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("Total")
        private int total;

        @SerializedName("RetailerId")
        private int retailerId;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("Date")
        private String date;

        public int getRetailerId() {
            return retailerId;
        }

        public String getActive() {
            return active;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public int getTotal() {
            return total;
        }

        public String getItemName() {
            return itemName;
        }

        public Object getQuantity() {
            return quantity;
        }

        public int getId() {
            return id;
        }

        public int getItemId() {
            return itemId;
        }

        public String getDate() {
            return date;
        }
    }
}
