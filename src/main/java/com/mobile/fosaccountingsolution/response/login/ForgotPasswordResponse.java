/*
 * Holds the server's reply to a forgot-password request as decoded by Gson. Each @SerializedName
 * key fills the matching private field, absent keys stay null, and the class exposes getters only.
 * It carries the same paging and error envelope as the other login replies, plus two extra flags.
 */
package com.mobile.fosaccountingsolution.response.login;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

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

	/**
	 * AutoApprove and IsOtp arrive as strings, not booleans, so callers compare text rather than
	 * test a flag; a reply without these keys yields null.
	 */
	@SerializedName("AutoApprove")
	private String autoApprove;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	@SerializedName("IsOtp")
	private String isOtp;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

	@SerializedName("StartReqTime")
	private String startReqTime;

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	public String getMinPage(){
		return minPage;
	}

	public String getPageSize(){
		return pageSize;
	}

	public String getAutoApprove(){
		return autoApprove;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public String getErrorMsg(){
		return errorMsg;
	}

	public String getStartReqTime(){
		return startReqTime;
	}

	public String getCurrentPageNo(){
		return currentPageNo;
	}

	public String getEndReqTime(){
		return endReqTime;
	}

	public String getMaxPage(){
		return maxPage;
	}

	public String getTotalRecord(){
		return totalRecord;
	}

	public String getIsOtp(){
		return isOtp;
	}

	public String getErrorCode(){
		return errorCode;
	}

	public String getIsSeparate(){
		return isSeparate;
	}
}
