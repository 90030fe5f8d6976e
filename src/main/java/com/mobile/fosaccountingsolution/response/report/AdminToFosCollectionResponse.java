/*
 * Maps a paged report reply from JSON into Java objects through Gson, which matches each
 * @SerializedName key and writes the private fields by reflection. The top level carries paging
 * counters, status and error text, and request timestamps, all as strings, plus a Data list of
 * DataItem rows. The class has no setters, so its values come only from deserialization, and
 * callers read them through the getters.
 */
package com.mobile.fosaccountingsolution.response.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminToFosCollectionResponse{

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

	@SerializedName("ErrorCode")
	private String errorCode;

	@SerializedName("IsSeparate")
	private String isSeparate;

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

	public List<DataItem> getData(){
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

	public String getErrorCode(){
		return errorCode;
	}

	public String getIsSeparate(){
		return isSeparate;
	}

	public static class DataItem{

		/**
		 * Total arrives as a string, so parse it before summing or comparing amounts.
		 */
		@SerializedName("Total")
		private String total;

		@SerializedName("GroupName")
		private String groupName;

		@SerializedName("Date")
		private String date;

		@SerializedName("ObjectName")
		private String objectName;

		@SerializedName("Msg")
		private String msg;

		@SerializedName("Data")
		private List<DataItem> data;

		public String getGroupName(){
			return groupName;
		}

		public String getMsg(){
			return msg;
		}

		public List<DataItem> getData(){
			return data;
		}

		public String getObjectName(){
			return objectName;
		}

		public String getTotal(){
			return total;
		}

		public String getDate(){
			return date;
		}
	}
}
