/*
 * Holds the reply to a profile request, decoded by Gson into an outer envelope and a list of
 * DataItem records under the Data key. The envelope fields carry request times, paging values and
 * error text, all as strings. Each DataItem holds one profile's contact, company, tax, network and
 * messaging details, read through getters only.
 */
package com.mobile.fosaccountingsolution.response.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyProfileResponse{

	@SerializedName("EndReqTime")
	private String endReqTime;

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("MaxPage")
	private String maxPage;

	@SerializedName("TotalRecord")
	private String totalRecord;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Data is null when the reply has no Data key and empty when the key holds an empty array, so
	 * callers should handle both cases before indexing the first element.
	 */
	@SerializedName("Data")
	private List<DataItem> data;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

	@SerializedName("StartReqTime")
	private String startReqTime;

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	public String getEndReqTime(){
		return endReqTime;
	}

	public String getMinPage(){
		return minPage;
	}

	public String getPageSize(){
		return pageSize;
	}

	public String getMaxPage(){
		return maxPage;
	}

	public String getTotalRecord(){
		return totalRecord;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public String getErrorMsg(){
		return errorMsg;
	}

	public List<DataItem> getData(){
		return data;
	}

	public String getErrorCode(){
		return errorCode;
	}

	public String getIsSeparate(){
		return isSeparate;
	}

	public String getStartReqTime(){
		return startReqTime;
	}

	public String getCurrentPageNo(){
		return currentPageNo;
	}

	/**
	 * DataItem is a non-static inner class, so every instance keeps a reference to the
	 * MyProfileResponse it belongs to; Gson sets its fields from the keys on each element of the
	 * Data array.
	 */
	public class DataItem{

		@SerializedName("Active")
		private String active;

		@SerializedName("GST")
		private String gST;

		@SerializedName("Date")
		private String date;

		@SerializedName("Address")
		private String address;

		@SerializedName("TelegramUserName")
		private String telegramUserName;

		@SerializedName("FosName")
		private String fosName;

		/**
		 * This getter sits among the field declarations. Gson matches by key name, not by
		 * position, so member order has no effect on parsing.
		 */
		public String getFosName() {
			return fosName;
		}

		/**
		 * GuiIp and AllowIp are kept as raw strings; no parsing or format check happens here.
		 */
		@SerializedName("GuiIp")
		private String guiIp;

		@SerializedName("AllowIp")
		private String allowIp;

		@SerializedName("MobileNumber")
		private String mobileNumber;

		@SerializedName("WebLoginUserName")
		private String webLoginUserName;

		@SerializedName("CompanyName")
		private String companyName;

		@SerializedName("StateName")
		private String stateName;

		@SerializedName("UserName")
		private String userName;

		@SerializedName("Fcm")
		private String fcm;

		@SerializedName("TelegramId")
		private String telegramId;

		@SerializedName("Email")
		private String email;

		public String getEmail() {
			return email;
		}

		public String getUserName() {
			return userName;
		}


		public String getAddress(){
			return address;
		}

		public String getStateName(){
			return stateName;
		}

		public String getGST(){
			return gST;
		}

		public String getDate(){
			return date;
		}

		public String getCompanyName(){
			return companyName;
		}

		public String getFcm(){
			return fcm;
		}

		public String getActive(){
			return active;
		}

		public String getMobileNumber(){
			return mobileNumber;
		}

		public String getAllowIp(){
			return allowIp;
		}

		public String getTelegramId(){
			return telegramId;
		}

		public String getTelegramUserName() {
			return telegramUserName;
		}

		public String getWebLoginUserName() {
			return webLoginUserName;
		}

		public String getGuiIp(){
			return guiIp;
		}
	}
}
