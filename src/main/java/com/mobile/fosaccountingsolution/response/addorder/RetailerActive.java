/*
 * Gson fills id and userName from the keys Id and UserName; a missing key leaves null.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one retailer in the "RetailerActive" list; no screen reads its fields yet.
 */
public class RetailerActive {

	@SerializedName("Id")
	private String id;

	@SerializedName("UserName")
	private String userName;
}
