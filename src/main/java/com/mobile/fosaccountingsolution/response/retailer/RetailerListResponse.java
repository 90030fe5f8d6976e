/*
 * Models the paged retailer-list reply and its retailer rows, filled by Gson from the JSON keys in
 * @SerializedName. The envelope is read-only and adds an AutoApprove value that the other
 * responses here lack. Unlike the row classes elsewhere in the package, DataItem is static and has
 * a setter for every field. Code can therefore build or edit retailer rows on their own, without
 * an enclosing response, as well as receive them from JSON.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetailerListResponse implements Serializable {

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Every entry is a static DataItem. Since getData hands back this same list, adding, removing
	 * or editing entries changes what later callers of getData see.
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

	/**
	 * Kept as a String, so a JSON boolean true arrives as "true" and a number as its text. Compare
	 * it with equals, and expect null when the key is absent.
	 */
	@SerializedName("AutoApprove")
	private String autoApprove;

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

	/**
	 * Static, so new DataItem() works without an outer response. It is also Serializable, so rows
	 * can pass through Java serialization while every field stays a String or an int.
	 */
	public static class DataItem implements Serializable {

		@SerializedName("Active")
		private String active;

		@SerializedName("Address")
		private String address;

		@SerializedName("Email")
		private String email;

		@SerializedName("AllowIp")
		private String allowIp;

		@SerializedName("GST")
		private String gST;

		/**
		 * Sums such as OutStandingsum and ItemSum are strings, while Total is an int that reads 0
		 * when missing. Convert the strings before adding them: "120" plus "30" as text gives
		 * "12030", not 150.
		 */
		@SerializedName("OutStandingsum")
		private String outStandingsum;

		/**
		 * Id is a String here, whereas the item and statement rows hold ids as int, so comparing
		 * ids across them needs a conversion.
		 */
		@SerializedName("Id")
		private String id;

		@SerializedName("GuiIp")
		private String guiIp;

		@SerializedName("Total")
		private int total;

		@SerializedName("StateName")
		private String stateName;

		@SerializedName("Name")
		private String name;

		@SerializedName("ItemSum")
		private String itemSum;

		@SerializedName("CompanyName")
		private String companyName;

		@SerializedName("TelegramId")
		private String telegramId;

		@SerializedName("MobileNumber")
		private String mobileNumber;

		@SerializedName("TelegramUserName")
		private String telegramUserName;

		@SerializedName("WebLoginUserName")
		private String webLoginUserName;

		public String getEmail() {
			return email;
		}

		public String getItemSum() {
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

		public String getTelegramUserName() {
			return telegramUserName;
		}

		public String getId() {
			return id;
		}

		public String getWebLoginUserName() {
			return webLoginUserName;
		}

		public String getGuiIp() {
			return guiIp;
		}

		/**
		 * Each setter only assigns its field, with no validation or trimming. A null passed in is
		 * stored as null, and the matching getter later returns it.
		 */
		public void setEmail(String email) {
			this.email = email;
		}

		public void setItemSum(String itemSum) {
			this.itemSum = itemSum;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setStateName(String stateName) {
			this.stateName = stateName;
		}

		public void setgST(String gST) {
			this.gST = gST;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}

		public void setActive(String active) {
			this.active = active;
		}

		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}

		public void setAllowIp(String allowIp) {
			this.allowIp = allowIp;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public void setTelegramId(String telegramId) {
			this.telegramId = telegramId;
		}

		public void setOutStandingsum(String outStandingsum) {
			this.outStandingsum = outStandingsum;
		}

		public void setTelegramUserName(String telegramUserName) {
			this.telegramUserName = telegramUserName;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setWebLoginUserName(String webLoginUserName) {
			this.webLoginUserName = webLoginUserName;
		}

		public void setGuiIp(String guiIp) {
			this.guiIp = guiIp;
		}
	}
}
