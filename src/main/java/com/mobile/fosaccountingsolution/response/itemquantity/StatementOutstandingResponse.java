/*
 * Holds one parsed reply of statement rows: status and error text, paging values, timing strings
 * and a list of rows. Each row mixes order ids, retailer and admin references, opening and closing
 * values, transfers and discounts. Gson fills each private field from the JSON key in its
 * @SerializedName. The class exposes only getters, so callers read a reply but do not build one.
 * Both the reply and its row class are Serializable, so the whole parsed graph can move through
 * Java serialization.
 */
package com.mobile.fosaccountingsolution.response.itemquantity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatementOutstandingResponse  implements Serializable {

    /**
     * Paging values are stored as text even when the JSON sends numbers, so a JSON 10 becomes
     * "10". Parse them before any numeric comparison or loop bound.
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
     * Null when the key is absent. The getter returns this list itself, not a copy.
     */
    @SerializedName("Data")
    private List<DataItem> data;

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

    @SerializedName("StartReqTime")
    private String startReqTime;

    public String getEndReqTime() {
        return endReqTime;
    }

    public String getMinPage() {
        return minPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotalRecord() {
        return totalRecord;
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

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsSeparate() {
        return isSeparate;
    }

    public String getStartReqTime() {
        return startReqTime;
    }

    public String getCurrentPageNo() {
        return currentPageNo;
    }

    /**
     * Non-static inner class, so each row holds a hidden reference to an enclosing reply, and Java
     * serialization writes that reference with the row.
     */
    public class DataItem implements Serializable{

        @SerializedName("Source")
        private String source;

        /**
         * Every int id here reads as 0 when its key is missing or null, which cannot be told apart
         * from a real id of 0.
         */
        @SerializedName("FosRetailerOrderListId")
        private int fosRetailerOrderListId;

        @SerializedName("AdminId")
        private int adminId;

        /**
         * Total is an int while Opening, Closing and Transfer are text. A missing Total becomes 0,
         * whereas a missing text field stays null. A JSON 150.75 makes Total fail to parse, while
         * the same value for Opening is kept as "150.75".
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("DiscountType")
        private String discountType;

        @SerializedName("TransferType")
        private String transferType;

        /**
         * TotalTransfer, Discount and DiscountAmount are Object, so their runtime type follows the
         * JSON. A JSON 20 comes back as Double 20.0 and a JSON string as String, so check with
         * instanceof before casting.
         */
        @SerializedName("TotalTransfer")
        private Object totalTransfer;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("Discount")
        private Object discount;

        @SerializedName("FosName")
        private String fosName;

        @SerializedName("Date")
        private String date;

        @SerializedName("CrDrType")
        private String crDrType;

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("IP")
        private String iP;

        @SerializedName("FosId")
        private int fosId;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("Id")
        private int id;

        @SerializedName("DiscountAmount")
        private Object discountAmount;

        @SerializedName("AdminName")
        private String adminName;

        @SerializedName("Opening")
        private String opening;

        @SerializedName("RetailerId")
        private int retailerId;

        @SerializedName("Transfer")
        private String transfer;

        @SerializedName("FosRetailerOrderId")
        private int fosRetailerOrderId;

        @SerializedName("AdminFosOrderId")
        private int adminFosOrderId;

        @SerializedName("AdminFosOrderListId")
        private int adminFosOrderListId;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("Closing")
        private String closing;

        /**
         * A String rather than a boolean: Gson keeps a JSON true as the text "true". Use
         * Boolean.parseBoolean or a text compare before branching on it.
         */
        @SerializedName("IsOpening")
        private String isOpening;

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

        public String getRemark() {
            return remark;
        }

        public int getRetailerId() {
            return retailerId;
        }

        public int getAdminFosOrderListId() {
            return adminFosOrderListId;
        }

        public String getOpening() {
            return opening;
        }

        public String getItemName() {
            return itemName;
        }

        public int getAdminFosOrderId() {
            return adminFosOrderId;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public Object getTotalTransfer() {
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
