/*
 * Models a paged statement reply whose DataItem rows each describe one retailer item line. A row
 * carries a CrDrType code, opening and closing values, transfer amounts, discount data, and order
 * ids on both the Fos and Admin sides. Gson fills the envelope and the rows from the JSON keys
 * given in @SerializedName, and with getters only, everything is read-only after parsing. There is
 * no SuccessFailDTOs field, so Gson skips that key if a reply carries it. Unlike
 * RetailerItemListResponse, neither this class nor DataItem implements Serializable.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailerItemListStatementItem {

    @SerializedName("MinPage")
    private String minPage;

    @SerializedName("PageSize")
    private String pageSize;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Rows appear in the order the JSON array lists them. The field is null when Data is absent
     * and an empty list when the array is [].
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

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsSeparate() {
        return isSeparate;
    }

    /**
     * A non-static inner class whose amounts come in mixed types. Total is an int, while Opening,
     * Closing, Transfer and TotalTransfer are strings that callers must parse.
     */
    public class DataItem{

        @SerializedName("Transfer")
        private String transfer;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("Date")
        private String date;

        @SerializedName("IP")
        private String iP;

        @SerializedName("Id")
        private int id;

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("RetailerId")
        private int retailerId;

        /**
         * Each of the four order-id fields reads 0 when its key is absent or null, since an int
         * cannot hold null. So 0 cannot be told apart from a missing id.
         */
        @SerializedName("FosRetailerOrderListId")
        private int fosRetailerOrderListId;

        @SerializedName("AdminId")
        private int adminId;

        @SerializedName("CrDrType")
        private String crDrType;

        /**
         * Discount and DiscountAmount are Object, so Gson yields a Double for a JSON number (10
         * gives 10.0), a String for quoted text, and null when the key is missing. Callers must
         * check with instanceof before casting.
         */
        @SerializedName("Discount")
        private Object discount;

        @SerializedName("FosRetailerOrderId")
        private int fosRetailerOrderId;

        @SerializedName("FosId")
        private int fosId;

        /**
         * Opening and Closing are strings, so a JSON number 250 is stored as "250". Any arithmetic
         * needs a parse that also handles null.
         */
        @SerializedName("Opening")
        private String opening;

        @SerializedName("Closing")
        private String closing;

        @SerializedName("TransferType")
        private String transferType;

        @SerializedName("Source")
        private String source;

        @SerializedName("DiscountType")
        private String discountType;

        /**
         * IsOpening is a string, so a JSON true arrives as "true" and must be compared as text,
         * not as a boolean.
         */
        @SerializedName("IsOpening")
        private String isOpening;

        @SerializedName("AdminRetailerOrderListId")
        private int adminRetailerOrderListId;

        /**
         * Because Total is an int, a fractional JSON value such as 99.5 fails the whole parse
         * rather than being rounded.
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("AdminRetailerOrderId")
        private int adminRetailerOrderId;

        @SerializedName("TotalTransfer")
        private String totalTransfer;

        @SerializedName("FosName")
        private String fosName;

        @SerializedName("AdminName")
        private String adminName;

        @SerializedName("DiscountAmount")
        private Object discountAmount;

        public String getFosName() {
            return fosName;
        }

        public Object getDiscount() {
            return discount;
        }

        public String getClosing() {
            return closing;
        }

        public int getItemId() {
            return itemId;
        }

        public int getFosRetailerOrderListId() {
            return fosRetailerOrderListId;
        }

        public String getSource() {
            return source;
        }

        public int getAdminRetailerOrderListId() {
            return adminRetailerOrderListId;
        }

        public String getRemark() {
            return remark;
        }

        public int getRetailerId() {
            return retailerId;
        }

        public String getOpening() {
            return opening;
        }

        public String getItemName() {
            return itemName;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public String getTotalTransfer() {
            return totalTransfer;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getIP() {
            return iP;
        }

        public int getFosId() {
            return fosId;
        }

        public int getAdminRetailerOrderId() {
            return adminRetailerOrderId;
        }

        public String getTransferType() {
            return transferType;
        }

        public String getDate() {
            return date;
        }

        public Object getDiscountAmount() {
            return discountAmount;
        }

        public int getFosRetailerOrderId() {
            return fosRetailerOrderId;
        }

        public String getIsOpening() {
            return isOpening;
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

        public String getCrDrType() {
            return crDrType;
        }

        public int getId() {
            return id;
        }
    }
}
