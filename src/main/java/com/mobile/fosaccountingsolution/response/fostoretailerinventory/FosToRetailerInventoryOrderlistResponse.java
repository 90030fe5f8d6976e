/*
 * Holds one page of a server reply listing item-level order rows between a Fos and retailers,
 * built by Gson from JSON keys named in each @SerializedName. The outer class carries a paging and
 * status envelope plus a list of DataItem rows. Neither class has setters, so values are filled by
 * deserialization and then read through the getters. A JSON key with no value leaves its field at
 * the Java default: null for references and 0 for int.
 */
package com.mobile.fosaccountingsolution.response.fostoretailerinventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FosToRetailerInventoryOrderlistResponse {

	/**
	 * Paging values such as MinPage, PageSize, CurrentPageNo and MaxPage arrive as strings, so a
	 * caller that computes with them must parse them first. Integer.parseInt on a null or
	 * non-numeric value throws NumberFormatException.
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
	 * Stays null when the JSON has no Data key, so callers should check for null as well as for an
	 * empty list before iterating.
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
	 * Declared as Object, so Gson picks the runtime type from the JSON shape: a LinkedTreeMap for
	 * an object, a List for an array, a String, a Double, a Boolean or null.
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
	 * One row per ordered item, tying OrderId and ItemId to a FosId and a RetailerId. Its int ids
	 * read back as 0 when the key is absent, so 0 cannot be told apart from a missing value.
	 */
	public class DataItem  implements Serializable {

		/**
		 * As an Object, a JSON number such as 5 comes back as the Double 5.0, so a caller must
		 * test the type or cast it before use.
		 */
		@SerializedName("TotalTransfer")
		private Object totalTransfer;

		@SerializedName("Transfer")
		private Object transfer;

		@SerializedName("FosId")
		private int fosId;

		@SerializedName("OrderName")
		private String orderName;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("ItemId")
		private int itemId;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("DiscountAmount")
		private Object discountAmount;

		@SerializedName("Discount")
		private Object discount;

		@SerializedName("OrderId")
		private int orderId;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("Date")
		private String date;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("Status")
		private String status;

		/**
		 * Price is kept as text although Total is an int, so a price such as "12.50" needs parsing
		 * before it can be combined with totals.
		 */
		@SerializedName("Price")
		private String price;

		@SerializedName("RetailerId")
		private int retailerId;

		/**
		 * Gson rejects a fractional JSON value such as 10.5 for this int and fails the whole parse
		 * instead of rounding.
		 */
		@SerializedName("Total")
		private int total;

		@SerializedName("DiscountType")
		private String discountType;

		@SerializedName("Id")
		private int id;

		public String getStatus(){
			return status;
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

		public Object getDiscount() {
			return discount;
		}

		public Object getTotalTransfer() {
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

		public int getRetailerId() {
			return retailerId;
		}

		public String getPrice() {
			return price;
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
