/*
 * Holds one parsed reply listing retailers for an item. It carries status and error text, an
 * approval flag, paging values, timing strings and a list of rows with contact details, item name,
 * item quantity and outstanding amount. Gson fills each private field from the JSON key in its
 * @SerializedName, and callers read the values only through getters. Neither class implements
 * Serializable, so this reply cannot go through Java serialization in its current form.
 */
package com.mobile.fosaccountingsolution.response.itemwiseretailer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemWiseRetailerResponse{

	/**
	 * Paging values stay as text even for JSON numbers, so parse them before comparing; "10" sorts
	 * before "9" as text.
	 */
	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	/**
	 * A String, so a JSON true is kept as "true" and a missing key leaves null. Parse it before
	 * using it as a flag.
	 */
	@SerializedName("AutoApprove")
	private String autoApprove;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Null when the key is absent. getData returns this list itself, so changes made by a caller
	 * show in the reply.
	 */
	@SerializedName("Data")
	private List<DataItem> data;

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	@SerializedName("EndReqTime")
	private String endReqTime;

	@SerializedName("StartReqTime")
	private String startReqTime;

	@SerializedName("MaxPage")
	private String maxPage;

	@SerializedName("TotalRecord")
	private String totalRecord;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

	public String getMinPage(){
		return minPage;
	}

	public String getPageSize(){
		return pageSize;
	}

	public String getAutoApprove(){
		return autoApprove;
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
	 * Static nested class, so a row has no hidden link to an enclosing reply. Gson can build rows
	 * on their own, and rows stay usable after the reply is dropped.
	 */
	public static class DataItem{

		@SerializedName("MobileNumber")
		private String mobileNumber;

		@SerializedName("Address")
		private String address;

		/**
		 * Quantity arrives as text, so a JSON 3 becomes "3" and must be parsed before adding.
		 */
		@SerializedName("ItemQuantity")
		private String ItemQuantity;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("TelegramUserName")
		private String telegramUserName;

		/**
		 * Each of the five contact numbers is a separate nullable field, so a missing key leaves
		 * that one null while the others may be set. Check each before use.
		 */
		@SerializedName("ContactNumber1")
		private String contactNumber1;

		@SerializedName("ContactNumber2")
		private String contactNumber2;

		@SerializedName("ContactNumber3")
		private String contactNumber3;

		@SerializedName("ContactNumber4")
		private String contactNumber4;

		@SerializedName("ContactNumber5")
		private String contactNumber5;

		@SerializedName("ContactAddress")
		private String contactAddress;

		@SerializedName("WhatsAppNumber")
		private String whatsAppNumber;

		@SerializedName("Email")
		private String email;

		/**
		 * Reads as 0 when the key is missing or null, the same as a real id of 0.
		 */
		@SerializedName("Id")
		private int id;

		@SerializedName("WebLoginUserName")
		private String webLoginUserName;

		/**
		 * Kept as text, so a JSON -250.5 arrives as "-250.5". Parse it before any arithmetic or
		 * sign check.
		 */
		@SerializedName("OutStanding")
		private String outStanding;

		@SerializedName("GST")
		private String gST;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("TelegramId")
		private String telegramId;

		@SerializedName("CompanyName")
		private String companyName;

		public String getItemQuantity() {
			return ItemQuantity;
		}

		public String getContactAddress() {
			return contactAddress;
		}

		public String getRetailerName(){
			return retailerName;
		}

		public String getEmail(){
			return email;
		}

		public String getAddress(){
			return address;
		}

		public String getOutStanding(){
			return outStanding;
		}

		public String getGST(){
			return gST;
		}

		public String getCompanyName(){
			return companyName;
		}

		public String getMobileNumber(){
			return mobileNumber;
		}

		public String getContactNumber5() {
			return contactNumber5;
		}

		public String getContactNumber4() {
			return contactNumber4;
		}

		public String getContactNumber3() {
			return contactNumber3;
		}

		public String getContactNumber2() {
			return contactNumber2;
		}

		public String getContactNumber1() {
			return contactNumber1;
		}

		public String getTelegramId(){
			return telegramId;
		}

		public String getItemName(){
			return itemName;
		}

		public String getTelegramUserName(){
			return telegramUserName;
		}

		public int getId(){
			return id;
		}

		public String getWebLoginUserName(){
			return webLoginUserName;
		}

		public String getWhatsAppNumber(){
			return whatsAppNumber;
		}
	}
}
