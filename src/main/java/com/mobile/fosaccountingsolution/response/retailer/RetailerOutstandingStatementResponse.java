/*
 * Gson model for one paged server reply that carries a list of statement rows. Gson fills the
 * private fields from the JSON keys named in each @SerializedName. Renaming a Java field is
 * therefore harmless, but changing an annotation string breaks the mapping. The envelope values
 * (paging, error and timing) sit on the outer class, and each row is a DataItem inside the Data
 * list. There are no setters, and both classes implement Serializable, so a parsed reply can be
 * written out whole.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetailerOutstandingStatementResponse implements  Serializable{

    /**
     * Paging values arrive and are kept as strings, so callers must parse them; for example,
     * Integer.parseInt on "1" yields 1. A key absent from the JSON leaves the field null, and
     * parsing that null would throw.
     */
    @SerializedName("CurrentPageNo")
    private String currentPageNo;

    /**
     * Null when the JSON has no Data key, while an empty JSON array gives an empty list, so
     * callers need to handle both cases.
     */
    @SerializedName("Data")
    private List<DataItem> data;

    @SerializedName("EndReqTime")
    private String endReqTime;

    /**
     * Errors are reported only through these strings and nothing here checks them, so a reply
     * carrying an error code still parses normally.
     */
    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("ErrorMsg")
    private String errorMsg;

    @SerializedName("IsSeparate")
    private String isSeparate;

    @SerializedName("MaxPage")
    private String maxPage;

    @SerializedName("MinPage")
    private String minPage;

    @SerializedName("PageSize")
    private String pageSize;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("StartReqTime")
    private String startReqTime;

    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a JSON object becomes a map,
     * an array becomes a list, a number becomes a Double, and null stays null.
     */
    @SerializedName("SuccessFailDTOs")
    private Object successFailDTOs;

    @SerializedName("TotalRecord")
    private String totalRecord;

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

    /**
     * Returns the field itself, so any change a caller makes to the list is seen by every other
     * holder of this response.
     */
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
     * One statement row. As a non-static inner class, each instance keeps a reference to an
     * enclosing response, so Java serialization of a row also writes that response; this works
     * because the outer class is Serializable too.
     */
    public class DataItem implements Serializable {

        /**
         * Ids are primitive ints, so a key missing from the JSON leaves 0 rather than null, and a
         * zero id cannot be told apart from an absent one.
         */
        @SerializedName("AdminId")
        private int adminId;

        @SerializedName("AdminName")
        private String adminName;

        @SerializedName("AdminRetailerOrderId")
        private int adminRetailerOrderId;

        @SerializedName("AdminRetailerOrderListId")
        private int adminRetailerOrderListId;

        @SerializedName("AdminRetailerOutStandingOrderId")
        private int adminRetailerOutStandingOrderId;

        @SerializedName("AdminRetailerOutStandingOrderListId")
        private int adminRetailerOutStandingOrderListId;

        @SerializedName("BankId")
        private int bankId;

        @SerializedName("BankName")
        private String bankName;

        /**
         * Closing and Opening are strings while Total is an int, so combining them requires
         * parsing first.
         */
        @SerializedName("Closing")
        private String closing;

        @SerializedName("CrDrType")
        private String crDrType;

        @SerializedName("Date")
        private String date;

        @SerializedName("FosId")
        private int fosId;

        @SerializedName("FosName")
        private String fosName;

        @SerializedName("FosRetailerOrderId")
        private int fosRetailerOrderId;

        @SerializedName("FosRetailerOrderListId")
        private int fosRetailerOrderListId;

        @SerializedName("FosRetailerOutStandingOrderId")
        private int fosRetailerOutStandingOrderId;

        @SerializedName("FosRetailerOutStandingOrderListId")
        private int fosRetailerOutStandingOrderListId;

        @SerializedName("IP")
        private String iP;

        @SerializedName("Id")
        private int id;

        /**
         * Kept as a string, not a boolean; Boolean.parseBoolean on it gives true only for "true"
         * in any letter case.
         */
        @SerializedName("IsOpening")
        private String isOpening;

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("Opening")
        private String opening;

        @SerializedName("PaymentType")
        private String paymentType;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("RetailerId")
        private int retailerId;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("Source")
        private String source;

        /**
         * An int, so a JSON number with a fraction such as 12.5 makes Gson throw a parse error
         * instead of truncating the value.
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("Transfer")
        private String transfer;

        @SerializedName("TransferType")
        private String transferType;

        public String getBankName() {
            return bankName;
        }

        public String getFosName() {
            return fosName;
        }

        public String getClosing() {
            return closing;
        }

        public int getFosRetailerOutStandingOrderId() {
            return fosRetailerOutStandingOrderId;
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

        public int getAdminRetailerOutStandingOrderId() {
            return adminRetailerOutStandingOrderId;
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

        public String getPaymentType() {
            return paymentType;
        }

        public int getFosRetailerOutStandingOrderListId() {
            return fosRetailerOutStandingOrderListId;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getRetailerName() {
            return retailerName;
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

        public String getTransferType() {
            return transferType;
        }

        public int getAdminRetailerOrderId() {
            return adminRetailerOrderId;
        }

        public String getDate() {
            return date;
        }

        public int getAdminRetailerOutStandingOrderListId() {
            return adminRetailerOutStandingOrderListId;
        }

        public int getFosRetailerOrderId() {
            return fosRetailerOrderId;
        }

        public String getIsOpening() {
            return isOpening;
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

        public int getBankId() {
            return bankId;
        }
    }
}
