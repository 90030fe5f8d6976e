/*
 * Holds the Gson-mapped reply for an item-wise collection report: a paging, status and timestamp
 * envelope plus a list of DataItem rows. Unlike the admin report reply, both the envelope and
 * DataItem expose setters, so code can build or change an instance by hand as well as receive one
 * from Gson. DataItem combines item fields, contact and login fields, and a nested Data list of
 * its own type.
 */
package com.mobile.fosaccountingsolution.response.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayCollectionItemwiseResponse{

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

	/**
	 * Null when the JSON has no Data key or carries null, while an empty JSON array gives an empty
	 * list, so callers must handle both cases.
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

	/**
	 * TotalRecord, MaxPage, PageSize and the other counters are strings, and Gson stores a JSON
	 * number here as its text. Parse them with Integer.parseInt or similar before comparing pages,
	 * and expect NumberFormatException on blank or non-numeric text.
	 */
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

	public String getStartReqTime(){
		return startReqTime;
	}

	public String getCurrentPageNo(){
		return currentPageNo;
	}

	public String getEndReqTime(){
		return endReqTime;
	}

	public String getMaxPage(){
		return maxPage;
	}

	public String getTotalRecord(){
		return totalRecord;
	}

	public String getErrorCode(){
		return errorCode;
	}

	public String getIsSeparate(){
		return isSeparate;
	}

	public void setMinPage(String minPage){
		this.minPage = minPage;
	}

	public void setPageSize(String pageSize){
		this.pageSize = pageSize;
	}

	public void setAutoApprove(String autoApprove){
		this.autoApprove = autoApprove;
	}

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public void setErrorMsg(String errorMsg){
		this.errorMsg = errorMsg;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through getData,
	 * and changes through getData show in the caller's list.
	 */
	public void setData(List<DataItem> data){
		this.data = data;
	}

	public void setStartReqTime(String startReqTime){
		this.startReqTime = startReqTime;
	}

	public void setCurrentPageNo(String currentPageNo){
		this.currentPageNo = currentPageNo;
	}

	public void setEndReqTime(String endReqTime){
		this.endReqTime = endReqTime;
	}

	public void setMaxPage(String maxPage){
		this.maxPage = maxPage;
	}

	public void setTotalRecord(String totalRecord){
		this.totalRecord = totalRecord;
	}

	public void setErrorCode(String errorCode){
		this.errorCode = errorCode;
	}

	public void setIsSeparate(String isSeparate){
		this.isSeparate = isSeparate;
	}

	/**
	 * One report row. The same class also serves for nested rows through its own Data field, so a
	 * single type describes every level of the tree, and fields not sent for a level stay null, or
	 * 0 for the int fields.
	 */
	public static class DataItem{

		/**
		 * TotalTransfer and Total are kept as strings, so a decimal amount keeps its exact text;
		 * parse it before any arithmetic.
		 */
		@SerializedName("TotalTransfer")
		private String totalTransfer;

		@SerializedName("MobileNumber")
		private String mobileNumber;

		@SerializedName("Email")
		private String email;

		@SerializedName("ContactAddress")
		private String contactAddress;

		@SerializedName("AllowIp")
		private String allowIp;

		@SerializedName("TelegramUserName")
		private String telegramUserName;

		/**
		 * Gson matches on this annotation, not on accessor names, so the getter getGST and the
		 * setter setgST both reach this field, and renaming either leaves the JSON mapping
		 * unchanged.
		 */
		@SerializedName("GST")
		private String gST;

		@SerializedName("Active")
		private String active;

		@SerializedName("ContactNumber5")
		private String contactNumber5;

		@SerializedName("GroupName")
		private String groupName;

		/**
		 * ItemId and Id are primitive ints. A missing key or JSON null leaves 0, which cannot be
		 * told apart from a real 0, and a value that is not an integer makes Gson fail the whole
		 * parse.
		 */
		@SerializedName("ItemId")
		private int itemId;

		@SerializedName("Msg")
		private String msg;

		/**
		 * Self-referential list: Gson recurses into it with the same field mapping, so depth is
		 * bounded only by the JSON. Code that walks it should recurse or use a stack, and handle
		 * null at each level.
		 */
		@SerializedName("Data")
		private List<DataItem> data;

		@SerializedName("ObjectName")
		private String objectName;

		@SerializedName("Id")
		private int id;

		@SerializedName("ContactNumber4")
		private String contactNumber4;

		@SerializedName("WhatsAppNumber")
		private String whatsAppNumber;

		@SerializedName("ContactNumber3")
		private String contactNumber3;

		@SerializedName("ContactNumber2")
		private String contactNumber2;

		@SerializedName("Address")
		private String address;

		@SerializedName("ContactNumber1")
		private String contactNumber1;

		@SerializedName("StateName")
		private String stateName;

		@SerializedName("Total")
		private String total;

		@SerializedName("CompanyName")
		private String companyName;

		@SerializedName("TelegramId")
		private String telegramId;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("GuiIp")
		private String guiIp;

		@SerializedName("Name")
		private String name;

		@SerializedName("WebLoginUserName")
		private String webLoginUserName;

		public void setGroupName(String groupName){
			this.groupName = groupName;
		}

		public void setMsg(String msg){
			this.msg = msg;
		}

		/**
		 * Replaces the nested rows; passing null drops them, and getData then returns null.
		 */
		public void setData(List<DataItem> data){
			this.data = data;
		}

		public void setObjectName(String objectName){
			this.objectName = objectName;
		}

		public void setEmail(String email){
			this.email = email;
		}

		public void setAddress(String address){
			this.address = address;
		}

		public void setStateName(String stateName){
			this.stateName = stateName;
		}

		/**
		 * Setting 0 here gives the same value as a row parsed without any ItemId.
		 */
		public void setItemId(int itemId){
			this.itemId = itemId;
		}

		public void setName(String name){
			this.name = name;
		}

		public void setCompanyName(String companyName){
			this.companyName = companyName;
		}

		public void setAllowIp(String allowIp){
			this.allowIp = allowIp;
		}

		public void setItemName(String itemName){
			this.itemName = itemName;
		}

		public void setTelegramUserName(String telegramUserName){
			this.telegramUserName = telegramUserName;
		}

		public void setWebLoginUserName(String webLoginUserName){
			this.webLoginUserName = webLoginUserName;
		}

		public void setWhatsAppNumber(String whatsAppNumber){
			this.whatsAppNumber = whatsAppNumber;
		}

		public void setContactAddress(String contactAddress){
			this.contactAddress = contactAddress;
		}

		public void setTotalTransfer(String totalTransfer){
			this.totalTransfer = totalTransfer;
		}

		public void setgST(String gST){
			this.gST = gST;
		}

		public void setActive(String active){
			this.active = active;
		}

		public void setMobileNumber(String mobileNumber){
			this.mobileNumber = mobileNumber;
		}

		public void setContactNumber5(String contactNumber5){
			this.contactNumber5 = contactNumber5;
		}

		public void setContactNumber4(String contactNumber4){
			this.contactNumber4 = contactNumber4;
		}

		public void setContactNumber3(String contactNumber3){
			this.contactNumber3 = contactNumber3;
		}

		public void setContactNumber2(String contactNumber2){
			this.contactNumber2 = contactNumber2;
		}

		public void setTotal(String total){
			this.total = total;
		}

		public void setContactNumber1(String contactNumber1){
			this.contactNumber1 = contactNumber1;
		}

		public void setTelegramId(String telegramId){
			this.telegramId = telegramId;
		}

		public void setId(int id){
			this.id = id;
		}

		public void setGuiIp(String guiIp){
			this.guiIp = guiIp;
		}

		public String getGroupName(){
			return groupName;
		}

		public String getMsg(){
			return msg;
		}

		public List<DataItem> getData(){
			return data;
		}

		public String getObjectName(){
			return objectName;
		}

		public String getEmail(){
			return email;
		}

		public String getAddress(){
			return address;
		}

		public String getStateName(){
			return stateName;
		}

		/**
		 * Returns 0 both when the row had no ItemId and when it was sent as 0.
		 */
		public int getItemId(){
			return itemId;
		}

		public String getName(){
			return name;
		}

		public String getCompanyName(){
			return companyName;
		}

		public String getAllowIp(){
			return allowIp;
		}

		public String getItemName(){
			return itemName;
		}

		public String getTelegramUserName(){
			return telegramUserName;
		}

		public String getWebLoginUserName(){
			return webLoginUserName;
		}

		public String getWhatsAppNumber(){
			return whatsAppNumber;
		}

		public String getContactAddress(){
			return contactAddress;
		}

		public String getTotalTransfer(){
			return totalTransfer;
		}

		public String getGST(){
			return gST;
		}

		public String getActive(){
			return active;
		}

		public String getMobileNumber(){
			return mobileNumber;
		}

		public String getContactNumber5(){
			return contactNumber5;
		}

		public String getContactNumber4(){
			return contactNumber4;
		}

		public String getContactNumber3(){
			return contactNumber3;
		}

		public String getContactNumber2(){
			return contactNumber2;
		}

		public String getTotal(){
			return total;
		}

		public String getContactNumber1(){
			return contactNumber1;
		}

		public String getTelegramId(){
			return telegramId;
		}

		public int getId(){
			return id;
		}

		public String getGuiIp(){
			return guiIp;
		}
	}
}
