/*
 * Holds a parsed reply to an order operation, filled by Gson from the keys named in each
 * @SerializedName. The top level and the nested RTFOAOCOperationResponseDTO carry the same paging,
 * timing, error and SuccessFailDTOs fields. A reader therefore picks one level, and a value absent
 * at that level reads as null even when the other level has it. Data stays an untyped Object and
 * AutoApprove a raw string.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderFTROResponse {

	/**
	 * Null when the reply has no RTFOAOCOperationResponseDTO key, so a chain such as
	 * getRTFOAOCOperationResponseDTO().getErrorCode() needs a null check first.
	 */
	@SerializedName("RTFOAOCOperationResponseDTO")
	private RTFOAOCOperationResponseDTO rTFOAOCOperationResponseDTO;

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	/**
	 * Kept as the raw string: a JSON boolean true arrives here as "true", so comparisons must be
	 * made on text.
	 */
	@SerializedName("AutoApprove")
	private String autoApprove;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	/**
	 * Untyped: Gson builds a map for a JSON object, a list for an array, or a String, Double or
	 * Boolean for a scalar, so check its type before casting.
	 */
	@SerializedName("Data")
	private Object data;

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
	 * Each element reports one result row with its message, ids, names and value. An empty JSON
	 * array gives an empty list; a missing key gives null.
	 */
	@SerializedName("SuccessFailDTOs")
	private List<SuccessFailDTOsItem> successFailDTOs;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

	public RTFOAOCOperationResponseDTO getRTFOAOCOperationResponseDTO() {
		return rTFOAOCOperationResponseDTO;
	}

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

	public Object getData() {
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

	public List<SuccessFailDTOsItem> getSuccessFailDTOs() {
		return successFailDTOs;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getIsSeparate() {
		return isSeparate;
	}

	/**
	 * Mirrors the outer reply's fields except Data and the nested object itself, so the same
	 * getter names work at both levels.
	 */
	public class RTFOAOCOperationResponseDTO{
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

	@SerializedName("SuccessFailDTOs")
	private List<SuccessFailDTOsItem> successFailDTOs;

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

		public String getEndReqTime() {
			return endReqTime;
		}

		public String getMaxPage() {
			return maxPage;
		}

		public String getTotalRecord() {
			return totalRecord;
		}

		/**
		 * Returns the nested level's own list, separate from the outer getSuccessFailDTOs result.
		 */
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
}
