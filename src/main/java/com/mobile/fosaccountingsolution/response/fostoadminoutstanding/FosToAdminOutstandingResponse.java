/*
 * Models a paged server reply of outstanding entries, each carrying bank, payment type, balance
 * and approval fields. Gson fills it from JSON keyed by the @SerializedName values. The outer
 * fields form the paging and status envelope, and Data holds one DataItem per entry. Nothing in
 * the class assigns a field, so values come only from Gson reflection and are read through the
 * getters.
 */
package com.mobile.fosaccountingsolution.response.fostoadminoutstanding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suppresses warnings such as fields that look never assigned, since only Gson writes them.
 */
@SuppressWarnings("ALL")
public class FosToAdminOutstandingResponse {

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Null when the JSON omits Data, while an empty array yields an empty list.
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
	 * Declared as Object, so its type follows the JSON: an object becomes a map, an array a list,
	 * and a number such as 2 becomes the Double 2.0.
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

	public class DataItem {

		/**
		 * BankId is an int, so a missing or null value reads as 0 rather than null.
		 */
		@SerializedName("BankId")
		private int bankId;

		@SerializedName("AdminId")
		private int adminId;

		@SerializedName("AdminName")
		private String adminName;

		/**
		 * Balance and Total are text in this reply, unlike the int Total of the inventory replies.
		 * A JSON 1500.50 is therefore kept as the string "1500.50", and callers parse it
		 * themselves.
		 */
		@SerializedName("Balance")
		private String balance;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("AdminApprovalByName")
		private String adminApprovalByName;

		@SerializedName("FosId")
		private int fosId;

		@SerializedName("PaymentType")
		private String paymentType;

		@SerializedName("Date")
		private String date;

		@SerializedName("IP")
		private String iP;

		@SerializedName("Source")
		private String source;

		@SerializedName("BankName")
		private String bankName;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("OrderStatus")
		private String orderStatus;

		@SerializedName("AdminApprovalBy")
		private int adminApprovalBy;

		/**
		 * These Object fields hold whatever type the JSON supplies, and they are null when the
		 * value is null or the key is missing.
		 */
		@SerializedName("CancelBy")
		private Object cancelBy;

		@SerializedName("OrderName")
		private String orderName;

		@SerializedName("Total")
		private String total;

		@SerializedName("Id")
		private int id;

		@SerializedName("OrderBy")
		private String orderBy;

		@SerializedName("AdminApproval")
		private String adminApproval;

		@SerializedName("AdminCancelName")
		private String adminCancelName;

		@SerializedName("AdminCancelId")
		private Object adminCancelId;

		@SerializedName("SubApproval")
		private String subApproval;

		public String getBankName() {
			return bankName;
		}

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

		public String getFosName() {
			return fosName;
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

		public int getFosId() {
			return fosId;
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

		public String getAdminCancelName() {
			return adminCancelName;
		}

		public String getAdminApprovalByName() {
			return adminApprovalByName;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public int getAdminApprovalBy() {
			return adminApprovalBy;
		}

		public Object getCancelBy() {
			return cancelBy;
		}

		public String getTotal() {
			return total;
		}

		public Object getAdminCancelId() {
			return adminCancelId;
		}

		public String getPaymentType() {
			return paymentType;
		}

		public int getId() {
			return id;
		}

		public int getBankId() {
			return bankId;
		}

		public String getBalance() {
			return balance;
		}
	}
}
