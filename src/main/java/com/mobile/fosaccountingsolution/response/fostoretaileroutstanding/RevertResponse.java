/*
 * Maps the reply to a revert request as three nested levels. The outer envelope holds an
 * AutoApprove flag and a list of per-order results. Each per-order result repeats the envelope
 * fields and adds its own OrderId and a list of per-item messages. A caller walks from
 * getRevertOrderSuccessFailDTOs to each item's getSuccessFailDTOs to reach the individual
 * messages. There is no Data list, and the result lists are typed element lists rather than
 * Object.
 */
package com.mobile.fosaccountingsolution.response.fostoretaileroutstanding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RevertResponse {

	@SerializedName("MinPage")
	private String minPage;

	/**
	 * One entry per order handled by the revert. The field is null when the key is absent, so
	 * iterate only after a null check.
	 */
	@SerializedName("RevertOrderSuccessFailDTOs")
	private List<RevertOrderSuccessFailDTOsItem> revertOrderSuccessFailDTOs;

	@SerializedName("PageSize")
	private String pageSize;

	/**
	 * Kept as a String rather than a boolean. Boolean.parseBoolean on it returns true only for
	 * "true" in any case, and false for null or any other text.
	 */
	@SerializedName("AutoApprove")
	private String autoApprove;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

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
	 * ErrorCode and ErrorMsg here describe the request as a whole, while each per-order entry
	 * carries its own copies for that order alone.
	 */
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

	public String getAutoApprove() {
		return autoApprove;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getStartReqTime() {
		return startReqTime;
	}

	public String getCurrentPageNo() {
		return currentPageNo;
	}

	public List<RevertOrderSuccessFailDTOsItem> getRevertOrderSuccessFailDTOs() {
		return revertOrderSuccessFailDTOs;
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
	 * Per-order result that repeats every envelope field, so each order in a revert can report its
	 * own ErrorCode, ResponseMsg and paging values independently of the outer reply.
	 */
	public class RevertOrderSuccessFailDTOsItem {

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
		 * Typed as a list of SuccessFailDTOsItem, unlike the Object-typed SuccessFailDTOs in the
		 * other replies, so its elements can be read without casting. It is null when the key is
		 * absent.
		 */
		@SerializedName("SuccessFailDTOs")
		private List<SuccessFailDTOsItem> successFailDTOs;

		/**
		 * OrderId is a String, so a numeric JSON id such as 42 reads back as "42" and needs
		 * parsing to compare with int ids from other replies.
		 */
		@SerializedName("OrderId")
		private String orderId;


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

		public String getOrderId() {
			return orderId;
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

		public List<SuccessFailDTOsItem> getSuccessFailDTOs() {
			return successFailDTOs;
		}

		public String getErrorCode() {
			return errorCode;
		}

		public String getIsSeparate() {
			return isSeparate;
		}
	}

	/**
	 * Per-item message inside one order's result. Every field, ids included, is a String, so
	 * numeric JSON ids arrive as text and missing ones as null rather than 0.
	 */
	public class SuccessFailDTOsItem {

		/**
		 * Msg is the message text for this item. ComponentName and Value are carried next to it
		 * and read back as plain strings with no parsing.
		 */
		@SerializedName("Msg")
		private String msg;

		@SerializedName("RetailerId")
		private String retailerId;

		@SerializedName("FosName")
		private String fosName;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("Value")
		private String value;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("ComponentName")
		private String componentName;

		/**
		 * Id, FosId, RetailerId and ItemId are all text here. Comparing them with int ids from the
		 * inventory replies needs Integer.parseInt, which throws NumberFormatException on null or
		 * non-numeric input.
		 */
		@SerializedName("Id")
		private String id;

		@SerializedName("FosId")
		private String fosId;

		@SerializedName("ItemId")
		private String itemId;

		public String getMsg() {
			return msg;
		}

		public String getRetailerId() {
			return retailerId;
		}

		public String getFosName() {
			return fosName;
		}

		public String getRetailerName() {
			return retailerName;
		}

		public String getValue() {
			return value;
		}

		public String getItemName() {
			return itemName;
		}

		public String getComponentName() {
			return componentName;
		}

		public String getId() {
			return id;
		}

		public String getFosId() {
			return fosId;
		}

		public String getItemId() {
			return itemId;
		}
	}
}
