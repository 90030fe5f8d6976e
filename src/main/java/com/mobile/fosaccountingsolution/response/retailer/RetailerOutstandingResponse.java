/*
 * Models the paged retailer outstanding reply, with Gson filling the envelope and the DataItem
 * rows from JSON. Besides the parsed values, DataItem carries collectionAmount, isChecked and
 * remark, which have setters and can be changed after parsing. The other fields have getters only.
 */
package com.mobile.fosaccountingsolution.response.retailer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RetailerOutstandingResponse implements Serializable {

	@SerializedName("MinPage")
	private String minPage;

	@SerializedName("PageSize")
	private String pageSize;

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

	@SerializedName("SuccessFailDTOs")
	private Object successFailDTOs;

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

	public String getResponseMsg() {
		return responseMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public List<DataItem> getData() {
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

	public Object getSuccessFailDTOs() {
		return successFailDTOs;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getIsSeparate() {
		return isSeparate;
	}

	public class DataItem implements Serializable {

		@SerializedName("Active")
		private String active;

		private Double collectionAmount;

		@SerializedName("Id")
		private int id;

		@SerializedName("RetailerName")
		private String retailerName;

		@SerializedName("Total")
		private int total;

		@SerializedName("RetailerId")
		private int retailerId;

		@SerializedName("ItemName")
		private String itemName;

		@SerializedName("ItemId")
		private int itemId;

		@SerializedName("Date")
		private String date;

		/**
		 * OutStanding is Object, so a JSON number 1500 comes back as Double 1500.0 and quoted text
		 * as a String. Cast it only after an instanceof check.
		 */
		@SerializedName("OutStanding")
		private Object outStanding;

		/**
		 * A boxed Boolean that is null when never set. Unboxing getChecked into a boolean, as in
		 * if (item.getChecked()), throws NullPointerException in that state, so test
		 * Boolean.TRUE.equals(item.getChecked()) instead.
		 */
		private Boolean isChecked;

		private String remark;

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public Double getCollectionAmount() {
			return collectionAmount;
		}

		public void setCollectionAmount(Double collectionAmount) {
			this.collectionAmount = collectionAmount;
		}

		public Boolean getChecked() {
			return isChecked;
		}

		public void setChecked(Boolean checked) {
			isChecked = checked;
		}

		public int getRetailerId() {
			return retailerId;
		}

		public String getActive() {
			return active;
		}

		public String getRetailerName() {
			return retailerName;
		}

		public int getTotal() {
			return total;
		}

		public Object getOutStanding() {
			return outStanding;
		}

		public String getItemName() {
			return itemName;
		}

		public int getId() {
			return id;
		}

		public int getItemId() {
			return itemId;
		}

		public String getDate() {
			return date;
		}
	}
}
