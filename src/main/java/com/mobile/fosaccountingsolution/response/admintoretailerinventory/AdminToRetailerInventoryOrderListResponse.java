/*
 * Holds one page of a JSON reply that Gson fills through the @SerializedName keys, with a list of
 * item rows carrying price, discount, transfer and status values. No constructor or setter exists,
 * so after parsing the object is read only through its getters. Paging and status values are kept
 * as the raw strings of the reply, and callers parse them when they need numbers.
 */
package com.mobile.fosaccountingsolution.response.admintoretailerinventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdminToRetailerInventoryOrderListResponse {


    /**
     * IsSeparate is kept as text and is never turned into a boolean here, so callers compare the
     * raw string.
     */
    @SerializedName("IsSeparate")
    private String isSeparate;

    @SerializedName("StartReqTime")
    private String startReqTime;

    /**
     * The paging values are strings, so a caller that steps through pages parses them itself:
     * CurrentPageNo "2" and MaxPage "5" leave pages 3, 4 and 5 still to fetch.
     */
    @SerializedName("CurrentPageNo")
    private String currentPageNo;

    @SerializedName("MinPage")
    private String minPage;

    @SerializedName("EndReqTime")
    private String endReqTime;

    @SerializedName("MaxPage")
    private String maxPage;

    @SerializedName("PageSize")
    private String pageSize;

    @SerializedName("TotalRecord")
    private String totalRecord;

    /**
     * When the reply has no Data key this stays null rather than an empty list, so check for null
     * before iterating.
     */
    @SerializedName("Data")
    private List<DataItem> data;

    /**
     * Declared as Object, so Gson builds whatever the JSON holds here: a map for an object, a list
     * for an array, a Double for a number, or null.
     */
    @SerializedName("SuccessFailDTOs")
    private Object successFailDTOs;

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ErrorMsg")
    private String errorMsg;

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

    /**
     * One row of Data. Its int fields stay 0 when their key is missing, so a 0 id cannot be told
     * apart from an absent one.
     */
    public class DataItem implements Serializable {

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("DiscountType")
        private String discountType;

        @SerializedName("TotalTransfer")
        private String totalTransfer;

        @SerializedName("Date")
        private String date;

        /**
         * RetailerId is an int in these rows, and callers holding it as text must convert it
         * before comparing.
         */
        @SerializedName("RetailerId")
        private int retailerId;

        /**
         * Price is a String, and Gson also accepts a JSON number here by keeping its text, so 250
         * arrives as "250".
         */
        @SerializedName("Price")
        private String price;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("OrderId")
        private int orderId;

        @SerializedName("OrderName")
        private String orderName;

        /**
         * Total is an int, so 12 or "12" reads as 12, but a fractional value such as 12.5 makes
         * parsing of the whole reply fail.
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("Status")
        private String status;

        /**
         * Discount and DiscountAmount are Object, so a JSON number arrives as a Double and callers
         * cast or convert it before doing arithmetic.
         */
        @SerializedName("DiscountAmount")
        private Object discountAmount;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("Id")
        private int id;

        @SerializedName("Discount")
        private Object discount;

        @SerializedName("Transfer")
        private String transfer;

        @SerializedName("RetailerName")
        private String retailerName;

        public String getStatus() {
            return status;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public Object getDiscount() {
            return discount;
        }

        public String getTotalTransfer() {
            return totalTransfer;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getDate() {
            return date;
        }

        public Object getDiscountAmount() {
            return discountAmount;
        }

        public String getRemark() {
            return remark;
        }

        public int getRetailerId() {
            return retailerId;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountType() {
            return discountType;
        }

        public int getTotal() {
            return total;
        }

        public String getTransfer() {
            return transfer;
        }

        public String getItemName() {
            return itemName;
        }

        public int getId() {
            return id;
        }
    }
}
