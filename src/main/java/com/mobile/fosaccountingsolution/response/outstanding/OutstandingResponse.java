/*
 * Holds a server reply that lists outstanding-balance entries, decoded by Gson into a paging and
 * error envelope plus a list of DataItem rows under the Data key. Both the outer class and
 * DataItem implement Serializable, so a whole reply or a single row can be written through Java
 * serialization. Each row links a retailer, FOS user, admin, bank and item by numeric id and name.
 * It also carries opening, closing, transfer and total figures together with their types.
 */
package com.mobile.fosaccountingsolution.response.outstanding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OutstandingResponse implements Serializable {

	@SerializedName("EndReqTime")
	private String endReqTime;

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("MaxPage")
	private String maxPage;

	@SerializedName("TotalRecord")
	private String totalRecord;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Data stays null when the key is absent, and each array element becomes one DataItem, in the
	 * order the server sent them.
	 */
	@SerializedName("Data")
	private List<DataItem> data;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

	@SerializedName("StartReqTime")
	private String startReqTime;

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	public String getEndReqTime() {
		return endReqTime;
	}

	public String getMinPage() {
		return minPage;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getMaxPage() {
		return maxPage;
	}

	public String getTotalRecord() {
		return totalRecord;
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

	public String getErrorCode() {
		return errorCode;
	}

	public String getIsSeparate() {
		return isSeparate;
	}

	public String getStartReqTime() {
		return startReqTime;
	}

	public String getCurrentPageNo() {
		return currentPageNo;
	}

	/**
	 * Because DataItem is a non-static inner class, each instance holds an implicit reference to
	 * its enclosing OutstandingResponse, so serializing a single row also writes out that whole
	 * reply with all its rows.
	 */
	public class DataItem implements Serializable {

		/**
		 * The id fields are primitive ints, so a key missing from the JSON leaves them at 0 rather
		 * than null, and a 0 there cannot be told apart from a real id of 0.
		 */
		@SerializedName("Id")
		private int id;

		@SerializedName("BankId")
		private int bankId;

		@SerializedName("FosId")
		private int fosId;

		@SerializedName("AdminId")
		private int adminId;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("AdminName")
		private String adminName;

		@SerializedName("BankName")
		private String bankName;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("FosRetailerOutStandingOrderId")
		private int fosRetailerOutStandingOrderId;

		@SerializedName("AdminFosOutStandingOrderId")
		private int adminFosOutStandingOrderId;

		@SerializedName("RetailerId")
		private int retailerId;

		@SerializedName("FosRetailerOutStandingOrderListId")
		private int fosRetailerOutStandingOrderListId;

		@SerializedName("ItemId")
		private int itemId;


		/**
		 * Closing, Opening and Transfer come in as text while Total is an int, so those figures
		 * must be parsed before being compared with or added to Total.
		 */
		@SerializedName("Closing")
		private String closing;

		@SerializedName("Date")
		private String date;

		@SerializedName("IP")
		private String iP;

		/**
		 * Total must be a JSON number that fits in an int; Gson rejects a fractional value such as
		 * 12.5 for this field instead of rounding it.
		 */
		@SerializedName("Total")
		private int total;

		@SerializedName("Transfer")
		private String transfer;

		@SerializedName("Source")
		private String source;

		@SerializedName("Remark")
		private String remark;

		@SerializedName("Opening")
		private String opening;

		/**
		 * IsOpening, CrDrType, TransferType and PaymentType are kept as the server's raw strings;
		 * no enum mapping or validation is applied here.
		 */
		@SerializedName("IsOpening")
		private String isOpening;

		@SerializedName("CrDrType")
		private String crDrType;

		@SerializedName("TransferType")
		private String transferType;

		@SerializedName("PaymentType")
		private String paymentType;

		public String getBankName() {
			return bankName;
		}

		public String getFosName() {
			return fosName;
		}

		public String getClosing() {
			return closing;
		}

		public int getFosRetailerOutStandingOrderId() {
			return fosRetailerOutStandingOrderId;
		}

		public int getItemId() {
			return itemId;
		}

		public String getSource() {
			return source;
		}

		public String getRemark() {
			return remark;
		}

		public int getAdminFosOutStandingOrderId() {
			return adminFosOutStandingOrderId;
		}

		public int getRetailerId() {
			return retailerId;
		}

		public String getOpening() {
			return opening;
		}

		public String getItemName() {
			return itemName;
		}

		public String getPaymentType() {
			return paymentType;
		}

		public int getFosRetailerOutStandingOrderListId() {
			return fosRetailerOutStandingOrderListId;
		}

		public int getAdminId() {
			return adminId;
		}

		public String getRetailerName() {
			return retailerName;
		}

		public String getAdminName() {
			return adminName;
		}

		public String getIP() {
			return iP;
		}

		public int getFosId() {
			return fosId;
		}

		public String getTransferType() {
			return transferType;
		}

		public String getDate() {
			return date;
		}

		public String getIsOpening() {
			return isOpening;
		}

		public int getTotal() {
			return total;
		}

		public String getTransfer() {
			return transfer;
		}

		public String getCrDrType() {
			return crDrType;
		}

		public int getId() {
			return id;
		}

		public int getBankId() {
			return bankId;
		}

	}
}
