/*
 * Holds one page of a JSON reply about outstanding orders, each row holding retailer, admin,
 * approval and status details. Gson reads the fields from the JSON keys named in @SerializedName,
 * and the rest of the program reads them through getters, since nothing here sets them. The reply
 * and its rows implement Serializable, so a parsed page can be written with Java serialization as
 * one object.
 */
package com.mobile.fosaccountingsolution.response.admintoretaileroutstanding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdminToRetailerOutstandingResponse implements Serializable {

    @SerializedName("IsSeparate")
    private String isSeparate;

    /**
     * StartReqTime and EndReqTime are kept as the text the server sent; no date parsing or time
     * zone handling happens here.
     */
    @SerializedName("StartReqTime")
    private String startReqTime;

    @SerializedName("CurrentPageNo")
    private String currentPageNo;

    /**
     * The page bounds and counts are strings, so a TotalRecord of "45" with PageSize "10" gives 5
     * pages only once the caller parses both and rounds up.
     */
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
     * Data is null when the key is absent.
     */
    @SerializedName("Data")
    private List<DataItem> data;

    /**
     * As an Object its runtime type follows the JSON, so callers test it with instanceof before
     * casting.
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
     * One outstanding order row. Missing int keys give 0 and missing text keys give null, so check
     * both before display.
     */
    public class DataItem implements Serializable {

        @SerializedName("AdminId")
        private int adminId;

        /**
         * AdminApprovalBy holds the approving admin's numeric id, and its readable form is in
         * AdminApprovalByName.
         */
        @SerializedName("AdminApprovalBy")
        private int adminApprovalBy;

        @SerializedName("Date")
        private String date;

        /**
         * RetailerId is text in these rows, so Gson also accepts a JSON number here and stores its
         * digits, turning 42 into "42".
         */
        @SerializedName("RetailerId")
        private String retailerId;

        @SerializedName("SubApproval")
        private String subApproval;

        /**
         * Total is an int, so a fractional value such as 5.5 makes Gson reject the reply rather
         * than round it.
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("Source")
        private String source;

        @SerializedName("OrderBy")
        private String orderBy;

        @SerializedName("OrderName")
        private String orderName;

        @SerializedName("OrderStatus")
        private String orderStatus;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("Id")
        private int id;

        @SerializedName("AdminName")
        private String adminName;

        /**
         * The JSON key IP is bound to the field iP, which is read through getIP.
         */
        @SerializedName("IP")
        private String iP;

        @SerializedName("RetailerName")
        private String retailerName;

        @SerializedName("AdminApprovalByName")
        private String adminApprovalByName;

        /**
         * AdminApproval, SubApproval and OrderStatus are independent strings, and their allowed
         * values are not checked here.
         */
        @SerializedName("AdminApproval")
        private String adminApproval;

        public String getOrderBy() {
            return orderBy;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getAdminApproval() {
            return adminApproval;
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

        public String getSubApproval() {
            return subApproval;
        }

        public String getDate() {
            return date;
        }

        public String getSource() {
            return source;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdminApprovalByName() {
            return adminApprovalByName;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public int getAdminApprovalBy() {
            return adminApprovalBy;
        }

        public int getTotal() {
            return total;
        }

        public int getId() {
            return id;
        }
    }
}
