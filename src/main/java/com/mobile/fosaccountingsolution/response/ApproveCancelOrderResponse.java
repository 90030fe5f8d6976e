/*
 * Gson model for a server reply, with @SerializedName mapping the reply's PascalCase JSON keys
 * onto camelCase fields. It carries request timing, paging counters, message and error fields, and
 * a list of SuccessFailDTOsItem entries with one result per record. Every field is exposed only
 * through a getter, so the object is filled by deserialization and read afterwards. Any key
 * missing from the JSON leaves its field null.
 */
package com.mobile.fosaccountingsolution.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApproveCancelOrderResponse {

	@SerializedName("EndReqTime")
	private String endReqTime;

	public String getEndReqTime(){
		return endReqTime;
	}

	@SerializedName("MinPage")
	private String minPage;

	/**
	 * Paging values arrive as strings and must be parsed before any arithmetic; a parse of null or
	 * non-numeric text throws NumberFormatException.
	 */
	@SerializedName("PageSize")
	private String pageSize;

	@SerializedName("MaxPage")
	private String maxPage;

	@SerializedName("TotalRecord")
	private String totalRecord;

	@SerializedName("SuccessFailDTOs")
	private ArrayList<SuccessFailDTOsItem> successFailDTOs;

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

	/**
	 * Returns the field itself, so changes made through this list alter the response object; it is
	 * null when the JSON has no SuccessFailDTOs key.
	 */
	public ArrayList<SuccessFailDTOsItem> getSuccessFailDTOs(){
		return successFailDTOs;
	}

	@SerializedName("ResponseMsg")
	private String responseMsg;

	public String getResponseMsg(){
		return responseMsg;
	}

	@SerializedName("ErrorMsg")
	private String errorMsg;

	public String getErrorMsg(){
		return errorMsg;
	}

	@SerializedName("ErrorCode")
	private String errorCode;

	public String getErrorCode(){
		return errorCode;
	}

	@SerializedName("IsSeparate")
	private String isSeparate;

	public String getIsSeparate(){
		return isSeparate;
	}

	@SerializedName("StartReqTime")
	private String startReqTime;

	public String getStartReqTime(){
		return startReqTime;
	}

	@SerializedName("CurrentPageNo")
	private String currentPageNo;

	public String getCurrentPageNo(){
		return currentPageNo;
	}


/**
 * Non-static inner class holding one entry from SuccessFailDTOs: a message plus the record, item
 * and retailer it refers to.
 */
public class SuccessFailDTOsItem{

	@SerializedName("Msg")
	private String msg;

	public String getMsg(){
		return msg;
	}

	/**
	 * Declared as Object, so Gson chooses the runtime type from the JSON value (String for text,
	 * Double for numbers, null for JSON null); check the type before casting.
	 */
	@SerializedName("RetailerId")
	private Object retailerId;

	public Object getRetailerId(){
		return retailerId;
	}

	@SerializedName("RetailerName")
	private Object retailerName;

	public Object getRetailerName(){
		return retailerName;
	}

	@SerializedName("ItemName")
	private String itemName;

	public String getItemName(){
		return itemName;
	}

	@SerializedName("Id")
	private String id;

	public String getId(){
		return id;
	}

	@SerializedName("ItemId")
	private String itemId;

	public String getItemId() {
		return itemId;
	}

}

}
