/*
 * Holds one page of a server reply listing inventory order line items. Gson fills it by reflection
 * from JSON whose keys match the @SerializedName values. The outer fields carry the paging and
 * status envelope, and Data carries the rows as DataItem objects. Nothing in the class assigns a
 * field, so callers only read values through the getters.
 */
package com.mobile.fosaccountingsolution.response.fostoadmininventory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suppresses warnings such as fields that look never assigned, which appear because only Gson
 * writes these fields by reflection.
 */
@SuppressWarnings("ALL")
public class FosToAdminInventoryOrderListResponse {

	/**
	 * Paging values arrive as text. A caller that needs numbers must parse them, for example "3"
	 * into 3, and must handle null when the key is absent.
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
	 * Null when the reply has no Data key, while an empty JSON array gives an empty list instead.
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
	 * Declared as Object, so Gson picks the runtime type from the JSON: an object becomes a map,
	 * an array a list, a number a Double, and null stays null.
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

		@SerializedName("Status")
		private String status;

		@SerializedName("OrderName")
		private String orderName;

		@SerializedName("FosName")
		private String fosName;

		/**
		 * Object-typed like the outer success list, so a JSON 10 reads back as the Double 10.0 and
		 * callers must check the type before casting.
		 */
		@SerializedName("Discount")
		private Object discount;

		/**
		 * A missing or null JSON value leaves these int fields at 0, so an id of 0 cannot be told
		 * apart from an absent one.
		 */
		@SerializedName("FosId")
		private int fosId;

		@SerializedName("OrderId")
		private int orderId;

		@SerializedName("ItemId")
		private int itemId;

		@SerializedName("Date")
		private String date;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("DiscountType")
		private String discountType;

		@SerializedName("Total")
		private int total;

		@SerializedName("DiscountAmount")
		private Object discountAmount;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("Transfer")
		private Object transfer;

		@SerializedName("Id")
		private int id;

		@SerializedName("TotalTransfer")
		private String totalTransfer;

		public String getStatus() {
			return status;
		}

		public String getOrderName() {
			return orderName;
		}

		public String getFosName() {
			return fosName;
		}

		public Object getDiscount() {
			return discount;
		}

		public String getTotalTransfer() {
			return totalTransfer;
		}

		public int getFosId() {
			return fosId;
		}

		public int getOrderId() {
			return orderId;
		}

		public int getItemId() {
			return itemId;
		}

		public String getDate() {
			return date;
		}

		public Object getDiscountAmount() {
			return discountAmount;
		}

		public String getRemark() {
			return remark;
		}

		public String getDiscountType() {
			return discountType;
		}

		public int getTotal() {
			return total;
		}

		public Object getTransfer() {
			return transfer;
		}

		public String getItemName() {
			return itemName;
		}

		public int getId() {
			return id;
		}
	}
}
