/*
 * Maps the JSON reply for a page of outstanding entries at the order level. Its envelope and row
 * shape mirror the order-level inventory reply, except that FosId and RetailerId are strings. Gson
 * fills the private fields from the JSON keys given by @SerializedName, and callers only read them
 * back through getters. Both classes are marked Serializable.
 */
package com.mobile.fosaccountingsolution.response.fostoretaileroutstanding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FosToRetailerOutstandingResponse implements Serializable {

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Null when the reply has no Data key, and otherwise one DataItem per order in the order the
	 * JSON array lists them.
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
	 * An untyped Object whose runtime class Gson picks from the JSON, so it needs a type check
	 * before any cast.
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
	 * Each row is one order, identified by the int Id. Its Total is an int, so a fractional JSON
	 * total fails the parse.
	 */
	public class DataItem implements Serializable{

		@SerializedName("OrderBy")
		private String orderBy;

		@SerializedName("OrderName")
		private String orderName;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("IP")
		private String iP;

		@SerializedName("SubApproval")
		private String subApproval;

		/**
		 * FosId is a String here, unlike the int in the inventory rows, so a JSON number 7 is
		 * stored as "7". Matching it against an int id from another reply needs Integer.parseInt
		 * or String.valueOf.
		 */
		@SerializedName("FosId")
		private String fosId;

		@SerializedName("Date")
		private String date;

		@SerializedName("Source")
		private String source;

		@SerializedName("Remark")
		private String remark;

		/**
		 * RetailerId is text for the same reason as FosId, and it is null rather than 0 when the
		 * key is absent.
		 */
		@SerializedName("RetailerId")
		private String retailerId;

		@SerializedName("OrderStatus")
		private String orderStatus;

		@SerializedName("FosApproval")
		private String fosApproval;

		/**
		 * Its Object type means CancelBy may hold null, a String, a Double or a map, depending on
		 * the JSON.
		 */
		@SerializedName("CancelBy")
		private Object cancelBy;

		@SerializedName("Total")
		private int total;

		@SerializedName("Id")
		private int id;

		public String getOrderBy() {
			return orderBy;
		}

		public String getOrderName() {
			return orderName;
		}

		public String getFosName() {
			return fosName;
		}

		public String getRetailerName() {
			return retailerName;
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

		public String getRetailerId() {
			return retailerId;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public Object getCancelBy() {
			return cancelBy;
		}

		public String getFosApproval() {
			return fosApproval;
		}

		public int getTotal() {
			return total;
		}

		public int getId() {
			return id;
		}
	}
}
