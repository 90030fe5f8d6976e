/*
 * Holds one page of a JSON reply whose rows carry order payments with bank, payment type, transfer
 * and item details. Gson fills the fields from the @SerializedName keys, and callers read them
 * only through getters because no setter or constructor is declared. Neither the reply nor its
 * rows implement Serializable, so this object can't go through Java serialization. A parsed
 * instance has to be kept in memory or mapped to another type.
 */
package com.mobile.fosaccountingsolution.response.admintoretaileroutstanding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminToRetailerOrderListResponse {

    @SerializedName("IsSeparate")
    private String isSeparate;

    @SerializedName("StartReqTime")
    private String startReqTime;

    /**
     * The paging values are strings as sent, so a caller computing the next page parses them:
     * CurrentPageNo "3" becomes 4 for the next request.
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
     * Null when the reply carries no Data key, so iterate only after a null check.
     */
    @SerializedName("Data")
    private List<DataItem> data;

    /**
     * Held as Object, so its Java type follows the JSON: a map, a list, a Double, a String, a
     * Boolean or null.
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
     * One payment row. Int fields default to 0 when their key is absent, and String fields default
     * to null.
     */
    public class DataItem {

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("Date")
        private String date;

        /**
         * BankName is display text and BankId its numeric id; when no bank is sent, BankId reads 0
         * and BankName null.
         */
        @SerializedName("BankName")
        private String bankName;

        @SerializedName("BankId")
        private int bankId;

        /**
         * RetailerId is an int here, so a quoted "17" or a bare 17 both read as 17.
         */
        @SerializedName("RetailerId")
        private int retailerId;

        @SerializedName("OrderId")
        private int orderId;

        @SerializedName("OrderName")
        private String orderName;

        /**
         * Total is an int, so a decimal amount such as 10.75 fails the parse of the whole reply,
         * not just this row.
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("Status")
        private String status;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("PaymentType")
        private String paymentType;

        @SerializedName("Id")
        private int id;

        /**
         * Transfer is a String, so a JSON number sent here is kept as its text, and callers parse
         * it before any sum.
         */
        @SerializedName("Transfer")
        private String transfer;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("ItemName")
        private String itemName;

        public String getBankName() {
            return bankName;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getRetailerName() {
            return retailerName;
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

        public String getRemark() {
            return remark;
        }

        public int getRetailerId() {
            return retailerId;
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

        public String getPaymentType() {
            return paymentType;
        }

        public int getId() {
            return id;
        }

        public int getBankId() {
            return bankId;
        }
    }
}
