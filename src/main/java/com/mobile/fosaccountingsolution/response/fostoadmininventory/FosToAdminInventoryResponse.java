/*
 * Models a paged server reply listing inventory orders together with their approval and
 * cancellation details. Gson fills it from JSON keyed by the @SerializedName values. The outer
 * object carries the paging and status envelope, and Data holds one DataItem per order. Both
 * levels implement Serializable, so a parsed reply can be passed where Java serialization is
 * required.
 */
package com.mobile.fosaccountingsolution.response.fostoadmininventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Keeps warnings about fields that look never assigned from flagging the class, since only
 * reflection sets them.
 */
@SuppressWarnings("ALL")
public class FosToAdminInventoryResponse implements Serializable {

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Stays null if the JSON omits Data, so callers iterating the list must check for null first.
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
	 * Object-typed, so its runtime type follows the JSON value: a number 5 arrives as the Double
	 * 5.0, and a JSON object arrives as a map.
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
	 * Also implements Serializable, because serializing the response writes every row in the list,
	 * and a non-serializable row would make that fail.
	 */
	public class DataItem implements Serializable {

		@SerializedName("AdminId")
		private int adminId;

		@SerializedName("AdminName")
		private String adminName;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("AdminApprovalByName")
		private String adminApprovalByName;

		/**
		 * FosId is text here, while the order line list reply maps it to an int, so ids from the
		 * two replies need conversion before they can be compared.
		 */
		@SerializedName("FosId")
		private String fosId;

		@SerializedName("Date")
		private String date;

		@SerializedName("IP")
		private String iP;

		@SerializedName("Source")
		private String source;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("OrderStatus")
		private String orderStatus;

		@SerializedName("AdminApprovalBy")
		private int adminApprovalBy;

		/**
		 * These Object fields take whatever type the JSON value has, and they are null when the
		 * JSON value is null or the key is absent.
		 */
		@SerializedName("CancelBy")
		private Object cancelBy;

		@SerializedName("OrderName")
		private String orderName;

		/**
		 * A JSON Total of 250 sets 250, while a missing or null value leaves 0.
		 */
		@SerializedName("Total")
		private int total;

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

		public String getFosId() {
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

		public String getAdminApprovalByName() {
			return adminApprovalByName;
		}

		public String getAdminCancelName() {
			return adminCancelName;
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

		public int getTotal() {
			return total;
		}

		public Object getAdminCancelId() {
			return adminCancelId;
		}

		public int getId() {
			return id;
		}
	}
}
