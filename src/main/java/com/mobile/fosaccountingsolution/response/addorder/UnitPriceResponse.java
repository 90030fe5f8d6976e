/*
 * Holds a unit-price reply filled by Gson: paging, timing and error strings at the top level, plus
 * a Value list whose elements each hold one UnitPrice string. Reading a price as
 * getValue().get(0).getUnitPrice() needs a non-null, non-empty list. A missing Value key leaves
 * null, and an empty array gives a list whose get(0) throws IndexOutOfBoundsException.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitPriceResponse{

	@SerializedName("TotalRecord")
	private String totalRecord;

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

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

	@SerializedName("Value")
	private List<ValueItem> value;

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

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

	public String getTotalRecord(){
		return totalRecord;
	}

	public List<ValueItem> getValue(){
		return value;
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

	public String getStartReqTime() {
		return startReqTime;
	}

	public String getCurrentPageNo() {
		return currentPageNo;
	}

	/**
	 * The price stays a string, so a JSON number 12.5 reads as "12.5" and arithmetic needs
	 * parsing, for example with Double.parseDouble.
	 */
	public class ValueItem{

		@SerializedName("UnitPrice")
		private String unitPrice;

		public String getUnitPrice(){
			return unitPrice;
		}
	}
}
