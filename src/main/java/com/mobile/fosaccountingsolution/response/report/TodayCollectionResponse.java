/*
 * Models the JSON reply for a today-collection report as Gson targets: an envelope with paging
 * counters, status and error text and timestamps, and a Data list of DataItem rows that may nest
 * further rows of the same type. Gson fills the private fields by their @SerializedName keys. The
 * envelope has getters only, and DataItem offers setters just for mobile number and name, so every
 * other value comes from parsing. Row fields mix types: Total and RetailerId are ints, ItemSum is
 * untyped, and the amount fields are strings.
 */
package com.mobile.fosaccountingsolution.response.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayCollectionResponse {

    @SerializedName("MinPage")
    private String minPage;

    @SerializedName("PageSize")
    private String pageSize;

    @SerializedName("AutoApprove")
    private String autoApprove;

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ErrorMsg")
    private String errorMsg;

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

    public String getAutoApprove() {
        return autoApprove;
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

    public static class DataItem {

        /**
         * Primitive int: an absent or null Total leaves 0, while a fractional number such as 12.5
         * makes Gson throw during parsing because it does not fit an int.
         */
        @SerializedName("Total")
        private int total;

        @SerializedName("MobileNumber")
        private String mobileNumber;

        @SerializedName("Email")
        private String email;

        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a number becomes a
         * Double (5 comes back as 5.0), a string a String, an object a map, an array a list, and
         * null stays null. Callers must check the type before use.
         */
        @SerializedName("ItemSum")
        private Object itemSum;

        @SerializedName("Address")
        private String address;

        @SerializedName("StateName")
        private String stateName;

        @SerializedName("GST")
        private String gST;

        @SerializedName("Name")
        private String name;

        @SerializedName("GroupName")
        private String groupName;

        @SerializedName("CompanyName")
        private String companyName;

        /**
         * RetailerId is an int, so a missing key reads back as 0 from getRetailerId.
         */
        @SerializedName("RetailerId")
        private int retailerId;

        /**
         * OutStandingsum and TodayCollection are text amounts; parse them before arithmetic, and
         * expect null when the key is absent.
         */
        @SerializedName("OutStandingsum")
        private String outStandingsum;

        @SerializedName("Msg")
        private String msg;

        @SerializedName("TelegramUserName")
        private String telegramUserName;

        /**
         * Nested rows of the same class; null when absent, so guard each level while walking the
         * tree.
         */
        @SerializedName("Data")
        private List<DataItem> data;

        @SerializedName("TodayCollection")
        private String todayCollection;

        @SerializedName("ObjectName")
        private String objectName;

        @SerializedName("Active")
        private String active;

        @SerializedName("AllowIp")
        private String allowIp;

        @SerializedName("GuiIp")
        private String guiIp;

        @SerializedName("TelegramId")
        private String telegramId;

        @SerializedName("WebLoginUserName")
        private String webLoginUserName;

        public String getGroupName() {
            return groupName;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataItem> getData() {
            return data;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Returns whatever runtime type Gson chose, so cast only after an instanceof check.
         */
        public Object getItemSum() {
            return itemSum;
        }

        public String getAddress() {
            return address;
        }

        public String getStateName() {
            return stateName;
        }

        public String getGST() {
            return gST;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getRetailerId() {
            return retailerId;
        }

        public String getActive() {
            return active;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAllowIp() {
            return allowIp;
        }

        public int getTotal() {
            return total;
        }

        public String getTelegramId() {
            return telegramId;
        }

        public String getOutStandingsum() {
            return outStandingsum;
        }

        public String getTodayCollection() {
            return todayCollection;
        }

        public String getTelegramUserName() {
            return telegramUserName;
        }

        public String getWebLoginUserName() {
            return webLoginUserName;
        }

        public String getGuiIp() {
            return guiIp;
        }

        /**
         * Only mobile number and name can be changed after parsing; each of these setters just
         * replaces the field value.
         */
        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
