/*
 * Maps the JSON reply for a page of inventory orders at the order level. It uses the same paging
 * and status envelope as the item-level reply, but each row carries approval, status, source and
 * cancel fields instead of item and discount detail. Gson fills the private fields by their
 * @SerializedName keys, and callers read them back through the getters. Both the outer class and
 * its rows are marked Serializable.
 */
package com.mobile.fosaccountingsolution.response.fostoretailerinventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FosToRetailerInventoryResponse implements Serializable{

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Null when the reply omits Data, and an empty list when the server sends an empty array, so
	 * callers must treat both cases.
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
	 * Untyped, as in the item-level reply, so callers must inspect the runtime type Gson produced
	 * before casting it.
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
	 * Each row is one whole order, identified by Id. FosId and RetailerId are ints here and
	 * default to 0 when the key is absent.
	 */
	public class DataItem implements Serializable {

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

		/**
		 * SubApproval, FosApproval and OrderStatus are kept as raw strings, so any comparison
		 * against them is plain text matching and depends on case.
		 */
		@SerializedName("SubApproval")
		private String subApproval;

		@SerializedName("FosId")
		private int fosId;

		@SerializedName("Date")
		private String date;

		@SerializedName("Source")
		private String source;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("RetailerId")
		private int retailerId;

		@SerializedName("OrderStatus")
		private String orderStatus;

		@SerializedName("FosApproval")
		private String fosApproval;

		/**
		 * Its Object type leaves CancelBy as null, a String, a Double or a map, depending on what
		 * the server sends.
		 */
		@SerializedName("CancelBy")
		private Object cancelBy;

		/**
		 * An int, so Gson fails the whole parse on a fractional value such as 10.5 rather than
		 * truncating it.
		 */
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

		public int getRetailerId() {
			return retailerId;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public String getFosApproval() {
			return fosApproval;
		}

		public Object getCancelBy() {
			return cancelBy;
		}

		public int getTotal() {
			return total;
		}

		public int getId() {
			return id;
		}
	}
}
