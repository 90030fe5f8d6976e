/*
 * Gson model for a server reply with the same envelope keys as the retailer statement reply, but
 * with Data and SuccessFailDTOs left untyped so that no row class is bound to them. Unlike that
 * class, it is not Serializable.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZeroInventoryResponse{

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	/**
	 * Typed as Object, so Gson keeps the raw shape: a JSON array arrives as a list of maps and a
	 * JSON object as a map, and callers must cast before use.
	 */
	@SerializedName("Data")
	private Object data;

	@SerializedName("EndReqTime")
	private String endReqTime;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("ErrorMsg")
	private String errorMsg;

	@SerializedName("IsSeparate")
	private String isSeparate;

	@SerializedName("MaxPage")
	private String maxPage;

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("ResponseMsg")
	private String responseMsg;

	@SerializedName("StartReqTime")
	private String startReqTime;

	/**
	 * A list of Object, so each element is a map, string, Double or nested list as Gson found it;
	 * a non-array value under this key fails to parse.
	 */
	@SerializedName("SuccessFailDTOs")
	private List<Object> successFailDTOs;

	@SerializedName("TotalRecord")
	private String totalRecord;

	public String getMinPage(){
		return minPage;
	}

	public String getPageSize(){
		return pageSize;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public String getErrorMsg(){
		return errorMsg;
	}

	public Object getData(){
		return data;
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

	public List<Object> getSuccessFailDTOs(){
		return successFailDTOs;
	}

	public String getErrorCode(){
		return errorCode;
	}

	public String getIsSeparate(){
		return isSeparate;
	}
}
