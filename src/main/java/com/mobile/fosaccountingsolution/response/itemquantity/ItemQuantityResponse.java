/*
 * Holds one parsed reply carrying status and error text, paging values, timing strings and a list
 * of per-item quantity rows. Gson fills the private fields by reflection, matching each JSON key
 * named in @SerializedName. There are no setters or constructors, so callers only read the fields
 * through getters. The reply and its nested row class are both Serializable, so a parsed reply can
 * be passed on as one object graph through Java serialization.
 */
package com.mobile.fosaccountingsolution.response.itemquantity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemQuantityResponse implements Serializable {

    /**
     * Paging values are kept as String whatever JSON type arrives, because Gson turns a JSON
     * number into its literal text. Parse them before comparing, since "10" sorts before "9" as
     * text.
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
     * Stays null when the key is absent rather than becoming an empty list. getData returns this
     * same list, so a caller's edits change the reply itself.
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
     * Typed as Object, so Gson picks the runtime type from the JSON: a number becomes Double, an
     * object a map, an array a list, and null stays null.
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

    /**
     * As a non-static inner class, each row has a hidden reference to an enclosing reply, and Java
     * serialization writes that reference together with the row.
     */
    public class DataItem implements Serializable{

        @SerializedName("Active")
        private String active;

        @SerializedName("CreatedName")
        private String createdName;

        @SerializedName("FosName")
        private String fosName;

        /**
         * The int fields become 0 when the key is missing or null. A fractional or out-of-range
         * JSON number makes parsing fail instead of being truncated.
         */
        @SerializedName("CreatedBy")
        private int createdBy;

        @SerializedName("IP")
        private String iP;

        /**
         * Kept as text, so a JSON 12.50 arrives as "12.50" and must be parsed before any
         * arithmetic.
         */
        @SerializedName("Quantity")
        private String quantity;

        @SerializedName("FosId")
        private int fosId;

        @SerializedName("ModifiedName")
        private String modifiedName;

        @SerializedName("ModifiedBy")
        private int modifiedBy;

        @SerializedName("ModifiedDate")
        private String modifiedDate;

        @SerializedName("ItemId")
        private int itemId;

        @SerializedName("Date")
        private String date;

        @SerializedName("Source")
        private String source;

        @SerializedName("ItemName")
        private String itemName;

        @SerializedName("Id")
        private int id;

        public String getCreatedName() {
            return createdName;
        }

        public String getFosName() {
            return fosName;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public String getIP() {
            return iP;
        }

        public String getQuantity() {
            return quantity;
        }

        public int getFosId() {
            return fosId;
        }

        public String getModifiedName() {
            return modifiedName;
        }

        public int getModifiedBy() {
            return modifiedBy;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public int getItemId() {
            return itemId;
        }

        public String getDate() {
            return date;
        }

        public String getSource() {
            return source;
        }

        public String getActive() {
            return active;
        }

        public String getItemName() {
            return itemName;
        }

        public int getId() {
            return id;
        }
    }
}
