/*
 * Holds the server's reply to a login request, decoded by Gson from the JSON keys named in
 * @SerializedName into read-only private fields. Beside the shared envelope of request times,
 * paging counts and error fields, it carries the login id and token returned for the session.
 */
package com.mobile.fosaccountingsolution.response.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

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

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

	/**
	 * LoginId is a string here, not a number, and stays null when the reply omits it.
	 */
	@SerializedName("LoginId")
	private String loginId;

	@SerializedName("StartReqTime")
	private String startReqTime;

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	/**
	 * Token is null whenever the JSON has no Token key, so callers must check it before reuse.
	 */
	@SerializedName("Token")
	private String token;

	public String getMinPage() {
		return minPage;
	}

	public String getLoginId() {
		return loginId;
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

	public String getToken() {
		return token;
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

	public String getErrorCode() {
		return errorCode;
	}

	public String getIsSeparate() {
		return isSeparate;
	}

}
