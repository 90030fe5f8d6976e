/*
 * Maps the JSON reply for a page of outstanding entries between a Fos and retailers. Each row
 * carries order and item ids together with payment type and bank details. The outer class repeats
 * the same paging and status envelope as the inventory replies. Unlike those replies, neither
 * class here implements Serializable. Gson fills the fields by their @SerializedName keys, and
 * callers read them through the getters.
 */
package com.mobile.fosaccountingsolution.response.fostoretaileroutstanding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FosToRetailerOutstandingOrderListResponse {

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Null when the Data key is missing, so the result of getData needs a null check before
	 * iteration.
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
	 * Typed as Object, so its runtime class depends on the JSON shape and must be tested before
	 * use.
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
	 * One row links an order (OrderId) and an item (ItemId) to a bank through BankId and BankName.
	 * All ids are ints and default to 0 when the key is missing, so BankId 0 can mean no bank was
	 * sent.
	 */
	public class DataItem {

		/**
		 * Transfer is a String here, whereas the inventory item-level rows declare it as Object.
		 * Gson stores a numeric JSON value such as 5 in this field as the text "5".
		 */
		@SerializedName("Transfer")
		private String transfer;

		@SerializedName("FosId")
		private int fosId;

		@SerializedName("OrderName")
		private String orderName;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("ItemId")
		private int itemId;

		/**
		 * PaymentType is read alongside BankId and BankName. Those bank fields may be absent,
		 * which gives 0 and null, so a caller should not assume bank data exists for every payment
		 * type.
		 */
		@SerializedName("PaymentType")
		private String paymentType;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("OrderId")
		private int orderId;

		@SerializedName("BankId")
		private int bankId;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("Date")
		private String date;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("Status")
		private String status;

		@SerializedName("RetailerId")
		private int retailerId;

		/**
		 * Gson rejects a fractional JSON value for this int, such as 10.5, and fails the whole
		 * parse.
		 */
		@SerializedName("Total")
		private int total;

		@SerializedName("BankName")
		private String bankName;

		@SerializedName("Id")
		private int id;

		public String getBankName() {
			return bankName;
		}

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

		public String getRemark() {
			return remark;
		}

		public int getRetailerId() {
			return retailerId;
		}

		public int getTotal() {
			return total;
		}

		public String getTransfer() {
			return transfer;
		}

		public String getItemName() {
			return itemName;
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
	}
}
