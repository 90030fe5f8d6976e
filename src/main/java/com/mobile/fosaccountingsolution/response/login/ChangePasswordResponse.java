/*
 * Holds the server's reply to a change-password request, filled by Gson, which matches each JSON
 * key named in @SerializedName to a private field and leaves a field null when its key is absent.
 * Values are read back only through getters, and nothing sets them after parsing.
 */
package com.mobile.fosaccountingsolution.response.login;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

	/**
	 * Every value is kept as text, including counts and page numbers such as MinPage or
	 * TotalRecord, so callers must parse them before doing arithmetic.
	 */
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

	@SerializedName("StartReqTime")
	private String startReqTime;

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	public String getEndReqTime(){
		return endReqTime;
	}

	public String getMinPage(){
		return minPage;
	}

	public String getPageSize(){
		return pageSize;
	}

	public String getMaxPage(){
		return maxPage;
	}

	public String getTotalRecord(){
		return totalRecord;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public String getErrorMsg(){
		return errorMsg;
	}

	public String getErrorCode(){
		return errorCode;
	}

	public String getIsSeparate(){
		return isSeparate;
	}

	public String getStartReqTime(){
		return startReqTime;
	}

	public String getCurrentPageNo(){
		return currentPageNo;
	}
}
