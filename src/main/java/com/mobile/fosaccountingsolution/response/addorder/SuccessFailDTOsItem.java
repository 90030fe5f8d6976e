/*
 * Describes one row of an operation's outcome, pairing a message and a value with the retailer,
 * Fos, item and component ids and names it refers to. All ten fields are strings, so a JSON number
 * id of 12 reads as "12", and comparing it with an int needs parsing first.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

public class SuccessFailDTOsItem {

	/**
	 * Null when the row has no Msg key, so code showing it must guard for that.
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
